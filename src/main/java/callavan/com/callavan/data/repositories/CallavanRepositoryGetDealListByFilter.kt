/*
 * Fetches deals matching several filters through the shared REST client and returns the raw
 * Retrofit response, whose body wraps a plain ArrayList of deals.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import java.util.ArrayList
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * The language value sits between categoryid and paymentmodeid in the positional list, so a new or
 * reordered filter must keep getDealsByFilter's parameter order.
 */
suspend fun dealListByFilterRequest(context: Context, cityid:String,typeid:String,categoryid:String,paymentmodeid: String,daytype:String): Response<RestResponse<ArrayList<Deal>>> =
    RetrofitClient.restApi(context).getDealsByFilter(
        "Basic API_CREDENTIALS_PLACEHOLDER",
        UserSession.SESSION(context),
        cityid, typeid, categoryid,UserSession.LANGUAGE(context),paymentmodeid,daytype
    )
