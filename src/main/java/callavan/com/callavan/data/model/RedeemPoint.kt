/*
 * Holds points-redemption values parsed by Gson, all as strings; the JSON key balance_point fills
 * totalPoint.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class RedeemPoint(

    @SerializedName("redeem_point") val redeemPoint: String,
    @SerializedName("balance_point") val totalPoint: String,
    @SerializedName("redeem_price") val redeemprice: String

)
