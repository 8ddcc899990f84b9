/*
 * Holds one alert record that Gson reads from JSON, mapping each snake_case key to a typed
 * property, including audit fields for creation and modification.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * The property names repeat the JSON keys, but the SerializedName annotation decides the mapping,
 * so renaming a property is fine as long as its annotation stays.
 */
data class CallavanAlert(
    @SerializedName("id")
    val id: Int,
    @SerializedName("city_id")
    val city_id : Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("alert_disc")
    val alert_disc: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("active_status")
    val active_status: Int,
    @SerializedName("delete_status")
    val delete_status: Int,
    @SerializedName("created_on")
    val created_on: String,
    @SerializedName("created_by")
    val created_by: Int,
    @SerializedName("modified_on")
    val modified_on: String,
    @SerializedName("modified_by")
    val modified_by : Int
)
