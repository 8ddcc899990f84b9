/*
 * Lists outcomes of checking a service booking: one valid-continue value and six naming what is
 * missing.
 */
package callavan.com.callavan.data.model

enum class ServiceBookingValidationEnum {
    SERVICE_DETAILS_NOT_LOADED,
    SERVICE_BOOKING_DATE_AND_TIME_NOT_ADDED,
    SERVICE_BOOKING_DATE_NOT_ADDED,
    DELIVERY_ADDRESS_NOT_ADDED,
    PICKUP_ADDRESS_NOT_ADDED,
    SERVICE_DETAILS_VALID_CONTINUE,
    PAYMENT_NOT_SELECTED
}
