/*
 * Maps a service option from JSON with Gson, along with its categories and payment types, and
 * keeps the user's entries beside the mapped fields. Each Servicecategory stores one value per
 * input kind through its setters. getUserAddedOptionValue then picks one of those values, chosen
 * by the unit-pricing flag or the category type. Nothing is derived when a setter runs, so the
 * answer depends on which setters were called before the read. The option itself holds a selection
 * flag and a total that callers set and read back.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.MyTextWatcherWith2Pos
import callavan.com.callavan.utils.isValidString

data class

/**
 * Every scalar field is a String, so the flags and amounts here are compared as text.
 * servicecategories is a var, so the whole list can be swapped after mapping.
 */
ServiceOption(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("quote") val isquote: String,
        @SerializedName("mincharge") val mincharge: String,
        @SerializedName("paymenttypes") val paymenttypes: ArrayList<Paymenttype>?,
        @SerializedName("servicecategories") var servicecategories: ArrayList<Servicecategory>?) {

    // These are declared in the class body, not the constructor, so the data class equals,
    // hashCode and copy ignore them.
    private var iscategoryselected = false
    private var totalcalculated: Double = 0.0
    var description: String = ""

    var totalCalculated: Double
        get() = totalcalculated
        set(total) {
            this.totalcalculated = total
        }

    var isCategorySelected: Boolean
        get() = iscategoryselected
        set(value) {
            this.iscategoryselected = value
        }


    // One configurable input of a service option; type picks which stored value
    // getUserAddedOptionValue reports.
    data class Servicecategory(
            @SerializedName("id") val id: String,
            @SerializedName("cattype") val cattype: String,
            @SerializedName("name") val name: String,
            @SerializedName("category") val category: String,
            @SerializedName("job_service_id") val jobServiceId: String,
            @SerializedName("type") val type: String,
            @SerializedName("options") val options: String,
            @SerializedName("placeholder") val placeholder: String,
            @SerializedName("status") val status: String,
            @SerializedName("price") val price: String,
            @SerializedName("quote") val quote: String


    ) {


        /**
         * This is an exact string match on cattype, so a value differing only in case or spacing
         * does not count.
         */
        fun hasRatePerUnit() = cattype == Constants.SERVICE_OPTION_HAS_RATE_PER_UNIT

        val isActive: Boolean
            get() = status == Constants.SERVICE_OPTION_IS_ACTIVE

        fun hasPriceChange(): Boolean = price == Constants.SERVICE_OPTION_HAS_PRICE_CHANGING


        /**
         * User-entry state kept outside the constructor, so equality and copy ignore it; each
         * setter overwrites the earlier value.
         */
        private var countervalue = 0
        private var textvalue = ""
        private var selectedvalue = ""
        private var selectedvalueselected = false
        private var textWatcherWith2Pos : MyTextWatcherWith2Pos? = null
        private var checkedvalues : ArrayList<String> = ArrayList()
        private var radiovalue = ""


        fun setCounterValue(count: Int) {
            this.countervalue = count
        }

        fun setTextValue(data: String) {
            this.textvalue = data
        }

        /**
         * The flag is kept apart from the value, so a select marked chosen with a blank value is
         * still reported as filled, with "0".
         */
        fun setSelectedValue(data: String,isselected: Boolean) {
            this.selectedvalue = data
            this.selectedvalueselected = isselected
        }

        /**
         * The caller's entries are copied into the held list rather than keeping the caller's
         * list. Passing null leaves it empty.
         */
        fun setCheckedValues(datalist: ArrayList<String>?) {
            if (this.checkedvalues == null) {
                this.checkedvalues = ArrayList()
            }
            this.checkedvalues?.clear()
            datalist?.let {
                this.checkedvalues?.addAll(it)
            }
        }

        /**
         * A null radio value is stored as "" and later reads as not filled.
         */
        fun setRadioValue(data: String?) {
            this.radiovalue = data?:""
        }

        fun setTextWatcher(listener: MyTextWatcherWith2Pos) {
            this.textWatcherWith2Pos = listener
        }

        /**
         * Returns null until setTextWatcher has been called.
         */
        fun getTextWatcher(): MyTextWatcherWith2Pos? = textWatcherWith2Pos

        // Returns the value entered for this option and whether it counts as filled in; null when the option takes no input.
        fun getUserAddedOptionValue(hasunitpricing: Boolean): Pair<String, Boolean>? {
            // With unit pricing, the counter decides regardless of type: 3 gives ("3", true) and 0
            // gives ("0", false); a negative count also counts as filled.
            if (hasunitpricing) {
                if (countervalue == 0) {
                    return Pair("0", false)
                } else {
                    return Pair(countervalue.toString(), true)
                }
            } else {
                // NOTHING is the only result that returns null.
                when (ServiceOptionType.findEnum(this.type)) {
                    ServiceOptionType.COUNTER -> {
                        if (countervalue == 0) {
                            return Pair("0", false)
                        } else {
                            return Pair(countervalue.toString(), true)
                        }
                    }
                    ServiceOptionType.INPUT_BOX -> {
                        if (textvalue.isValidString()) {
                            return Pair(textvalue, true)
                        } else {
                            // Unlike the other branches, an empty text field reports "" rather
                            // than "0".
                            return Pair("", false)
                        }
                    }
                    ServiceOptionType.SELECT_BOX -> {
                        if (selectedvalueselected) {
                            if (selectedvalue.isValidString()) {
                                return Pair(selectedvalue, true)
                            } else {
                                return Pair("0", true)
                            }
                        } else {
                            return Pair("0", false)
                        }
                    }
                    ServiceOptionType.CHECK_BOX -> {
                        // Only the first checked entry is reported, so ["a","b"] gives ("a",
                        // true). An empty list throws on index 0 and is caught as ("0", false).
                        return try {
                            Pair(this.checkedvalues[0], true)
                        }
                        catch (e : Exception){
                            Pair("0", false)
                        }
                    }
                    ServiceOptionType.RADIO_BTN -> {
                        if (radiovalue.isValidString()) {
                            return Pair(radiovalue, true)
                        } else {
                            return Pair("0", false)
                        }
                    }
                    ServiceOptionType.NOTHING -> return null
                }
            }

        }

    }


    // A payment choice tied to a service; amounts and early-bird fields stay raw strings.
    data class Paymenttype(
            @SerializedName("id") val id: String,
            @SerializedName("job_service_id") val jobServiceId: String,
            @SerializedName("category") val category: String,
            @SerializedName("service") val service: String,
            @SerializedName("servicecategory") val servicecategory: String,
            @SerializedName("name") val name: String,
            @SerializedName("description") val description: String,
            @SerializedName("amount") val amount: String,
            @SerializedName("earlybird") val earlybird: String,
            @SerializedName("earlybird_expiry") val earlybirdExpiry: String,
            @SerializedName("earlybird_amount") val earlybirdAmount: String,
            @SerializedName("availability") val availability: String,
            @SerializedName("status") val status: String,
            @SerializedName("entrytype") val entrytype: String) {


        /**
         * Active only when status exactly equals the payment-active constant.
         */
        fun isActive(): Boolean = status == Constants.SERVICE_OPTION_PAYMENT_IS_ACTIVE


    }


}
