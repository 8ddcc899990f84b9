/*
 * Gson model for one service category: its id, display name, and the services listed under it.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class Category (@SerializedName("id" )val id: String,
                     @SerializedName("category_name") val name: String,
                     @SerializedName("services") val services: List<ServiceItem>){
}
