/*
 * Holds a manufacturer's id, name and logo as read from JSON by Gson.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class Manufacturer (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String
)
