/*
 * Wraps the payment endpoints of the REST API for three kinds of purchase: services, deals and
 * store orders. Each kind has a pair of suspend methods. One sends the order details and gets back
 * a String response. The other sends a transaction id and gets back a PashaBankPaymentStatus.
 * Every method builds a new API client, reads the session from the given Context and runs the call
 * inside apirequest from SafeApiRequest.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import java.util.HashMap
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.network.ApiException
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.utils.UserSession

/**
 * Has no fields, so each call gets everything it needs from its Context argument and the methods
 * share no state.
 */
class PashaBankRepository : SafeApiRequest() {


    //-------------------------------- for service ---------------------------------------------
    @Throws(ApiException::class)
    suspend fun createPashaBankUrlForService(
        context: Context,
        orderid: String,
        amount: String
    ): RestResponse<String> {
        // The client and session are fetched inside the lambda given to apirequest, so they are
        // read at call time in the same block as the request itself.
        return apirequest {
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION(context)
            // The arguments go after the authorization string and session in this fixed order;
            // amount stays a String, so its number format is left to the caller.
            api.createPashabankUrlForService(
                "Basic API_CREDENTIALS_PLACEHOLDER",
                session,
                orderid,
                amount
            )
        }
    }

    /**
     * Needs only the transaction id besides the Context, and uses the same authorization string
     * and current session as the create call.
     */
    @Throws(ApiException::class)
    suspend fun getPashaBankPaymentResultForService(
        context: Context,
        transactionId: String
    ): RestResponse<PashaBankPaymentStatus> {
        return apirequest {
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION(context)
            api.getPashaBankResultForService(
                "Basic API_CREDENTIALS_PLACEHOLDER",
                session,
                transactionId
            )
        }
    }


    //-------------------------------- for deal ---------------------------------------------
    @Throws(ApiException::class)
    suspend fun createPashaBankUrlForDeal(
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
    ): RestResponse<String> {
        // Every deal field is forwarded as a String with no parsing or checks. For example,
        // subtotal "10", discount "2" and total "9" are sent as they are, even though they do not
        // add up.
        return apirequest {
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION(context)
            // The extra data map goes last, after all the named fields, in the same request.
            api.createPashabankUrlForDeal(
                "Basic API_CREDENTIALS_PLACEHOLDER",
                session,
                userid,
                dealid,
                noofcoupons,
                date,
                time,
                subtotal,
                discount,
                total,
                promocode,
                cityid,
                data
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun getPashaBankPaymentResultForDeal(
        context: Context,
        transactionId: String
    ): RestResponse<PashaBankPaymentStatus> {
        return apirequest {
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION(context)
            api.getPashaBankResultForDeal(
                "Basic API_CREDENTIALS_PLACEHOLDER",
                session,
                transactionId
            )
        }
    }


    //-------------------------------- for store ---------------------------------------------
    @Throws(ApiException::class)
    suspend fun createPashaBankUrlForStore(
        context: Context,
        amount: String,
        discount: String,
        total: String,
        storeid: String,
        buynow: String,
        addressid: String,
        shipamount: String,
        taxamount: String,
        discountid: String
    ): RestResponse<String> {
        // As with deals, amount, discount, shipamount, taxamount and total are sent as given, and
        // buynow is a String rather than a Boolean.
        return apirequest {
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION(context)
            api.createPashabankUrlForStore(
                "Basic API_CREDENTIALS_PLACEHOLDER",
                session,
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
    suspend fun getPashaBankPaymentResultForStore(
        context: Context,
        transactionId: String
    ): RestResponse<PashaBankPaymentStatus> {
        // Follows the same pattern as the service and deal result lookups, calling the store
        // endpoint.
        return apirequest {
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION(context)
            api.getPashaBankResultForStore(
                "Basic API_CREDENTIALS_PLACEHOLDER",
                session,
                transactionId
            )
        }
    }
}
