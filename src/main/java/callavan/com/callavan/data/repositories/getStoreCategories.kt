/*
 * Fetches the store categories for a city, using the stored session and language plus a fixed
 * Basic authorization string, and returns the raw Retrofit Response.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import java.util.ArrayList

import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun storeCategoriesRequest(
    context: Context,
    cityId: String,
):Response<RestResponse<ArrayList<StoreCategory>>>{
    val rest = RetrofitClient.restApi(context)
    val session:String = UserSession.SESSION(context)
    val language:String = UserSession.LANGUAGE(context)
    // Session and language are read from UserSession on each call, so a change there applies to
    // the next request.
    return rest.getStoreCategories("Basic API_CREDENTIALS_PLACEHOLDER",session,cityId,language)
}
