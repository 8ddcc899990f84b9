/*
 * Fetches promo codes for one city and returns the raw Retrofit response, so the caller checks the
 * status and unwraps the RestResponse body.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun storePromoCodesRequest(context: Context, cityId: String): Response<RestResponse<ArrayList<PromoCode>>> {
    val client = RetrofitClient.restApi(context)
    // The key always comes from the stored session; callers cannot pass one in.
    val sessionKey = UserSession.SESSION(context)
    return client.getStorePromoCodes("Basic AUTH_TOKEN_PLACEHOLDER", sessionKey, cityId)
}
