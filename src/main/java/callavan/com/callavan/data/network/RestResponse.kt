/*
 * Generic envelope that Gson maps API replies onto: a status string, a data payload typed by T,
 * and optional message, error, version and trans_id fields.
 */
package callavan.com.callavan.data.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestResponse<T>(
    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("data")
    val data: T,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("error")
    val error: String?,

    @Expose
    @SerializedName("version")
    val version: Int?,

    @Expose
    @SerializedName("trans_id")
    val transid: String?
)
