/*
 * Maps one points entry from JSON through Gson; only the order number may be null, and the integer
 * credits field backs isCredited.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PointItem(
    @SerializedName("point") val point: String,
    @SerializedName("referred_customer_id") val referredCustomerId: String,
    @SerializedName("id") val id: String,
    @SerializedName("caption") val caption: String,
    @SerializedName("created_on") val createdOn: String,
    @SerializedName("order_reg_no") val orderRegNo: String?,
    @SerializedName("order_user_id") val orderUserId: String,
    @SerializedName("credits") val iscredit: Int
){
    /**
     * True only when credits is 0; 1 or any other value gives false.
     */
    val isCredited: Boolean get() {
        return iscredit == 0
    }
}
