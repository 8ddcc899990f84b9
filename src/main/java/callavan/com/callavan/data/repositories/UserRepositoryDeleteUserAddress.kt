/*
 * Deletes one of the user's saved addresses by id, sending basic auth and the stored session, and
 * returns the server's Boolean-typed reply unchecked.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun UserRepository.deleteUserAddressRequest(
    context: Context,
    addressid: String
): Response<RestResponse<Boolean>> {
    return RetrofitClient.restApi(context)
        .deleteAddress("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION(context), addressid)
}
