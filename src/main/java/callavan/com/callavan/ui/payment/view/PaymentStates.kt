/*
 * Sealed base of the payment states, allowing exhaustive when checks.
 */
package callavan.com.callavan.ui.payment.view

sealed class PaymentStates
{

}
