/*
 * Represents a service parsed by Gson from JSON. Its nullable icon and category-pricing fields are
 * reduced to non-null values for callers.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import callavan.com.callavan.utils.Constants

data class FeaturedService(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("category_type") val category_type: Int,
    @SerializedName("price_type") val price_type: String,
    @SerializedName("city_icon") val city_icon: String,
    @SerializedName("store") val store: String,
    @SerializedName("icon_badge") val textbadge1: String?,
    @SerializedName("icon_badge2") val textbadge2: String?,
    @SerializedName("usecategorypricing") val hascategorypricing: String?,
    @SerializedName("category_icon") val category_icon: String?,
    @SerializedName("categoryid") val categoryid: String?,
    @SerializedName("featured_service_order") val order_no: String?
) {

    /**
     * A missing icon becomes an empty string, so callers never get null.
     */
    fun getCategoryImage(): String{
        return category_icon?:""
    }

    /**
     * True only when the field equals Constants.HAS_CATEGORY_PRICING; a null field counts as
     * false.
     */
    val isCategoryPricingEnabled: Boolean get(){
        return hascategorypricing?.equals(Constants.HAS_CATEGORY_PRICING) ?: false
    }

}
