/*
 * Payment state that holds the RazorOrder from a successful Razor transaction for a service.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.RazorOrder

class PaymentStates_CreateRazorTransactionForServiceSuccess(val razororder: RazorOrder) :
    PaymentStates()
