/*
 * Payment state that holds the StripeSecretData from a successful Stripe transaction for the
 * store.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.StripeSecretData

class PaymentStates_CreateStripeTransactionForStoreSuccess(val stripesecretdata: StripeSecretData) :
    PaymentStates()
