/*
 * Maps the string values of store options to their enum constants, with a reverse lookup from a
 * string value.
 */
package callavan.com.callavan.utils

enum class StoreOptionEnum(val value: String)  {
    TEXT("text"),
    SELECT("select"),
    DATE_TIME("datetime"),
    FILE("file");

    companion object {

        /**
         * Scans the constants in declaration order and compares exactly, case included, so
         * "datetime" yields DATE_TIME while "DateTime" or an unknown value yields null.
         */
        fun getStoreOptionByValue(searchingvalue: String): StoreOptionEnum? {
            for (ov in values())
                if (ov.value == searchingvalue)
                    return ov
            return null
        }

    }
}
