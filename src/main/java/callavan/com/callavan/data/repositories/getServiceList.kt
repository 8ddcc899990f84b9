/*
 * Fetches the service list for a city, sending the stored session and language values with a fixed
 * Basic authorization string.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.ServiceListResponse
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun serviceListRequest(
    context: Context,
    cityId: String
): Response<RestResponse<ServiceListResponse>> {
    val rest = RetrofitClient.restApi(context)
    val session: String = UserSession.SESSION(context)
    val language: String = UserSession.LANGUAGE(context)
    // Arguments are positional, so their order must match the getServiceList declaration; the
    // Response comes back without any status check.
    return rest.getServiceList("Basic API_CREDENTIALS_PLACEHOLDER", session, cityId, language)
}
