/*
 * Builds the same city-list request as loadCitiesRequest, but against a caller-given base URL.
 * Context is still needed to look up the session key and language.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun loadCitiesBaseUrlRequest(
    baseUrl: String,
    sessionKeyTemp: String?,
    context: Context,
    countryId: String
): Response<RestResponse<ArrayList<City>>> {
    // The client is built from baseUrl alone, without the context.
    val client = RetrofitClient.restApi(baseLocalUrl = baseUrl)
    val sessionKey = sessionKeyTemp ?: UserSession.SESSION(context)
    val language = UserSession.LANGUAGE(context)
    return client.getCityList("Basic AUTH_TOKEN_PLACEHOLDER", sessionKey, countryId, language)
}
