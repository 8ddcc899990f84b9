/*
 * Builds a share link for a service the same way as for deals, using the service SEO URL, its id
 * and the service share type.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.DealDynamicLinkResponse
import callavan.com.callavan.data.model.DynamicLinkRequest
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants

import retrofit2.Response

suspend fun UserRepository.createDynamicLinkForServiceRequest(context: Context,serviceseourl : String, serviceid: String): Response<DealDynamicLinkResponse> {

    val api = RetrofitClient.restApi(context)
    val input = DynamicLinkRequest.newInstance (context,serviceseourl,Constants.SHARE_TYPE_SERVICE,serviceid)
    // The deal endpoint and DealDynamicLinkResponse are reused; only the share type passed in
    // marks this as a service link.
    return api.createDealDynamicLink(input)
}
