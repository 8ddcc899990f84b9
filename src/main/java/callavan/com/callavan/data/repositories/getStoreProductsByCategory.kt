/*
 * Fetches store products in one category within a city, attaching the stored session and language
 * values and a fixed Basic authorization string.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.StoreProductByCategory
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun storeProductsByCategoryRequest(
                          context: Context,
                          cityId:String ,categoryId : String):Response<RestResponse<StoreProductByCategory>>{
    val rest = RetrofitClient.restApi(context)
    val session:String = UserSession.SESSION(context)
    val language:String = UserSession.LANGUAGE(context)
    // Language sits between cityId and categoryId, unlike this function's parameters, and the
    // caller must check the Response status and body.
    return rest.getStoreProductByCategory("Basic API_CREDENTIALS_PLACEHOLDER",session,cityId,language,categoryId)
}
