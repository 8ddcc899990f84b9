/*
 * Requests store history with no user id argument, only the fixed credential, the session value
 * and the language, unlike the service history request that names a user.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.StoreHistory
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun getUserStoreHistoryRequest(context: Context): Response<RestResponse<StoreHistory>> {
    return run {
        RetrofitClient.restApi(context).getStoreHistory(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            UserSession.LANGUAGE(context)
        )
    }
}
