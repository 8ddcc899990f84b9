/*
 * Payment state with no data that marks payment methods as still loading.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_PaymentMethodLoading : PaymentStates()
