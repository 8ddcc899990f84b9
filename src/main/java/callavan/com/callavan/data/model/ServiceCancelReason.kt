/*
 * Holds one service cancellation reason as Gson maps it from JSON keys reason_id, reason,
 * active_status and delete_status.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class ServiceCancelReason(
    @SerializedName("reason_id")
    val reason_id: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("active_status")
    val active_status: Int,
    @SerializedName("delete_status")
    val delete_status: Int
)
