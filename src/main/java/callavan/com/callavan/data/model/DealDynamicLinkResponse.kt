/*
 * Gson model of a JSON reply carrying a short link, a preview link and an optional list of
 * warnings, each with a code and a message.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class DealDynamicLinkResponse(
    @SerializedName("shortLink") val shortLink:String?,
    @SerializedName("warning") val warning:ArrayList<Warning>?,
    @SerializedName("previewLink") val previewLink:String?
)
{
    data class Warning(
        @SerializedName("warningCode") val warningCode: String,
        @SerializedName("warningMessage") val warningMessage: String
    )
}
