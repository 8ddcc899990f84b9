/*
 * Gson model for a single chat message tied to an order request, with numeric type, request type
 * and read status codes, its author id and its creation time as sent.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class Chat (@SerializedName("id" )val id: String,
                @SerializedName("type") val type: Int,
                @SerializedName("request_type") val request_type: Int,
                @SerializedName("order_req_id") val order_req_id: String,
                @SerializedName("message") val message: String,
                @SerializedName("read_status") val read_status: Int,
                @SerializedName("created_by") val created_by: String,
                @SerializedName("created_on") val created_on: String){
}
