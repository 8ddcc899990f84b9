/*
 * Fetches store home data for a city from the stored session, language and a fixed Basic
 * authorization string, returning the Response unchecked.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

internal suspend fun storeProductsRequest(context: Context ,
                                      cityId:String) : Response<RestResponse<StoreHomeResponse>> {

    // The API instance is obtained from RetrofitClient with the given Context on each call, before
    // the session values are read.
    val rest = RetrofitClient.restApi(context)
    val session:String = UserSession.SESSION(context)
    val language:String = UserSession.LANGUAGE(context)
    return rest.getStoreHomeData("Basic API_CREDENTIALS_PLACEHOLDER",session,cityId,language)
}
