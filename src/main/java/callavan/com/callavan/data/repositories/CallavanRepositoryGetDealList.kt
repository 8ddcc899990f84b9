/*
 * Fetches the deal list for one city through the shared REST client and returns the raw Retrofit
 * response unchecked.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * The session and language are read fresh from UserSession per call; the city id goes between
 * them, matching getDeals's parameter order.
 */
suspend fun dealListRequest(context: Context, cityid:String): Response<RestResponse<DealListResponse>> =
    RetrofitClient.restApi(context).getDeals(
        "Basic API_CREDENTIALS_PLACEHOLDER",
        UserSession.SESSION(context),
        cityid,
        UserSession.LANGUAGE(context)
    )
