/*
 * Holds one deal record, with nested lists of features, rates, amenities, related deals and
 * visitor attribute options, mapped from JSON keys by Gson's SerializedName annotations. Most
 * values, flags included, stay as strings, and the boolean getters compare them to Constants
 * values. Rate works out the price to charge by checking its early-bird expiry against a "today"
 * string that the caller passes in, normally the deal's currenttime. DealVisitorAttributeOption
 * and its Option are Parcelable. Each writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package callavan.com.callavan.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.getCalendar2
import callavan.com.callavan.utils.getCalendarWithoutTime

/**
 * Every field mirrors one JSON key. Only city and displayeventdate are declared nullable, and
 * currenttime comes from the key "today", which is the value usually given to
 * Rate.getPayableAmount.
 */
data class DealDetails(
    @SerializedName("id") val id: String,
    @SerializedName("city_id") val cityId: String,
    @SerializedName("city") val city: String?,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("payment_amount") val paymentAmount: String,
    @SerializedName("category") val category: String,

    @SerializedName("type_id") val typeId: String,
    @SerializedName("type") val type: String,
    @SerializedName("merchant_name") val merchantName: String,
    @SerializedName("merchant_location") val merchantLocation: String,

    @SerializedName("merchant_address") val merchantAddress: String,
    @SerializedName("name") val name: String,
    @SerializedName("introduction") val introduction: String,

    @SerializedName("terms") val terms: String,
    @SerializedName("details") val details: String,

    @SerializedName("amenities_label") val amenitiesLabel: String,
    @SerializedName("features_label") val featuresLabel: String,
    @SerializedName("offer_start_date") val offerStartDate: String,

    @SerializedName("offer_end_date") val offerEndDate: String,
    @SerializedName("order_amount") val orderAmount: String,
    @SerializedName("featured") val featured: String,

    @SerializedName("priority") val priority: String,
    @SerializedName("coupons_available") val couponsAvailable: String,
    @SerializedName("offer_image") val offerImage: String,

    @SerializedName("offer_banner_image") val offerBannerImage: String,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("event_url") val eventUrl: String,

    @SerializedName("googleaddress") val googleaddress: String,
    @SerializedName("googleshortaddress") val googleshortaddress: String,
    @SerializedName("googleaddresslatitude") val googleaddresslatitude: String,

    @SerializedName("googleaddresslongitude") val googleaddresslongitude: String,
    @SerializedName("event_feature") val eventFeature: String,
    @SerializedName("multiple_dates_required") val multipleDatesRequired: String,

    @SerializedName("multiple_timeslots_required") val multipleTimeSlotRequired: String,
    @SerializedName("event_start_date") val eventStartDate: String,
    @SerializedName("event_end_date") val eventEndDate: String,

    @SerializedName("time_slots") val timeSlots: String,
    @SerializedName("availability") val availability: String,
    @SerializedName("paymenttype") val paymenttype: String,

    @SerializedName("multiple_rates_required") val multipleRatesRequired: String,
    @SerializedName("visitor_details_required") val visitorDetailsRequired: String,
    @SerializedName("visitor_details_table") val visitorDetailsTable: String,

    @SerializedName("related_deals") val relatedDeals: String,
    @SerializedName("seo_url") val seoUrl: String,
    @SerializedName("meta_title") val metaTitle: String,

    @SerializedName("meta_description") val metaDescription: String,
    @SerializedName("meta_keywords") val metaKeywords: String,
    @SerializedName("keywords") val keywords: String,
    @SerializedName("max_buyoption") val maxBuyoption: String,
    @SerializedName("display_event_date") val displayeventdate: String?,
    @SerializedName("ticket_count") val ticketCount: String,
    @SerializedName("today") val currenttime: String,
    @SerializedName("features") val features: ArrayList<Feature>,
    @SerializedName("rates") val rates: List<Rate>,
    @SerializedName("amenities") val amenities: ArrayList<Amenity>,
    @SerializedName("slots") val slots: ArrayList<DealTimeSlot>,
    @SerializedName("related") val related: ArrayList<Related>,
    @SerializedName("dealvisitorattributeoption") val dealvisitorattributeoption: ArrayList<DealVisitorAttributeOption>

) {
    // Each flag getter below is a plain string equality check. Any other value, including an empty
    // string, yields false.
    val isFreeDeal get() = paymentType == Constants.DEAL_FREE
    // This reads paymenttype (JSON key "paymenttype"), not paymentType (key "payment_type"), which
    // isFreeDeal uses. The two are separate server fields.
    val isMultipleRates get() = paymenttype == Constants.DEAL_TICKET_MULTIPLE_RATES
    val isMultipleDatesRequired get() = multipleDatesRequired == Constants.MULTIPLE_DATES_REQUIRED
    val isVisitorDetailsRequired get() = visitorDetailsRequired == Constants.VISITOR_DETAILS_REQUIRED
    val isVaryingTimeSlot get() = multipleTimeSlotRequired == Constants.MULTIPLE_TIME_SLOT_REQUIRED


    // Holds a name, four language-indexed descriptions, SEO metadata and a profile picture value,
    // all as raw strings.
    data class Feature(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("description_lang_1") val descriptionLang1: String,
        @SerializedName("description_lang_2") val descriptionLang2: String,
        @SerializedName("description_lang_3") val descriptionLang3: String,
        @SerializedName("description_lang_4") val descriptionLang4: String,
        @SerializedName("seo_url") val seoUrl: String,
        @SerializedName("meta_title") val metaTitle: String,
        @SerializedName("meta_description") val metaDescription: String,
        @SerializedName("meta_keywords") val metaKeywords: String,
        @SerializedName("keywords") val keywords: String,
        @SerializedName("profilepicture") val profilepicture: String
    )

    // One price option of a deal. amount and earlybirdAmount are kept as strings, so callers parse
    // them if they need numbers.
    data class Rate(
        @SerializedName("id") val id: String,
        @SerializedName("callavan_coupon_discount_id") val callavanCouponDiscountId: String,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("amount") val amount: String,
        @SerializedName("earlybird") val earlybird: String,
        @SerializedName("earlybird_expiry") val earlybirdExpiry: String,
        @SerializedName("earlybird_amount") val earlybirdAmount: String,
        @SerializedName("availability") val availability: String,
        @SerializedName("status") val status: String,
        @SerializedName("entrytype") val entrytype: String,
        @SerializedName("ticket_count") val ticketCount: String
    ) {
        // Early-bird pricing is considered only when the earlybird string equals the enabled
        // constant. Every other value falls through to the normal amount.
        fun isEarlyBirdEnabled() = earlybird == Constants.DEAL_EARD_BIRD_ENABLED
        // Returns earlybirdAmount only when early bird is enabled, both date strings parse, and
        // DateUtils.checkDateIsSameOrBefore(today, earlyBirdDate) holds. Every other path returns
        // amount. For example, with amount "500" and earlybirdAmount "400", a passing check gives
        // "400", while a failing check, a disabled flag or an unparsable date gives "500".
        fun getPayableAmount(todaystring: String): String {
            if (isEarlyBirdEnabled()) {
                // The expiry goes through getCalendar2 and today goes through
                // getCalendarWithoutTime, so each string has to suit its own parser. A null from
                // either one means the early-bird price is skipped.
                val earlyBirdDate: Calendar? = getCalendar2(earlybirdExpiry)
                val today: Calendar? = getCalendarWithoutTime(todaystring)
                if (earlyBirdDate != null && today != null) {
                    val finalAmount =
                        if (DateUtils.checkDateIsSameOrBefore(today, earlyBirdDate)) earlybirdAmount else amount
                    return finalAmount
                } else {
                    return amount
                }
            } else {
                return amount
            }
        }

        // Always returns the base amount, whatever the early-bird state, so it can be shown next
        // to getPayableAmount's result.
        fun getOriginalPrice(): String {
            return amount
        }
    }


    // A related deal carries a subset of the parent's keys. city and timeSlots are the nullable
    // ones here, and it has no nested lists of its own.
    data class Related(
        @SerializedName("id") val id: String,
        @SerializedName("city_id") val cityId: String,
        @SerializedName("city") val city: String?,
        @SerializedName("category_id") val categoryId: String,

        @SerializedName("payment_type") val paymentType: String,
        @SerializedName("payment_amount") val paymentAmount: String,
        @SerializedName("category") val category: String,
        @SerializedName("type_id") val typeId: String,

        @SerializedName("type") val type: String,
        @SerializedName("merchant_name") val merchantName: String,
        @SerializedName("merchant_location") val merchantLocation: String,
        @SerializedName("merchant_address") val merchantAddress: String,

        @SerializedName("name") val name: String,
        @SerializedName("introduction") val introduction: String,
        @SerializedName("terms") val terms: String,
        @SerializedName("details") val details: String,

        @SerializedName("offer_start_date") val offerStartDate: String,
        @SerializedName("offer_end_date") val offerEndDate: String,
        @SerializedName("order_amount") val orderAmount: String,
        @SerializedName("featured") val featured: String,

        @SerializedName("priority") val priority: String,
        @SerializedName("coupons_available") val couponsAvailable: String,
        @SerializedName("offer_image") val offerImage: String,
        @SerializedName("offer_banner_image") val offerBannerImage: String,

        @SerializedName("event_type") val eventType: String,
        @SerializedName("event_url") val eventUrl: String,
        @SerializedName("googleaddress") val googleaddress: String,

        @SerializedName("googleaddresslatitude") val googleaddresslatitude: String,
        @SerializedName("googleaddresslongitude") val googleaddresslongitude: String,
        @SerializedName("event_feature") val eventFeature: String,
        @SerializedName("multiple_dates_required") val multipleDatesRequired: String,

        @SerializedName("event_start_date") val eventStartDate: String,
        @SerializedName("event_end_date") val eventEndDate: String,
        @SerializedName("time_slots") val timeSlots: String?,
        @SerializedName("availability") val availability: String,

        @SerializedName("multiple_rates_required") val multipleRatesRequired: String,
        @SerializedName("visitor_details_required") val visitorDetailsRequired: String,
        @SerializedName("visitor_details_table") val visitorDetailsTable: String,
        @SerializedName("seo_url") val seoUrl: String
    )





    // A labelled amenity with an image value, filled straight from JSON.
    data class Amenity(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("image") val image: String
    )

    // A visitor attribute with its selectable options. It is both filled from JSON and moved
    // through a Parcel, where it is written as id, type, name, option count, then each option.
    data class DealVisitorAttributeOption(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("name") val name: String,
        @SerializedName("options") val options: ArrayList<Option>
    ) : Parcelable {
        // Options are read back as a count followed by each option, mirroring writeToParcel
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { size ->
                ArrayList<Option>(size).apply {
                    // Each Option reads its own two strings straight from the same parcel, so this
                    // loop depends on Option's write order as well as the count read just before
                    // it. ArrayList(size) only presizes the list.
                    repeat(size) { add(Option.CREATOR.createFromParcel(source)) }
                }
            }
        )

        // Returns 0, meaning the parcel carries no special objects such as file descriptors.
        override fun describeContents() = 0
        // The write order here is the read order in the Parcel constructor. Moving, adding or
        // removing a write without matching the constructor misaligns every later read.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(type)
            writeString(name)
            // The size goes in before the items so the reader knows how many Option entries
            // follow. An empty list writes 0, and the reader then reads none.
            writeInt(options.size)
            options.forEach {
                // Each option writes its fields inline into the same parcel rather than as a
                // separately tagged Parcelable, which is why the constructor calls Option.CREATOR
                // directly.
                it.writeToParcel(dest, flags)
            }
            // The value of the with block is the function's result, so ending on Unit keeps the
            // expression body's type matching writeToParcel.
            Unit
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DealVisitorAttributeOption> =
                object : Parcelable.Creator<DealVisitorAttributeOption> {
                    override fun createFromParcel(source: Parcel): DealVisitorAttributeOption =
                        DealVisitorAttributeOption(source)

                    // Supplies an array of nulls of the requested size, as the Parcelable.Creator
                    // contract expects.
                    override fun newArray(size: Int): Array<DealVisitorAttributeOption?> =
                        arrayOfNulls(size)


                }
        }


        // A single choice under a visitor attribute, made of an id and a display name. An id of
        // "0" marks it as a header rather than a selectable choice.
        data class Option(
            @SerializedName("id") val id: String,
            @SerializedName("option_name") val optionName: String,
        ) : Parcelable {

            /**
             * Only the exact string "0" counts as a header. Server options with any other id,
             * including an empty string, are treated as regular entries.
             */
            val isHeaderItem get() = id == "0"
            /**
             * Reads id and then optionName, matching the order writeToParcel uses. The !! throws
             * if the parcel holds a null string at either position.
             */
            constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!
            )

            override fun describeContents() = 0
            /**
             * Writes exactly two strings. DealVisitorAttributeOption's reader relies on this fixed
             * width to step through its list of options.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(id)
                writeString(optionName)
            }

            companion object {
                /**
                 * Every item built here gets id "0", so isHeaderItem is always true for it.
                 */
                fun newItem(context: Context, name: String): Option = Option("0", name)

                /**
                 * This is the creator that DealVisitorAttributeOption's Parcel constructor calls
                 * once per option while rebuilding its list.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Option> =
                    object : Parcelable.Creator<Option> {
                        override fun createFromParcel(source: Parcel): Option =
                            Option(source)

                        override fun newArray(size: Int): Array<Option?> =
                            arrayOfNulls(size)


                    }
            }
        }
    }
}
