/*
 * Models the home screen payload, with each constructor property filled from the JSON key named in
 * its SerializedName annotation. Properties typed nullable can be absent from the payload. The
 * body adds fields with no JSON key, which callers set after the response is built.
 */
package callavan.com.callavan.data.model.api

import com.google.gson.annotations.SerializedName
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.FeaturedService
import callavan.com.callavan.data.model.CallavanAlert
import callavan.com.callavan.data.model.Manufacturer
import callavan.com.callavan.data.model.OfferService
import callavan.com.callavan.data.model.QuestionService
import callavan.com.callavan.data.model.ReferData
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.UpcomingSchedule

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy, so
 * the three body fields below are left out of them.
 */
data class HomeResponse(
        @SerializedName("featured_service")
        val featuredservice: ArrayList<FeaturedService>,
        @SerializedName("featured_advertisement")
        var featuredadvertisement: ArrayList<FeaturedAdvertisement>,
        @SerializedName("offer_services")
        val offerservices: List<OfferService>,
        @SerializedName("productsubcategories")
        val categories: ArrayList<StoreCategory>,
        @SerializedName("featured_product_store")
        val featuredproduct: ArrayList<FeaturedProduct>,
        @SerializedName("manufacturer")
        val manufacturer: List<Manufacturer>,
        @SerializedName("question_services")
        val questionservices: ArrayList<QuestionService>,
        @SerializedName("alert_list")
        val alert_list: List<CallavanAlert>?,
        @SerializedName("upcoming")
        val upcomingschedule : List<UpcomingSchedule>?,
        @SerializedName("referral")
        val referData : ReferData?,
        @SerializedName("dealcategories")
        val dealcategories: ArrayList<DealCategory>?,
        @SerializedName("featureddeals")
        val featureddeals: ArrayList<Deal>?,
        @SerializedName("server_date")
        val serverdate : String
) {
    /**
     * Has no JSON key, so it holds whatever a caller assigns after parsing.
     */
    var cartcount: Int = 0
    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var  cityname : String
    /**
     * Starts as an empty list, separate from featuredservice.
     */
    var featuredservicewithcategorypricing : ArrayList<FeaturedService> = ArrayList()

}
