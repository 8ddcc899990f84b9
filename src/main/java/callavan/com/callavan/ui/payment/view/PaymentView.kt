/*
 * Callback contract that a payment screen implements, so that results can be pushed to it for
 * three steps: loading payment methods, creating a provider transaction and reporting a finished
 * payment. The load and create callbacks follow the same idle, in-progress, success and failed
 * pattern as the PaymentStates subclasses. The create callbacks are shared by deals, services and
 * store purchases. The completion callbacks are split both by those three purposes and by
 * provider.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.PashaBankTransaction
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.PaytmChecksum
import callavan.com.callavan.data.model.RazorOrder
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.StripeSecretData

interface PaymentView {
    fun paymentMethodLoadStarted()
    fun paymentMethodLoadFailed(message: String?)
    /**
     * Takes the same four values as PaymentStates_PaymentMethodLoadSuccess, but here the amount
     * parameter is named amounttobepaidstring.
     */
    fun paymentMethodLoadSuccess(
        paymentMethods: PaymentMethods,
        orderidtext: String,
        currency: String,
        amounttobepaidstring: String
    )

    fun paymentMethodLoadIdle()
    fun createRazorTransactionSuccesss(razorOrder: RazorOrder)
    fun createStripeTransactionSuccess(stripeSecretData: StripeSecretData)
    fun createPaytmTransactionSuccess(paytmChecksum: PaytmChecksum)
    fun createPashabankTransactionSuccess(pashaBankTransaction: PashaBankTransaction)
    /**
     * This one failure callback serves every provider and every purpose, so the nullable message
     * is the only detail it passes on.
     */
    fun createTransactionFailed(message: String?)
    fun createTransactionIdle()
    fun createTransactionInProgress()

    fun dealBookingPaymentSuccessRazorPay(
        razorpayorderid: String,
        paymentid: String,
        receipt: String
    )

    /**
     * Unlike the deal and store RazorPay callbacks, the service one also takes an orderid.
     */
    fun serviceBookingPaymentSuccessRazorPay(
        razorpayorderid: String,
        paymentid: String,
        receipt: String,
        orderid: String
    )

    fun storePurchasePaymentSuccessRazorPay(
        razorpayorderid: String,
        paymentid: String,
        receipt: String
    )

    fun dealBookingPaymentSuccessPaytm(orderid: String)
    fun serviceBookingPaymentSuccessPaytm(orderid: String)
    fun storePurchasePaymentSuccessPaytm(orderid: String)
    fun dealBookingPaymentSuccessStripe(dealBookingPaymentResultStripe: DealBookingPaymentResultStripe)
    fun serviceBookingPaymentSuccessStripe(serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe)
    fun storePurchasePaymentSuccessStripe(storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe)
    fun dealBookingPaymentSuccessPashaBank(transactionid: String)
    fun serviceBookingPaymentSuccessPashaBank(transactionid: String)
    fun storePurchasePaymentSuccessPashaBank(transactionid: String)
}
