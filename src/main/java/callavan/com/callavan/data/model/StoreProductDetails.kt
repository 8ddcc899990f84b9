package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.getCalendarWithoutTime
import callavan.com.callavan.utils.getCalendarWithoutTime2
import callavan.com.callavan.utils.toDoubleOrZero

import kotlinx.parcelize.Parcelize

/**
 * A store product's detail page (store/productsdetails).
 *
 * The callers read it through getX() functions, and read some members as properties too
 * (productoption, ProductImage.image, OptionValue.optionValue). The fields are therefore
 * @JvmField: a plain property would make a JVM getter that clashes with the getX() function.
 * Every constructor parameter has a default, so Gson builds these through the no-argument
 * constructor and a key the server leaves out keeps its default instead of becoming null.
 */
data class StoreProductDetails(
    @JvmField @SerializedName("id") val id: String = "",
    @JvmField @SerializedName("product_name_lang_1") val productNameLang1: String = "",
    @JvmField @SerializedName("description_lang_1") val descriptionLang1: String = "",
    @JvmField @SerializedName("keywords") val keywords: String = "",
    @JvmField @SerializedName("price") val pricevalue: String = "",
    @JvmField @SerializedName("discount_type") val discountType: String = "",
    @JvmField @SerializedName("discount_price") val discountPrice: String = "",
    @JvmField @SerializedName("discount_startdate") val discountStartdate: String = Constants.NO_DATE,
    @JvmField @SerializedName("discount_enddate") val discountEnddate: String = Constants.NO_DATE,
    @JvmField @SerializedName("turn_around_time") val turnAroundTime: String = "",
    @JvmField @SerializedName("server_date") val serverdate: String = "",
    @JvmField @SerializedName("manufacturer") val productmanufacturer: ProductManufacturer = ProductManufacturer(),
    @JvmField @SerializedName("images") val productimages: ArrayList<ProductImage> = ArrayList(),
    @JvmField @SerializedName("attributes") val productattributes: ArrayList<ProductAttribute> = ArrayList(),
    @JvmField @SerializedName("related") val relatedproducts: ArrayList<RelatedProduct> = ArrayList(),
    @JvmField @SerializedName("options") val productoption: ArrayList<ProductOption> = ArrayList()
) {
    /** The unit price of the variant the user picked; set by the details page, not sent by the server. */
    @Transient
    var selectedprice: String = ""

    fun getProductName(): String = productNameLang1

    /** HTML. */
    fun getProductDescription(): String = descriptionLang1

    /** Comma-separated tags. */
    fun getKeywords(): String = keywords

    /** Hours to add to the server date for the earliest date-time option allowed. */
    fun getTurnAroundTime(): String = turnAroundTime

    /** The server's current date-time, in Constants.SERVER_OUTPUT_DATE_TIME_FORMAT. */
    fun getServerdate(): String = serverdate

    fun getProductmanufacturer(): ProductManufacturer = productmanufacturer

    fun getProductimages(): ArrayList<ProductImage> = productimages

    fun getProductattributes(): ArrayList<ProductAttribute> = productattributes

    fun getRelatedproducts(): ArrayList<RelatedProduct> = relatedproducts

    fun getProductoption(): ArrayList<ProductOption> = productoption

    /** The price on currentdate (server date-time), discounted as StoreCategory's Product does. */
    fun getPrice(currentdate: String): String =
        priceOn(currentdate, pricevalue, discountType, discountPrice, discountStartdate, discountEnddate)

    data class ProductManufacturer(
        @JvmField @SerializedName("manufacturer_lang_1") val manufacturerLang1: String = ""
    ) {
        fun getManufacturerLang1(): String = manufacturerLang1
    }

    data class ProductImage(
        @JvmField @SerializedName("image") val image: String = ""
    ) {
        fun getImage(): String = image
    }

    /** One row of the specification table. */
    data class ProductAttribute(
        @JvmField @SerializedName("name") val name: String = "",
        @JvmField @SerializedName("value") val value: String = ""
    ) {
        fun getName(): String = name

        fun getValue(): String = value
    }

    /** Parcelable because the related-products pager passes them to its fragments. */
    @Parcelize
    data class RelatedProduct(
        @SerializedName("id") val id: String = "",
        @SerializedName("product_name_lang_1") val productNameLang1: String = "",
        @SerializedName("image") val image: String = "",
        @SerializedName("price") val pricevalue: String = "",
        @SerializedName("discount_type") val discountType: String = "",
        @SerializedName("discount_price") val discountPrice: String = "",
        @SerializedName("discount_startdate") val discountStartdate: String = Constants.NO_DATE,
        @SerializedName("discount_enddate") val discountEnddate: String = Constants.NO_DATE
    ) : Parcelable {
        fun getPrice(currentdate: String): String =
            priceOn(currentdate, pricevalue, discountType, discountPrice, discountStartdate, discountEnddate)
    }

    /**
     * A choice the buyer makes: optionType is one of StoreOptionEnum's values ("text", "select",
     * "datetime", "file"). For "datetime" options the picked date and time are kept here.
     */
    class ProductOption(
        @JvmField @SerializedName("option_type") val optionType: String = "",
        @JvmField @SerializedName("option_name") val optionName: String = "",
        @JvmField @SerializedName("required") val required: Boolean = false,
        @JvmField @SerializedName("price_variation") val priceVariation: Boolean = false,
        @JvmField @SerializedName("values") val optionValues: ArrayList<OptionValue> = ArrayList()
    ) {
        // The picked date and time; -1 until set. month is Calendar's 0-based month.
        @Transient private var pickedyear: Int = -1
        @Transient private var pickedmonth: Int = -1
        @Transient private var pickedday: Int = -1
        @Transient private var pickedhour: Int = -1
        @Transient private var pickedminute: Int = -1

        fun getOptionType(): String = optionType

        fun getOptionName(): String = optionName

        fun isOptionRequired(): Boolean = required

        /** True when each value's price moves the product price by its operator. */
        fun hasPriceVariation(): Boolean = priceVariation

        fun getOptionValues(): ArrayList<OptionValue> = optionValues

        fun setYear(year: Int) {
            pickedyear = year
        }

        fun setMonth(month: Int) {
            pickedmonth = month
        }

        fun setDay(day: Int) {
            pickedday = day
        }

        fun setHour(hour: Int) {
            pickedhour = hour
        }

        fun setMinute(minute: Int) {
            pickedminute = minute
        }

        private fun isDateTimePicked(): Boolean =
            pickedyear >= 0 && pickedmonth >= 0 && pickedday >= 0 && pickedhour >= 0 && pickedminute >= 0

        /**
         * True when a date and time are picked and they are not before mindate (the server date
         * plus the turnaround time).
         */
        fun isValidDate(mindate: Date): Boolean {
            if (!isDateTimePicked()) return false
            val picked = Calendar.getInstance()
            picked.set(pickedyear, pickedmonth, pickedday, pickedhour, pickedminute, 0)
            picked.set(Calendar.MILLISECOND, 0)
            return !picked.time.before(mindate)
        }

        /**
         * The picked date-time as shown and sent with the order, in
         * Constants.FORM_DATE_TIME_FORMAT_COMFORT; null until both date and time are picked.
         */
        fun getDateTime(): String? {
            if (!isDateTimePicked()) return null
            return DateUtils.getFormDateTimeFormatComfort(pickedday, pickedmonth, pickedyear, pickedhour, pickedminute)
        }

        data class OptionValue(
            @JvmField @SerializedName("id") val id: String = "",
            @JvmField @SerializedName("option_value") val optionValue: String = "",
            @JvmField @SerializedName("option_price") val optionPrice: String = "",
            /** Constants.OPERATOR_PLUS or Constants.OPERATOR_MINUS. */
            @JvmField @SerializedName("option_price_operator") val optionPriceOperator: String = ""
        ) {
            fun getOptionValue(): String = optionValue

            fun getOptionPrice(): String = optionPrice

            fun getOptionPriceOperator(): String = optionPriceOperator
        }
    }
}

/**
 * The discounted price when both discount dates are set, all three dates parse and currentdate
 * lies between them (inclusive); otherwise price unchanged. A discount above the price also
 * leaves the price unchanged. The discounted result is Double.toString, e.g. "180.0".
 */
private fun priceOn(
    currentdate: String,
    price: String,
    discounttype: String,
    discount: String,
    startdate: String,
    enddate: String
): String {
    if (startdate == Constants.NO_DATE || enddate == Constants.NO_DATE) return price
    val current = currentdate.getCalendarWithoutTime() ?: return price
    val start = startdate.getCalendarWithoutTime2() ?: return price
    val end = enddate.getCalendarWithoutTime2() ?: return price
    if (!DateUtils.checkDateBetweenTwoDates(current, start, end)) return price
    val pricedouble = price.toDoubleOrZero()
    val off = when (discounttype) {
        Constants.STORE_DISCOUNT_TYPE_PERCENTAGE -> pricedouble * discount.toDoubleOrZero() / 100
        Constants.STORE_DISCOUNT_TYPE_FIXED -> discount.toDoubleOrZero()
        else -> return price
    }
    return if (off > pricedouble) price else (pricedouble - off).toString()
}
