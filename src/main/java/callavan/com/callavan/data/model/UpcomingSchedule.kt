/*
 * Describes one upcoming booked service as Gson reads it from JSON, each property bound to a
 * snake_case key; only status and status_id may be missing or null.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class UpcomingSchedule(@SerializedName("order_id") val orderId : String,
                            @SerializedName("provider_image") val providerImage : String,
                            @SerializedName("provider_name") val providerName : String,
                            @SerializedName("service_name") val serviceName : String,
                            @SerializedName("service_date_time") val serviceDateTime : String,
                            @SerializedName("status") val status : String?,
                            @SerializedName("status_id") val statusid : String?)
