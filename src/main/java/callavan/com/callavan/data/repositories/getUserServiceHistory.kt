/*
 * Lists a user's past service orders, passing the fixed credential and session value, then the
 * user id and the language from UserSession.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun getUserServiceHistoryRequest(context: Context, userid: String): Response<RestResponse<ArrayList<ServiceOrder>>>{

    return run {

        // Nothing is checked or unwrapped here; the caller reads the list from the Response body.
        RetrofitClient.restApi(context).getServiceHistory(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            userid,
            UserSession.LANGUAGE(context)
        )
    }


}
