/*
 * Loads the detail rows of one service order, sending the fixed credential, the session value, the
 * order id and the language from UserSession in that order.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.ServiceOrderDetail
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun getUserServiceHistorDetailRequest(context: Context, orderid: Int): Response<RestResponse<ArrayList<ServiceOrderDetail>>>{

    return run {

        // Here orderid is an Int, unlike the String order id used for store history details.
        RetrofitClient.restApi(context).getServiceHistoryDetails(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            orderid,
            UserSession.LANGUAGE(context)
        )
    }


}
