/*
 * Holds a referral code, link and text parsed by Gson as strings; the key referal_text fills
 * refertext.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class ReferData(

    @SerializedName("code") val code: String,
    @SerializedName("referal_link") val referalLink: String,
    @SerializedName("referal_text") val refertext: String
)
