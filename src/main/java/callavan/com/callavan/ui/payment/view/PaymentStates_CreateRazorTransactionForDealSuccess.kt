/*
 * Payment state that holds the RazorOrder from a successful Razor transaction for a deal.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.RazorOrder

class PaymentStates_CreateRazorTransactionForDealSuccess(val razororder: RazorOrder) : PaymentStates()
