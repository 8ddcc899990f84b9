/*
 * Payment state that holds the StripeSecretData from a successful Stripe transaction for a
 * service.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.StripeSecretData

class PaymentStates_CreateStripeTransactionForServiceSuccess(val stripesecretdata: StripeSecretData) :
    PaymentStates()
