/*
 * Holds a service offer from JSON; the usecategorypricing key fills hascategorypricing, which
 * feeds the derived flag.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import callavan.com.callavan.utils.Constants

data class OfferService (
    @SerializedName("id")
    val id : Int,
    @SerializedName("name")
    val name : String,
    @SerializedName("banner")
    val banner : String,
    @SerializedName("usecategorypricing")
    val hascategorypricing : String?,
    @SerializedName("categoryid")
    val categoryid : String?
){
    /**
     * True only when the raw value is non-null and exactly equals Constants.HAS_CATEGORY_PRICING;
     * null gives false.
     */
    val isCategoryPricingEnabled:Boolean
    get() =  if(hascategorypricing != null) hascategorypricing.equals(
        Constants.HAS_CATEGORY_PRICING
    ) else false
}
