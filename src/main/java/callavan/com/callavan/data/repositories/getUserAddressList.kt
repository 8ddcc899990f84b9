/*
 * Fetches a user's saved addresses for one city as a list, sending a fixed Basic credential and
 * the current session value ahead of the user and city ids.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun getUserAddressListRequest(context: Context, userid: String, cityid: String): Response<RestResponse<ArrayList<UserAddress>>> {
    return run {
        // The Response comes back unchecked, so callers test its status and body.
        RetrofitClient.restApi(context).getCustomerAddressList(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            userid,
            cityid
        )
    }
}
