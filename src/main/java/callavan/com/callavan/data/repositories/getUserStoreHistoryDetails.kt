/*
 * Requests the details of one store order by its String id, sending the fixed credential and
 * session value but, unlike getUserStoreHistoryRequest, no language.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.StoreHistoryDetail
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun getUserStoreHistoryDetailsRequest(context: Context, orderid: String): Response<RestResponse<StoreHistoryDetail>> {
    return run {
        // The raw Response comes back for the caller to check.
        RetrofitClient.restApi(context).getStoreHistoryDetails(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            orderid
        )
    }
}
