/*
 * Maps integer codes to service kinds; the declaration order differs from the code order.
 */
package callavan.com.callavan.data.model

enum class CallavanServiceType(val value : Int){

    SERVICE(1),
    STORE(3),
    DEAL(2);
     companion object{
        /**
         * Codes that match no entry give null.
         */
        fun find(data : Int) : CallavanServiceType? {
            return values().firstOrNull { it.value == (data) }
        }
    }

}
