/*
 * Holds a related service parsed by Gson: an integer id, a name and an icon string.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class RelatedService(

    @SerializedName("service_id") val serviceid: Int,
    @SerializedName("service_name") val servicename: String,
    @SerializedName("service_icon") val serviceicon: String

)
