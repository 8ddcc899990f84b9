/*
 * Holds one service's settings as read from JSON through Gson's SerializedName keys, with most
 * flags and limits kept as raw numeric codes or strings. The getters in the class body turn those
 * raw values into Booleans and usable numbers by comparing against Constants or falling back to
 * Constants defaults. Callers should read the derived members rather than the raw fields, since
 * the fallback rules live only there.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toIntOrZero

/**
 * Fields declared nullable may be absent from the payload; only the derived members below handle
 * their null cases.
 */
data class Details(
    @SerializedName("id")
    val id: Int,
    @SerializedName("service_type")
    val servicetype: Int,
    @SerializedName("service_name")
    val service_name: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("address_label")
    val addresslabel: String,
    @SerializedName("pickup_address_label")
    val pickupaddresslabel: String,
    @SerializedName("pickup_address")
    val pickup_address: Int,
    @SerializedName("min_time_required")
    val min_time_required: Int,
    @SerializedName("min_amt_required")
    val min_amt_required: Int,
    @SerializedName("main_category_id")
    val main_category_id: Int,
    @SerializedName("promocode_required")
    val promocode_required: Int,
    @SerializedName("citylimit_required")
    val citylimit_required: Int,
    @SerializedName("country_id")
    val country_id: Int,
    @SerializedName("city_id")
    val city_id: Int,
    @SerializedName("availability")
    val availability: Availability,
    @SerializedName("offer_required")
    val offer_required: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("how_it_works")
    val how_it_works: String,
    @SerializedName("faq_lang")
    val faq_lang: String,
    @SerializedName("conditions")
    val conditions: String,
    @SerializedName("offer_amount")
    val offer_amount: String,
    @SerializedName("offer_type")
    val offer_type: String,
    @SerializedName("service_availability")
    val service_availability: String,
    @SerializedName("paymentmode_required")
    val paymentrequired: String?,
    @SerializedName("seo_url")
    val seourl: String?,
    @SerializedName("address_required")
    val address_required: Int?,
    @SerializedName("date_required")
    val date_required: Int?,

    @SerializedName("usecategorypricing")
    val hascategorypricing: String?,

    @SerializedName("normal_ondemand_pricevariation_type")
    val normalondemandpricevariationtype: String?,

    @SerializedName("normal_ondemand_pricevariation_amount")
    val normalondemandpricevariationamount: String?,

    @SerializedName("weekend_ondemand_pricevariation_type")
    val weekendondemandpricevariationtype: String?,

    @SerializedName("weekend_ondemand_pricevariation_amount")
    val weekendondemandpricevariationamount: String?,

    @SerializedName("weekend_scheduled_pricevariation_type")
    val weekendscheduledpricevariationtype: String?,

    @SerializedName("weekend_scheduled_pricevariation_amount")
    val weekendscheduledpricevariationamount: String?,

    @SerializedName("holiday_ondemand_pricevariation_type")
    val holidayondemandpricevariationtype: String?,

    @SerializedName("holiday_ondemand_pricevariation_amount")
    val holidayondemandpricevariationamount: String?,

    @SerializedName("holiday_scheduled_pricevariation_type")
    val holidayscheduledpricevariationtype: String?,

    @SerializedName("holiday_scheduled_pricevariation_amount")
    val holidayscheduledpricevariationamount: String?,

    @SerializedName("night_ondemand_pricevariation_type")
    val nightondemandpricevariationtype: String?,

    @SerializedName("night_ondemand_pricevariation_amount")
    val nightondemandpricevariationamount: String?,

    @SerializedName("night_scheduled_pricevariation_type")
    val nightscheduledpricevariationtype: String?,

    @SerializedName("night_scheduled_pricevariation_amount")
    val nightscheduledpricevariationamount: String?,
    @SerializedName("booking_days_allowed")
    val booking_days_allowed: String?,
    @SerializedName("pricevariation_required")
    val pricevariationrequired: Int?

)

{
    // Null gives false; otherwise surrounding whitespace is trimmed first, so a padded value such
    // as " x " is compared as "x" against PAYMENT_REQUIRED.
    val isPaymentRequired: Boolean get() {
        return paymentrequired != null && paymentrequired.trim()
            .toString() == Constants.PAYMENT_REQUIRED
    }
    // Null counts as not required here, while getAddressRequired treats null as ADDRESS_NEEDED, so
    // the two disagree for a missing field.
    val isAddressRequired: Boolean get() {
        return address_required != null && address_required != Constants.ADDRESS_NOT_NEEDED
    }
    // An exact, untrimmed string match, unlike isPaymentRequired, so surrounding whitespace makes
    // this false.
    val isCategoryPricingEnabled: Boolean get() {
        return hascategorypricing == Constants.HAS_CATEGORY_PRICING
    }

    // Supplies ADDRESS_NEEDED as the code when the field is missing, and otherwise returns the raw
    // code unchanged.
    fun getAddressRequired(): Int {
        return address_required ?: Constants.ADDRESS_NEEDED

    }

    // Resolves how many days ahead a booking may be made, replacing an unusable value with
    // SERVICE_DAY_SELECTION_LIMIT_NEW.
    fun getBookingDaysAllowed(): Int {
        // Null, empty or whitespace-only text skips parsing and goes straight to the default.
        return if (booking_days_allowed.isNullOrBlank()) {
            Constants.SERVICE_DAY_SELECTION_LIMIT_NEW
        } else {
            val daysAllowed = booking_days_allowed.toIntOrZero()
            // A result of 0 is treated as unset, so "0" yields the default rather than a zero-day
            // window; "7" returns 7.
            if (daysAllowed == 0) {
                Constants.SERVICE_DAY_SELECTION_LIMIT_NEW
            } else {
                daysAllowed
            }
        }
    }
    // True only when the code equals HAS_PRICE_VARIATION; any other code means no rate variation.
    fun hasRateVariation(): Boolean {
        return pricevariationrequired==Constants.HAS_PRICE_VARIATION
    }
}
