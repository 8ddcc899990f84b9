/*
 * Payment state that holds the StripeSecretData from a successful Stripe transaction for a deal.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.StripeSecretData

class PaymentStates_CreateStripeTransactionForDealSuccess(val stripesecretdata: StripeSecretData) :
    PaymentStates()
