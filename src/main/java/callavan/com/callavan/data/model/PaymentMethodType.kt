/*
 * Lists payment method kinds; entries carry no explicit codes, only names and ordinals.
 */
package callavan.com.callavan.data.model

enum class PaymentMethodType {
    COD, PAYTM, STRIPE, PASHABANK, NETBANKING, CARD, WALLET, UPI, PAYLATER
}
