/*
 * Names the date error for a date outside a specific region.
 */
package callavan.com.callavan.data.model

enum class DateErrorEnum{
    DATE_NOT_IN_SPECIFIC_REGION
}
