/*
 * Builds a share link for a deal: a DynamicLinkRequest is made from the deal's SEO URL, the deal
 * share type and the deal id, then posted via createDealDynamicLink.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.DealDynamicLinkResponse
import callavan.com.callavan.data.model.DynamicLinkRequest
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants

import retrofit2.Response

suspend fun UserRepository.createDynamicLinkForDealRequest(context: Context,dealseourl : String, dealid: String): Response<DealDynamicLinkResponse> {

    val api = RetrofitClient.restApi(context)
    val input = DynamicLinkRequest.newInstance (context,dealseourl,Constants.SHARE_TYPE_DEAL,dealid)
    // Unlike the other requests, no Basic header or session token is attached.
    return api.createDealDynamicLink(input)
}
