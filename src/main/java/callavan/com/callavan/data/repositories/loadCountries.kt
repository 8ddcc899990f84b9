/*
 * Requests the country list and returns the raw Retrofit response; unlike the city requests, no
 * language is sent.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun loadCountriesRequest(context: Context,sessionKeyTemp: String?): Response<RestResponse<ArrayList<Country>>> {
    val client = RetrofitClient.restApi(context)
    // Only a null sessionKeyTemp falls back to the stored session key.
    val sessionKey = sessionKeyTemp ?: UserSession.SESSION(context)
    return client.getCountryList("Basic AUTH_TOKEN_PLACEHOLDER",sessionKey)
}
