/*
 * Fetches one service's details by service id, sending the stored session and language values with
 * a fixed Basic authorization string.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun serviceDetailsRequest(
    context: Context,
    serviceId: String
): Response<RestResponse<ServiceDetails>> {
    val rest = RetrofitClient.restApi(context)
    val session: String = UserSession.SESSION(context)
    val language: String = UserSession.LANGUAGE(context)
    // The Retrofit Response is returned unchecked, so callers must inspect its status and body
    // themselves.
    return rest.getServiceDetails("Basic API_CREDENTIALS_PLACEHOLDER", session, serviceId, language)
}
