/*
 * Wraps one long dynamic-link URL as a JSON body with key longDynamicLink.
 */
package callavan.com.callavan.data.model

import android.content.Context

import com.google.gson.annotations.SerializedName

import callavan.com.callavan.utils.createDynamicLinkUrl

data class DynamicLinkRequest(
    @SerializedName("longDynamicLink")
    val longDynamicLink: String
) {

    companion object {

        /**
         * Builds the URL with createDynamicLinkUrl from the SEO url, share type and id.
         */
        fun newInstance(context: Context, seourl: String, sharetype: String, id: String) : DynamicLinkRequest {
            return DynamicLinkRequest(longDynamicLink = createDynamicLinkUrl(seourl, context, sharetype, id))
        }
    }
}
