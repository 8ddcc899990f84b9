/*
 * Requests a country's city list in the stored language and returns the raw Retrofit response for
 * the caller to inspect.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun loadCitiesRequest(context: Context, sessionKeyTemp: String?, countryId: String): Response<RestResponse<ArrayList<City>>> {
    val client = RetrofitClient.restApi(context)
    // A non-null sessionKeyTemp is sent as is; only null falls back to the key stored in the
    // session.
    val sessionKey = sessionKeyTemp ?: UserSession.SESSION(context)
    val language = UserSession.LANGUAGE(context)
    return client.getCityList("Basic AUTH_TOKEN_PLACEHOLDER", sessionKey, countryId, language)
}
