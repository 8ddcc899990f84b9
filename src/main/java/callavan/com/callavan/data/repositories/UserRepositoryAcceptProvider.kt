/*
 * Sends a provider acceptance for an order, passing provider id, order id and price to the API
 * along with a Basic header and the stored session token.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun UserRepository.acceptProviderRequest(context: Context, providerid: String, orderid: String , providerprice : String): Response<RestResponse<Boolean>> {
    val api = RetrofitClient.restApi(context)
   // The token is looked up on each call, not cached here.
   val sessionToken =UserSession.SESSION.invoke(context)

    return api.acceptProvider("Basic <BASIC_AUTH_CREDENTIALS>",sessionToken,providerid, orderid ,providerprice)

}
