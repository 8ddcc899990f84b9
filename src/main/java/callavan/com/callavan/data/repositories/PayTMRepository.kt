/*
 * Wraps the Paytm payment endpoints for three flows (services, deals and store orders), each as a
 * pair: one call that obtains a checksum for a new transaction and one that checks payment status
 * by order id. Every method builds the REST client from the given context, sends the same fixed
 * Basic authorization string plus the current UserSession.SESSION value, and runs the call inside
 * apirequest inherited from SafeApiRequest. The class holds no state of its own.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.PaytmChecksum
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.utils.UserSession

class PayTMRepository : SafeApiRequest() {

    //SERVICES PAYMENT
    suspend fun createServicePaytmToken(
        context: Context,
        orderid: String,
        userid: String
    ): RestResponse<PaytmChecksum>{
        // The context is used twice, once to build the client and once to read the session value;
        // orderid and userid follow the session in that order.
        return apirequest {
            RetrofitClient.restApi(context).createServicePaytmToken(
                "Basic API_CREDENTIALS", UserSession.SESSION(context), orderid , userid
            )
        }
    }

    suspend fun checkServicePaytmPaymentStatus(
        context: Context,
        orderid: String
    ): RestResponse<PaytmPaymentStatus>{
        return apirequest {
            RetrofitClient.restApi(context).checkServicePaytmPaymentStatus(
                "Basic API_CREDENTIALS", UserSession.SESSION(context), orderid
            )
        }
    }

    //DEALS PAYMENT
    suspend fun createDealPaytmToken(
        context: Context,
        cityid: String,
        userid: String,
        dealid: String,
        noofcoupons: String,
        date_details: String,
        time_slot: String,
        subtotal: String,
        discount: String,
        total: String,
        promocode: String,
        data: HashMap<String, String>
    ): RestResponse<PaytmChecksum>{
        // Arguments go in the endpoint's order, not this method's: cityid moves from first to just
        // before data. Since every field is a String, reordering either list would swap values
        // with no compile error.
        return apirequest {
            RetrofitClient.restApi(context).createDealPaytmToken(
                "Basic API_CREDENTIALS", UserSession.SESSION(context), userid,
                dealid, noofcoupons, date_details, time_slot, subtotal,
                discount, total, promocode, cityid, data
            )
        }
    }

    /**
     * Same shape as the service and store status checks; only the endpoint called differs.
     */
    suspend fun checkDealPaytmPaymentStatus(
        context: Context,
        orderid: String
    ): RestResponse<PaytmPaymentStatus>{
        return apirequest {
            RetrofitClient.restApi(context).checkDealPaytmPaymentStatus(
                "Basic API_CREDENTIALS", UserSession.SESSION(context), orderid
            )
        }
    }



    //STORE PAYMENT
    suspend fun createStorePaytmToken(
        context: Context,
        storeid: String,
        buynow: String,
        addressid: String,
        total: String,
        discount: String,
        shiptotal: String,
        taxtotal: String,
        subtotal: String
    ): RestResponse<PaytmChecksum>{
        // Calls createStorePaytmTransaction but returns a PaytmChecksum like the other token
        // calls; buynow and all totals are forwarded unchanged as strings.
        return apirequest {
            RetrofitClient.restApi(context).createStorePaytmTransaction(
                "Basic API_CREDENTIALS", UserSession.SESSION(context), storeid,
                buynow, addressid, total, discount, shiptotal, taxtotal, subtotal
            )
        }
    }

    suspend fun checkStorePaytmPaymentStatus(
        context: Context,
        orderid: String
    ): RestResponse<PaytmPaymentStatus>{
        return apirequest {
            RetrofitClient.restApi(context).checkStorePaytmPaymentStatus(
                "Basic API_CREDENTIALS", UserSession.SESSION(context), orderid
            )
        }
    }
}
