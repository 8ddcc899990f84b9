/*
 * Gson-mapped model of the store home payload: the categories, advertisements and manufacturers
 * lists plus the server date string, each bound to its JSON key by @SerializedName. Advertisement
 * works out its own kind by comparing its integer type code with AdvertisementCategoryTypeEnum
 * values, and reads its category-pricing flag by comparing a string with a shared constant.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.Constants

data class StoreHomeResponse(
    @SerializedName("categories")
    val categories: ArrayList<StoreCategory>,
    @SerializedName("advertisements")
    val advertisements: ArrayList<Advertisement>,
    @SerializedName("manufacturers")
    val manufacturers: ArrayList<Manufacturer>,
    @SerializedName("server_date")
    val serverDate: String,
) {
    /**
     * Several Kotlin names differ from their JSON keys (job_service_id becomes serviceid,
     * description_lang_1 becomes dealname, usecategorypricing becomes hascategorypricing), so look
     * up fields by key when matching the server payload.
     */
    data class Advertisement(
        @SerializedName("advertisment_id")
        val advertismentId: String,
        @SerializedName("advertisment_type")
        val advertismentType: Int,
        @SerializedName("advertisment_title")
        val advertismentTitle: String,
        @SerializedName("advertisment_start_date")
        val advertismentStartDate: String,
        @SerializedName("advertisment_end_date")
        val advertismentEndDate: String,
        @SerializedName("advertisment_image")
        val advertismentImage: String,
        @SerializedName("adimage")
        val adimage: String,
        @SerializedName("adimage2")
        val adimage2: String,
        @SerializedName("adimage3")
        val adimage3: String,
        @SerializedName("adimage4")
        val adimage4: String,
        @SerializedName("cityname")
        val cityname: String,
        @SerializedName("job_service_id")
        val serviceid: Int?,
        @SerializedName("category_name")
        val servicename: String,
        @SerializedName("seo_url")
        val seoUrl: String,
        @SerializedName("dealid")
        val dealid: String,
        @SerializedName("dealseourl")
        val dealseourl: String,
        @SerializedName("productcategoryurl")
        val productcategoryurl: String?,

        @SerializedName("product_category_id")
        val storecategoryid: String?,
        @SerializedName("productcategory")
        val storecategoryname: String?,

        @SerializedName("callavan_coupon_discount_id")
        val dealiddata: String?,
        @SerializedName("description_lang_1")
        val dealname: String?,
        @SerializedName("usecategorypricing")
        val hascategorypricing: String?,
        @SerializedName("categoryid")
        val categoryid: String?
    ) {
        // Each check compares the raw advertismentType with one enum constant's value; a code that
        // matches none of the five makes all of them return false.
        fun isService(): Boolean = advertismentType == AdvertisementCategoryTypeEnum.SERVICE.value
        fun isAdvertisementOnly(): Boolean = advertismentType == AdvertisementCategoryTypeEnum.ADVERTISEMENT.value
        fun isPromotionOnly(): Boolean = advertismentType == AdvertisementCategoryTypeEnum.PROMOTION.value
        fun isDeal(): Boolean = advertismentType == AdvertisementCategoryTypeEnum.DEAL.value
        fun isStore(): Boolean = advertismentType == AdvertisementCategoryTypeEnum.STORE.value
        // A null flag gives false through the elvis operator, and any value not equal to
        // Constants.HAS_CATEGORY_PRICING also gives false.
        fun isCategoryPricingEnabled() = hascategorypricing?.equals(Constants.HAS_CATEGORY_PRICING) ?: false
    }

    /**
     * Holds the manufacturer's id, image and name, read from manufacturer_lang_1.
     */
    data class Manufacturer(
        @SerializedName("manufacturer_id")
        val manufacturerId: String,
        @SerializedName("manufacturerimage")
        val manufacturerimage: String,
        @SerializedName("manufacturer_lang_1")
        val manufacturername: String,
    )
}
