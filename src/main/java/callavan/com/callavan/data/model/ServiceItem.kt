/*
 * Describes one service as Gson reads it from a JSON reply, with each property bound to its key by
 * @SerializedName so that Kotlin names can differ from the keys. The only behaviour is a check
 * that turns the string category-pricing flag into a Boolean.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import callavan.com.callavan.utils.Constants

/**
 * Several keys differ from their properties (service_name becomes name, icon_badge becomes
 * textbadge1, usecategorypricing becomes hascategorypricing). Renaming a property leaves parsing
 * unchanged, but editing an annotation changes which key is read.
 */
data class ServiceItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("service_name")
    val name: String,

    @SerializedName("city_icon")
    val city_icon: String,

    @SerializedName("category_type")
    val category_type: Int,

    @SerializedName("price_type")
    val price_type: String,

    @SerializedName("paytype")
    val paytype: Int,

    @SerializedName("pickup_address")
    val pickup_address: Int,

    @SerializedName("min_time_required")
    val min_time_required: Int,

    @SerializedName("min_amt_required")
    val min_amt_required: Int,

    @SerializedName("main_category_id")
    val main_category_id: Int,

    @SerializedName("featured")
    val featured: Int,

    @SerializedName("store_id")
    val store_id: String,

    @SerializedName("show_provider_price")
    val show_provider_price: Int,

    @SerializedName("description_required")
    val description_required: Int,

    @SerializedName("description_table")
    val description_table: String,

    @SerializedName("payment_required")
    val payment_required: Int,

    @SerializedName("payment_method")
    val payment_method: String,

    @SerializedName("subservice_required")
    val subservice_required: Int,

    @SerializedName("subservice")
    val subservice:String,

    @SerializedName("promocode_required")
    val promocode_required: Int,

    @SerializedName("datetime_required")
    val datetime_required: Int,

    @SerializedName("onepage_checkout")
    val onepage_checkout: Int,

    @SerializedName("address_label_lang_1")
    val address_label_lang_1: String,

    @SerializedName("icon_badge")
    val textbadge1: String?,

    @SerializedName("icon_badge2")
    val textbadge2: String?,

    @SerializedName("usecategorypricing")
    val hascategorypricing: String?,

    @SerializedName("categoryid")
    val categoryid: String?
) {
    fun isCategoryPricingEnabled(): Boolean {
        // A missing or null usecategorypricing value gives false through the elvis operator.
        // Otherwise the result is true only when the received value equals
        // Constants.HAS_CATEGORY_PRICING.
        return hascategorypricing?.equals(Constants.HAS_CATEGORY_PRICING) ?: false
    }
}
