/*
 * Holds one service order as read by Gson from JSON, with each field bound to its JSON key through
 * SerializedName.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only sp_name and categoryname are declared nullable; schedule_date, schedule_time, created_on
 * and status_id stay raw strings and are not parsed into dates or numbers here.
 */
data class ServiceOrder(
    
    @SerializedName("orderid")
    val orderid : Int,

    @SerializedName("orderno")
    val orderno: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("schedule_date")
    val schedule_date: String,

    @SerializedName("schedule_time")
    val schedule_time: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("created_on")
    val created_on: String,

    @SerializedName("sp_id")
    val sp_id: Int,

    @SerializedName("sp_logo")
    val sp_logo: String,

    @SerializedName("sp_name")
    val sp_name: String?,

    @SerializedName("customer_id")
    val customer_id: Int,

    @SerializedName("status")
    val status: String,

    @SerializedName("status_id")
    val statusid : String,

    @SerializedName("category_name")
    val categoryname: String?


)
