/*
 * Names each booking case a price variation can apply to, with NONE for no variation.
 */
package callavan.com.callavan.data.model

enum class ServiceRateVariationEnum {
        NONE,
        NORMAL_ON_DEMAND,
        WEEKEND_ON_DEMAND,
        WEEKEND_SCHEDULED,
        HOLIDAY_ON_DEMAND,
        HOLIDAY_SCHEDULED,
        NIGHT_ON_DEMAND,
        NIGHT_SCHEDULED,
}
