/*
 * Fetches a customer's profile by user id from the REST API, authenticated with basic auth and the
 * stored session.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun UserRepository.customerProfileRequest(
    context: Context,
    userid: String
): Response<RestResponse<CustomerProfile>> {
    // HTTP errors come back as unsuccessful Responses, not exceptions.
    return RetrofitClient.restApi(context)
        .customerProfile("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION(context), userid)
}
