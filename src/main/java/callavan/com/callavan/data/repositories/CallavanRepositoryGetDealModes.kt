/*
 * Fetches the list of deal modes through the shared REST client and returns the raw Retrofit
 * response unchecked.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import java.util.ArrayList
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * Unlike most requests here, only the session goes with the fixed authorization string; no
 * language is sent.
 */
suspend fun dealModesRequest(context: Context): Response<RestResponse<ArrayList<DealMode>>> =
    RetrofitClient.restApi(context).getDealModes(
        "Basic API_CREDENTIALS_PLACEHOLDER",
        UserSession.SESSION(context)
    )
