/*
 * Maps one cart line item from JSON via Gson, with every numeric value kept as a string, and works
 * out its effective price on demand. getPrice takes the base price, applies a percentage or fixed
 * discount only when the given date falls inside a parseable discount window, then adds or
 * subtracts the option price. Two mutable flags carry per-instance state that callers set and read
 * separately from the parsed data.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.getCalendarWithoutTime
import callavan.com.callavan.utils.getCalendarWithoutTime2
import callavan.com.callavan.utils.toDoubleOrZero

data class Cart(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("quantity") val quantity: String,
    @field:SerializedName("tax") val tax: String,
    @field:SerializedName("tax_percentage") val taxPercentage: String?,
    @field:SerializedName("offer") val offer: String,
    @field:SerializedName("price") val pricevalue: String,
    @field:SerializedName("product_id") val productId: String,
    @field:SerializedName("weight") val weight: String,
    @field:SerializedName("total_price") val totalPric: String,
    @field:SerializedName("store_id") val storeId: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("option_id") val optionId: String,
    @field:SerializedName("product_name_lang_1") val productNameLang1: String,
    @field:SerializedName("product_name_lang_2") val productNameLang2: String,
    @field:SerializedName("product_name_lang_3") val productNameLang3: String,
    @field:SerializedName("product_name_lang_4") val productNameLang4: String,
    @field:SerializedName("shipping_charge") val shippingCharge: String,
    @field:SerializedName("discount_startdate") val discountStartdate: String,
    @field:SerializedName("discount_enddate") val discountEnddate: String,
    @field:SerializedName("discount_price") val discountPrice: String,
    @field:SerializedName("discount_type") val discountType: String,
    @field:SerializedName("ogprice") val baseprice: String,
    @field:SerializedName("option_price") val optionPrice: String?,
    @field:SerializedName("option_price_operator") val optionPriceOperator: String?,
    @field:SerializedName("option_weight") val optionWeight: String?,
    @field:SerializedName("image") val image: String,
    @field:SerializedName("buynow") val buynow: String
) {
    // Declared in the body rather than the constructor, so this flag and isRemoving are left out
    // of the data class's equals, hashCode, copy and toString.
    private var ischanging = false
    var isRemoving = false

    fun setIsChanging(ischanging: Boolean) {
        this.ischanging = ischanging
    }

    fun isChanging() : Boolean {
        return ischanging
    }

    // True only when the raw buynow string exactly equals Constants.BUYNOW; any other value,
    // including different casing, gives false.
    val isBuyNow : Boolean get() {
        return buynow == Constants.BUYNOW
    }

    fun getPrice(currentdate: String) : String {
        var prce = 0.0
        // if no start date provided, then calculate with baseprice
        if (discountStartdate == Constants.NO_DATE) {
            prce = toDoubleOrZero(baseprice)
        } else {
            // if end date not provided use baseprice
            if (discountEnddate == Constants.NO_DATE) {
                prce = toDoubleOrZero(baseprice)
            } else {
                // The current date is parsed with a different helper than the two discount dates,
                // so the two formats may differ; a failed parse yields null.
                val current: Calendar? = currentdate.getCalendarWithoutTime()
                val from: Calendar? = discountStartdate.getCalendarWithoutTime2()
                val to: Calendar? = discountEnddate.getCalendarWithoutTime2()
                // If any of the three dates cannot be parsed, the discount is ignored rather than
                // failing.
                if (current == null || from == null || to == null) {
                    prce = toDoubleOrZero(baseprice)
                }
                else {
                    if (DateUtils.checkDateBetweenTwoDates(current, from, to)) {
                        // Percentage example: base 200 with discount 10 gives 20 off and a price
                        // of 180. With a discount of 150, 300 off exceeds 200, so the full base
                        // price is kept instead of dropping to zero.
                        prce = if (discountType == Constants.STORE_DISCOUNT_TYPE_PERCENTAGE) {
                            val baseprceDouble = toDoubleOrZero(baseprice)
                            val offvalue = baseprceDouble * toDoubleOrZero(discountPrice) / 100
                            if (offvalue > baseprceDouble) { toDoubleOrZero(baseprice) } else { baseprceDouble - offvalue }
                        } else if (discountType == Constants.STORE_DISCOUNT_TYPE_FIXED) {
                            val baseprceDouble = toDoubleOrZero(baseprice)
                            val offvalue = toDoubleOrZero(discountPrice)
                            if (offvalue > baseprceDouble) { toDoubleOrZero(baseprice) } else { baseprceDouble - offvalue }
                        } else {
                            // An unrecognised discount type charges the base price even inside the
                            // discount window.
                            toDoubleOrZero(baseprice)
                        }
                    }else{
                        prce = toDoubleOrZero(baseprice)
                    }
                }
            }
        }
        // The option adjustment is applied after the discount, so it is never itself discounted.
        // It is skipped if either the operator or the amount is null, and any operator other
        // than plus or minus applies no adjustment.
        if (optionPriceOperator != null && optionPrice != null) {
            if (optionPriceOperator == Constants.OPERATOR_PLUS) {
                // Example: a discounted price of 180 with a plus operator and an option price of
                // 15 gives 195.
                prce += toDoubleOrZero(optionPrice)
            }
            else if (optionPriceOperator == Constants.OPERATOR_MINUS) {
                prce -= toDoubleOrZero(optionPrice)
            }
        }
        return prce.toString()
    }

}
