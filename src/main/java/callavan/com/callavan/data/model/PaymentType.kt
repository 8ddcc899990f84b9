/*
 * Enum that classifies a payment as invalid, free or paid.
 */
package callavan.com.callavan.data.model

enum class PaymentType {
    INVALID,
    FREE,
    PAID
}
