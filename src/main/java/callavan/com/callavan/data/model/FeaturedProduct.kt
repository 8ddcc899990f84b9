/*
 * Models a product from JSON and works out the price to show on a given date. getPrice returns the
 * raw price unless both discount dates are set, parse successfully, and surround the current date.
 * It then applies a percentage or fixed discount. The cart fields are UI state that callers set
 * and read; they are not part of the JSON.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.getCalendarWithoutTime
import callavan.com.callavan.utils.getCalendarWithoutTime2
import callavan.com.callavan.utils.toDoubleOrZero

data class FeaturedProduct(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val pricevalue: String,
    @SerializedName("image") val image: String,
    @SerializedName("discount_price") val discountprice: String,
    @SerializedName("discount_type") val discounttype: String,
    @SerializedName("discount_startdate") val discountstartdate: String,
    @SerializedName("discount_enddate") val discountenddate: String,
    @SerializedName("grocery") val grocery: String
) {
    /**
     * Declared outside the primary constructor, so Kotlin leaves it out of equals, hashCode,
     * toString and copy.
     */
    var cartcount: Int = 0
    private var iscartqtychanging: Boolean = false

    fun setIsCartQtyChanging(ischanging: Boolean) {
        iscartqtychanging = ischanging
    }

    fun getIsCartQtyChanging(): Boolean {
        return iscartqtychanging
    }

    /**
     * The current date and the discount dates go through two different parse helpers, so they are
     * expected in different formats.
     */
    fun getPrice(currentdate: String): String {
        if (discountstartdate == Constants.NO_DATE)
            return pricevalue
        if (discountenddate == Constants.NO_DATE)
            return pricevalue
        val currentcal = getCalendarWithoutTime(currentdate)
        val afterDateCal = getCalendarWithoutTime2(discountstartdate)
        val beforeDateCal = getCalendarWithoutTime2(discountenddate)
        // If any date fails to parse, the raw price is returned rather than an error.
        if (currentcal != null && afterDateCal != null && beforeDateCal != null) {
            if (DateUtils.checkDateBetweenTwoDates(currentcal, afterDateCal, beforeDateCal)) {
                return when (discounttype) {
                    Constants.STORE_DISCOUNT_TYPE_PERCENTAGE -> {
                        val price = pricevalue.toDoubleOrZero()
                        val discount_price = discountprice.toDoubleOrZero()
                        // For example, price "200" with discount "10" gives 20 off and returns
                        // "180.0", because a computed price comes from Double.toString while an
                        // unchanged price keeps its raw string form.
                        val discount = price * discount_price / 100
                        // A percentage above 100 makes the discount exceed the price, so the
                        // undiscounted price is returned instead of a negative one.
                        if (discount > price)
                            pricevalue
                        else
                            (price - discount).toString()
                    }
                    // For example, a fixed discount of 250 on price 200 exceeds the price, so
                    // "200" is returned unchanged.
                    Constants.STORE_DISCOUNT_TYPE_FIXED -> {
                        val price = pricevalue.toDoubleOrZero()
                        val discount_price = discountprice.toDoubleOrZero()
                        val discount = discount_price
                        if (discount > price)
                            pricevalue
                        else
                            (price - discount).toString()
                    }
                    else -> pricevalue
                }
            } else
                return pricevalue
        } else
            return pricevalue
    }

    val isGrocery get() = grocery.equals(Constants.IS_GROCERY)
}
