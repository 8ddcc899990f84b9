/*
 * Fetches one deal's details through the shared REST client as a suspend call and returns the raw
 * Retrofit response, leaving status and body checks to the caller.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * Session and language are read from UserSession on every call, and the arguments are positional,
 * so their order must match getDealDetails's parameters.
 */
suspend fun dealDetailsRequest(context: Context, dealid:String): Response<RestResponse<DealDetails>> =
    RetrofitClient.restApi(context).getDealDetails(
        "Basic API_CREDENTIALS_PLACEHOLDER",
        UserSession.SESSION(context),
        dealid,
        UserSession.LANGUAGE(context)
    )
