/*
 * Asks the API whether a mobile number is already registered, sending the country code and the
 * number through verifyMobile.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

/**
 * List<Unit> elements carry no data, so only the list's size and the RestResponse wrapper are
 * usable by callers.
 */
suspend fun UserRepository.checkUserIsExistingRequest(context: Context, countrycode: String, mobile: String): Response<RestResponse<List<Unit>>> {

    val api = RetrofitClient.restApi(context)

    return api.verifyMobile("Basic <BASIC_AUTH_CREDENTIALS>",UserSession.SESSION.invoke(context),countrycode,mobile)
}
