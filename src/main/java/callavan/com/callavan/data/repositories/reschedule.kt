/*
 * Asks the server to move an order to a new date and time, returning the raw Retrofit response
 * whose RestResponse wraps a Boolean.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun rescheduleRequest(context: Context, orderId: String, scheduledDate: String, scheduledTime: String): Response<RestResponse<Boolean>> {
    val client = RetrofitClient.restApi(context)
    val sessionKey = UserSession.SESSION(context)
    // Date and time strings are forwarded unchecked, followed by the fixed Constants.RESCHEDULE
    // value.
    return client.reschedule("Basic AUTH_TOKEN_PLACEHOLDER",sessionKey, orderId, scheduledDate, scheduledTime, Constants.RESCHEDULE)
}
