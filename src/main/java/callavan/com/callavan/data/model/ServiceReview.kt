/*
 * Carries one rating a user gave for a service order, with its user, provider, category and order.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Most ids and statuses are Int, but sp_id and order_reg_no are String. When Gson fills the fields
 * directly, a missing Int key reads as 0 and a missing String as null.
 */
data class ServiceReview (
    @SerializedName("rating_id") val rating_id : Int,
    @SerializedName("user_id") val user_id : Int,
    @SerializedName("user_name") val user_name : String,
    @SerializedName("sp_id") val sp_id : String,
    @SerializedName("category_id") val category_id : Int,
    @SerializedName("sp_name") val sp_name : String,
    @SerializedName("category_name") val category_name : String,
    @SerializedName("title") val title : String,
    @SerializedName("review") val review : String,
    @SerializedName("rating_points") val rating_points : Int,
    @SerializedName("order_req_id") val order_req_id : Int,
    @SerializedName("order_reg_no") val order_reg_no : String,
    @SerializedName("created_date") val created_date : String,
    @SerializedName("approved_status") val approved_status : Int,
    @SerializedName("active_status") val active_status : Int,
    @SerializedName("delete_status") val delete_status : Int,
    @SerializedName("order_review_status") val order_review_status : Int,
    @SerializedName("platform") val platform : String
)
