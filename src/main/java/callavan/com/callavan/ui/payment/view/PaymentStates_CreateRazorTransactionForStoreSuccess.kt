/*
 * Payment state that holds the RazorOrder from a successful Razor transaction for the store.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.RazorOrder

class PaymentStates_CreateRazorTransactionForStoreSuccess(val razororder: RazorOrder) :
    PaymentStates()
