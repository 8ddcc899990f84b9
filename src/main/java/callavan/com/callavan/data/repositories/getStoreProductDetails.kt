/*
 * Fetches one store product's details for a city and product id, sending the stored session and
 * language with a fixed Basic authorization string.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun storeProductDetailsRequest(
    context: Context,
    cityId: String,
    productId:String
):Response<RestResponse<StoreProductDetails>>{
    val rest = RetrofitClient.restApi(context)
    val session:String = UserSession.SESSION(context)
    val language:String = UserSession.LANGUAGE(context)
    // Language is passed before productId, which differs from this function's own parameter order,
    // so keep the positions aligned with getStoreProductDetails when editing.
    return rest.getStoreProductDetails("Basic API_CREDENTIALS_PLACEHOLDER",session,cityId,language,productId)
}
