/*
 * Fetches store products from one manufacturer within a city, using the stored session and
 * language and a fixed Basic authorization string, returning the raw Response.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.StoreProductByManufacturer
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun storeProductsByManufacturerRequest(
                          context: Context,
                          cityId:String ,manufacturerId : String):Response<RestResponse<StoreProductByManufacturer>>{
    val rest = RetrofitClient.restApi(context)
    val session:String = UserSession.SESSION(context)
    val language:String = UserSession.LANGUAGE(context)
    // Same argument layout as the category request: cityId, language, then manufacturerId, so
    // language falls between this function's two id parameters.
    return rest.getStoreProductByManufacturer("Basic API_CREDENTIALS_PLACEHOLDER",session,cityId,language,manufacturerId)

}
