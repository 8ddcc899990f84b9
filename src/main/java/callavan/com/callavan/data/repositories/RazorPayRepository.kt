/*
 * Sends Razorpay order-creation and payment-update requests for three purchase kinds (services,
 * deals and store carts) through the app's Retrofit API. Every method follows one pattern: it
 * builds the REST client from the given Context, adds a fixed Basic authorization value and the
 * session value from UserSession, and runs the call inside apirequest, inherited from
 * SafeApiRequest. Create methods yield a RestResponse of RazorOrder, and update methods a
 * RestResponse of RazorPaymentStatus. The class holds no state, so any instance serves equally.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.RazorOrder
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.network.ApiException
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

/**
 * Extends SafeApiRequest just to reach apirequest; it declares no fields.
 */
class RazorPayRepository : SafeApiRequest() {
    @Throws(ApiException::class)
    suspend fun createRazorPayOrderForService(
        context: Context,
        orderid: String,
        userid: String
    ): RestResponse<RazorOrder> {
        // RetrofitClient.restApi is fetched anew on each request instead of being kept in a field,
        // which is why every method takes a Context.
        return apirequest {
            RetrofitClient.restApi(context).createRazorPayTransactionForService(
                "Basic <API_CREDENTIALS>",
                UserSession.SESSION(context),
                orderid,
                userid
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun updateRazorPayOrderForService(
        context: Context,
        razorpayorderid: String,
        orderid: String
    ): RestResponse<RazorPaymentStatus> {

        return apirequest {
            RetrofitClient.restApi(context).updateRazorPayTransactionForService(
                "Basic <API_CREDENTIALS>",
                UserSession.SESSION(context),
                razorpayorderid,
                orderid
            )
        }
    }
    @Throws(ApiException::class)
    suspend fun createRazorPayOrderForDeal(
        context: Context,
        userid: String,
        dealid: String,
        noofcoupons: String,
        date: String,
        time: String,
        subtotal: String,
        discount: String,
        total: String,
        promocode: String,
        cityid: String,
        data: HashMap<String, String>
    ): RestResponse<RazorOrder> {
        // All eleven values are passed positionally, so their order must match
        // createRazorPayTransactionForDeal's parameters; data is the extra map sent last.
        return apirequest {
            RetrofitClient.restApi(context).createRazorPayTransactionForDeal(
                "Basic <API_CREDENTIALS>",
                UserSession.SESSION(context),
                userid,dealid,noofcoupons,date,time,subtotal,discount,total,promocode, cityid,data )
        }
    }

    @Throws(ApiException::class)
    suspend fun updateRazorPayOrderForDeal(
        context: Context,
        razorpayorderid: String,
        receipt: String
    ): RestResponse<RazorPaymentStatus> {

        return apirequest {
            // Unlike the service update, this sends a receipt where that one sends the app's order
            // id.
            RetrofitClient.restApi(context).updateRazorPayTransactionForDeal(
                "Basic <API_CREDENTIALS>",
                UserSession.SESSION(context),
                razorpayorderid,
                receipt
            )
        }
    }
    @Throws(ApiException::class)
    suspend fun createRazorPayOrderForStore(
        context: Context,
        amount: String,
        discount:String,
        total: String,
        storeid: String,
        buynow:String,
        addressid:String,
        shipamount:String,
        taxamount:String,
        discountid:String
    ): RestResponse<RazorOrder> {
        return apirequest {
            // Nine store fields are forwarded as strings in this exact order; nothing here
            // recomputes total from amount, shipamount, taxamount or discount.
            RetrofitClient.restApi(context).createRazorPayTransactionForStore(
                "Basic <API_CREDENTIALS>",
                UserSession.SESSION(context),
                amount,
                discount,
                total,
                storeid,
                buynow,
                addressid,
                shipamount,
                taxamount,
                discountid
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun updateRazorPayOrderForStore(
        context: Context,
        orderid: String,
        paymentid: String,
        receipt: String
    ): RestResponse<RazorPaymentStatus> {

        // This is the only update that sends three identifiers: order id, payment id and receipt.
        return apirequest {
            RetrofitClient.restApi(context).updateRazorPayTransactionForStore(
                "Basic <API_CREDENTIALS>",
                UserSession.SESSION(context),
                orderid,
                paymentid,
                receipt
            )
        }
    }
    }
