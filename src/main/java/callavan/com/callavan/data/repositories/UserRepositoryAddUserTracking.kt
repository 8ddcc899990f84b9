/*
 * Records a tracking entry for a customer's scheduled service by sending customer, service,
 * scheduled date and time and city id to addUserTracking with the session token.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

/**
 * Date and time are passed as plain strings; no formatting or validation happens here.
 */
suspend fun UserRepository.addUserTrackingRequest(context: Context, customerid: String, serviceid: String
                                           , scheduleddate: String, scheduledtime: String,
                                           cityid: String): Response<RestResponse<Int>> {
    val api = RetrofitClient.restApi(context)
    return api.addUserTracking("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION.invoke(context)
            , customerid, serviceid, scheduleddate, scheduledtime, cityid)
}
