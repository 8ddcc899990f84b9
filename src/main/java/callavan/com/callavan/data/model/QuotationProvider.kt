/*
 * Holds one quotation as Gson maps it from JSON: the ids, the amount with its symbol, and the
 * provider's name, image, rating and contacts, all as Strings.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class QuotationProvider(
    @SerializedName("id")
    val id : String,
    @SerializedName("order_req_id")
    val order_req_id : String,
    @SerializedName("callavan_id")
    val callavan_id : String,
    @SerializedName("amount")
    val amount : String,
    @SerializedName("sp_name")
    val sp_name : String,
    @SerializedName("sp_image")
    val sp_image : String,
    @SerializedName("sp_rating")
    val sp_rating : String,
    @SerializedName("sp_mobile_number")
    val sp_mobile_number : String,
    @SerializedName("sp_email_id")
    val sp_email_id : String,
    @SerializedName("symbol")
    val symbol : String
)
