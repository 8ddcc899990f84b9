/*
 * Fetches the promo codes for a city and service through the shared REST client and returns the
 * raw Retrofit response.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import java.util.ArrayList
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * Only the session comes from UserSession here; no language goes with this request, so the server
 * gets no language value.
 */
suspend fun promoCodesRequest(context: Context, cityid:String,serviceid:String): Response<RestResponse<ArrayList<PromoCode>>> =
    RetrofitClient.restApi(context).getPromoCodes("Basic API_CREDENTIALS_PLACEHOLDER",UserSession.SESSION(context),cityid,serviceid)
