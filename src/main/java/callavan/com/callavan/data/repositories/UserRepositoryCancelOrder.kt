/*
 * Cancels a service order by sending its id and a reason id to cancelServiceOrder with the Basic
 * header and the stored session token.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun UserRepository.cancelOrderRequest(context: Context,serviceorderid: String,reasonid:String): Response<RestResponse<Boolean>> {
    val api = RetrofitClient.restApi(context)

    return api.cancelServiceOrder("Basic <BASIC_AUTH_CREDENTIALS>",UserSession.SESSION.invoke(context),serviceorderid,reasonid)

}
