/*
 * Builds a shareable dynamic link for a store by wrapping the store SEO URL and product id in a
 * request tagged with the store share type, then posting it through the REST client.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.DealDynamicLinkResponse
import callavan.com.callavan.data.model.DynamicLinkRequest
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import retrofit2.Response

suspend fun UserRepository.createDynamicLinkForStoreRequest(
    context: Context,
    storeseourl: String,
    productid: String
): Response<DealDynamicLinkResponse> {
    // The Retrofit Response comes back unwrapped, so callers must check its success flag and body
    // themselves.
    return RetrofitClient.restApi(context).createDealDynamicLink(
        DynamicLinkRequest.newInstance(
            context,
            storeseourl,
            Constants.SHARE_TYPE_STORE,
            productid
        )
    )
}
