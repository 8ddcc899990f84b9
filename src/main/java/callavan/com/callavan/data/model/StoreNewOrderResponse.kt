/*
 * Gson maps the reply to storing a new order: its order id plus a nullable featured-advertisement
 * list.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StoreNewOrderResponse(
    @SerializedName("orderid")
    val orderi: String,
    @SerializedName("featured_advertisement")
    val featuredAdvertisement: ArrayList<FeaturedAdvertisement>?
) {

}
