/*
 * Fetches the list of deal types through the shared REST client and returns the raw Retrofit
 * response for the caller to inspect.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import java.util.ArrayList
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * The session and language are both read from UserSession on each call, so a change of language
 * applies to the next request.
 */
suspend fun dealTypesRequest(context: Context): Response<RestResponse<ArrayList<DealType>>> =
    RetrofitClient.restApi(context).getDealTypes(
        "Basic API_CREDENTIALS_PLACEHOLDER",
        UserSession.SESSION(context),
        UserSession.LANGUAGE(context)
    )
