/*
 * Fetches rate chart entries for a service at a given date and time, sending the stored session
 * and a fixed Basic authorization string.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import java.util.ArrayList

import callavan.com.callavan.data.model.RateChart
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun serviceRateRequest(
    context: Context,
    serviceId: String,
    date: String,
    time: String
): Response<RestResponse<ArrayList<RateChart>>> {
    val rest = RetrofitClient.restApi(context)
    val session: String = UserSession.SESSION(context)
    // Unlike the other request helpers here, no language value is read or sent, and date and time
    // pass through as given, unparsed.
    return rest.getServiceRate("Basic API_CREDENTIALS_PLACEHOLDER", session, serviceId, date, time)
}
