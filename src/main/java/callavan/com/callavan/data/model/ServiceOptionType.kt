/*
 * Maps a numeric code held as text to one of the option input kinds, falling back to NOTHING.
 */
package callavan.com.callavan.data.model

import callavan.com.callavan.utils.toIntOrZero

enum class ServiceOptionType(val value : Int) {
    COUNTER(1),
    INPUT_BOX(2),
    SELECT_BOX(3),
    CHECK_BOX(4),
    RADIO_BTN(5),
    NOTHING(0);

    companion object {
        fun findEnum(data : String) : ServiceOptionType{
            val enumType =  data.toIntOrZero()
            var type = NOTHING
            for(value in values()) {
                // The loop checks every constant, so an unmatched code such as 7 leaves type at
                // NOTHING.
                if (enumType == value.value){
                    type = value
                }
            }
            return type
        }
    }
}
