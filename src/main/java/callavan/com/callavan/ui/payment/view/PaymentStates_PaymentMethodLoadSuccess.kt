/*
 * Payment state that holds the loaded PaymentMethods together with the order id text, the currency
 * and the amount to be paid, all passed as strings.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PaymentMethods

class PaymentStates_PaymentMethodLoadSuccess(
    val paymentMethod: PaymentMethods,
    val orderidtext: String,
    val currency: String,
    val amounttobepaid: String
) : PaymentStates()
