/*
 * Fetches the home screen data for a city and user through the shared REST client and returns the
 * raw Retrofit response unchecked.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * The user id is passed last, after the language, so the positional order must match getHomeData's
 * parameters.
 */
suspend fun homeDataRequest(context: Context, cityid:String, userid:String): Response<RestResponse<HomeResponse>> =
    RetrofitClient.restApi(context).getHomeData(
        "Basic API_CREDENTIALS_PLACEHOLDER",
        UserSession.SESSION(context),
        cityid,
        UserSession.LANGUAGE(context),
        userid
    )
