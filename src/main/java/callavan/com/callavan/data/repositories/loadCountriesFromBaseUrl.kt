/*
 * Sends the country-list request to a caller-given base URL. Context serves only the session-key
 * fallback, since the client comes from baseUrl.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun loadCountriesBaseUrlRequest(
    baseUrl: String,
    sessionKeyTemp: String?,
    context: Context
): Response<RestResponse<ArrayList<Country>>> {
    val client = RetrofitClient.restApi(baseLocalUrl = baseUrl)
    // A given sessionKeyTemp is sent unchanged; null reads the stored key.
    val sessionKey = sessionKeyTemp ?: UserSession.SESSION(context)
    return client.getCountryList("Basic AUTH_TOKEN_PLACEHOLDER", sessionKey)
}
