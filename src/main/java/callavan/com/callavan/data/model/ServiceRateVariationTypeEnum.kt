/*
 * Maps integer codes to price variation types.
 */
package callavan.com.callavan.data.model

enum class ServiceRateVariationTypeEnum( val value: Int ) {
    NONE(0),
    PERCENTAGE(1),
    FIXED(2);

    companion object {
        /**
         * Linear scan for a matching code; any unmatched value, for example 5, returns NONE rather
         * than throwing.
         */
        fun getEnum( data: Int): ServiceRateVariationTypeEnum {
            ServiceRateVariationTypeEnum.values().forEach {
                if( it.value == data )
                return it
            }
            return NONE
        }
    }

}
