/*
 * Keeps the app's fixed values in one object: keys, delays, display formats, language codes and
 * the flag values exchanged with the backend. Most are compile-time constants inlined at each use.
 * DATETIMElOCALE and supportedLanguages are ordinary properties. dealfilterdaytypes builds its
 * list anew from string resources on every call, so its labels follow the context's current
 * language.
 */
package callavan.com.callavan.utils

import android.content.Context
import callavan.com.callavan.BuildConfig
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealDayType
import java.util.Locale

/**
 * App-wide constants. The values marked "wire" are sent to or compared with what the backend sends.
 */
object Constants {
    // network
    const val API_TIME_OUT = 30L
    const val COMING_SOON_CODE = 404
    const val VALID_APP_VERSION = 1
    const val PLATFORM_ANDROID = "android" // wire
    const val PLATFORM_ANDROID_INT = 1 // wire
    const val PLAYSTORE_URL = "market://details?id=callavan.com.callavan"

    // local storage, intents, push
    const val SHARED_PREF_NAME = "callavan preferences"
    const val BUNDLE = "bundle"
    const val PUSH_TYPE = "push type"
    const val PUSH_ID = "push id"
    const val PUSH_TITLE = "push title"
    const val NO_ID = -1
    const val NO_DATE = "" // wire: a product with no discount dates
    const val UNKNOWN_USER = "unknown user"
    const val UNKNOWN_CITY = "unknown city"
    const val UNKNOWN_COUNTRY = "unknown country"
    /**
     * This is an upper-case ISO 3166-1 alpha-2 code, so a lower-case value never matches it with
     * ==.
     */
    const val CANADA_COUNTRY_CODE = "CA"

    // delays and sizes
    const val SPLASH_DELAY = 1500L
    const val OFFLINE_DELAY = 500L
    const val CHAT_UPDATE_DELAY = 5000L
    const val DOUBLE_TAP_EXIT_CUTOFF = 2000L
    const val SHIMMER_DURATION = 1000
    const val TWO_LINE_COUNT = 80
    const val FEATURED_SERVICE_HOME_PAGE_COUNT = 6
    const val HOME_FEATURED_SERVICE_SPAN_COUNT = 3
    const val CART_MIN_QTY = 1
    const val HIGH_RATING = 4.0f
    const val SERVICE_DAY_SELECTION_LIMIT = 30
    /**
     * Both limits are 30 but separate; changing one leaves the callers of the other untouched.
     */
    const val SERVICE_DAY_SELECTION_LIMIT_NEW = 30
    /**
     * This is 60 minutes, one hour, as an Int.
     */
    const val URGENTLY_REQUIRED_TIME_DELAY_IN_MINUTES = 60

    // analytics events
    const val FIREBASE_SERVICE_BOOK_EVENT = "service_book"
    const val SERVICE_PAGE_VISIT = "service_page_visit"

    // dates (wire formats, and formats shown to the user)
    const val SERVER_INPUT_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * The input and output server patterns are the same (four-digit year, month, day, joined by
     * hyphens), but editing one leaves the other as it is.
     */
    const val SERVER_OUTPUT_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * HH is the 24-hour clock, 00 to 23. FORM_DATE_TIME_FORMAT_COMFORT repeats this exact pattern.
     */
    const val SERVER_OUTPUT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val TIME_SEPERATOR = " - "
    const val FORM_DATE__FORMAT = "dd MMM yyyy"
    const val FORM_DATE_FORMAT3 = "dd MMM"
    const val FORM_DATE_FORMAT_FULL = "EEEE, dd MMMM yyyy"
    /**
     * hh with a is the 12-hour clock with an AM/PM marker, so a server time of 13:05 shows as
     * 01:05 PM.
     */
    const val FORM_DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"
    const val FORM_DATE_TIME_FORMAT_COMFORT = "yyyy-MM-dd HH:mm:ss"
    const val FORM_TIME_FORMAT = "hh:mm a"
    /**
     * This is a function, not a stored value: each call reads the locale through getLocale on the
     * context given, so formats follow a language change made while the app runs.
     */
    val DATETIMElOCALE: (Context) -> Locale = { context -> context.getLocale() }

    // languages: lower-case language name from the backend to locale code
    const val DEFAULT_LANGUAGE = "en"
    /**
     * Lookup is case-sensitive: "english" gives "en", while "English" finds nothing and get
     * returns null.
     */
    val supportedLanguages = mapOf("english" to "en", "arabic" to "ar", "hindi" to "hi", "french" to "fr", "azerbaijani" to "az")

    // country and city (wire)
    const val COUNTRY_ACTIVE = 1
    /**
     * Some flags are the String "1" and others, like COUNTRY_ACTIVE, the Int 1. Each one must be
     * compared with a field of the same type.
     */
    const val IS_HIDDEN = "1"
    const val IS_NEARBY_CITY = "1"
    const val CITY_LIMIT_NOT_REQUIRED = 0
    const val STATE_ID = 0
    const val SAVE_ADDRESS_TYPE = "1"
    const val DELETE_STATUS = 1

    // services and booking (wire)
    const val HAS_CATEGORY_PRICING = "1"
    const val HAS_PRICE_VARIATION = 1
    const val PAYMENT_REQUIRED = "1"
    const val ADDRESS_NEEDED = 1
    const val ADDRESS_NOT_NEEDED = 0
    const val PICK_UP_ADDRESS_NOT_NEEDED = 0
    const val SERVICE_NOT_AVAILABLE = "0"
    const val SERVICE_OPTION_HAS_RATE_PER_UNIT = "1"
    const val SERVICE_OPTION_IS_ACTIVE = "1"
    const val SERVICE_OPTION_HAS_PRICE_CHANGING = "1"
    const val SERVICE_OPTION_PAYMENT_IS_ACTIVE = "1"
    const val RESCHEDULE = 1
    const val TRANSACTION_STATUS_PAID = "paid"
    /**
     * Service discounts use the Ints 1 and 2, while the store uses the strings "percentage" and
     * "fixed" below. The two sets are not interchangeable.
     */
    const val DISCOUNT_TYPE_FIXED = 1
    const val DISCOUNT_TYPE_PERCENTAGE = 2

    // chat (wire)
    const val USER_CHAT = 1
    /**
     * USER_CHAT and SERVICE_CHAT_TYPE share 1, and ADMIN_CHAT and STORE_CHAT_TYPE share 2, so only
     * the field a value came from gives it meaning.
     */
    const val ADMIN_CHAT = 2
    const val SERVICE_CHAT_TYPE = 1
    const val STORE_CHAT_TYPE = 2
    const val ADMIN_CHAT_ORDER_ID = "admin"

    // store (wire)
    const val BUYNOW = "1"
    /**
     * BUYNOW and ADD_TO_CART differ only as "1" and "0"; QTY_ZERO and STORE_NO_PRODUCT_OPTION hold
     * "0" as well.
     */
    const val ADD_TO_CART = "0"
    const val QTY_ZERO = "0"
    const val STORE_NO_PRODUCT_OPTION = "0"
    const val STORE_DISCOUNT_TYPE_PERCENTAGE = "percentage"
    const val STORE_DISCOUNT_TYPE_FIXED = "fixed"
    const val OPERATOR_PLUS = "+"
    const val OPERATOR_MINUS = "-"
    const val IS_GROCERY = "1"
    const val FEATURED = "1"
    /**
     * PAID and TRANSACTION_STATUS_PAID hold the same text, yet they are separate constants, so
     * changing one leaves the other as it is.
     */
    const val PAID = "paid"
    const val UNPAID = "unpaid"

    // payments (wire)
    const val TRUE = "true"
    const val PAYMENT_ENABLED = "1"
    const val PAYMENT_TYPE_COD = 1
    const val PAYMENT_TYPE_ONLINE_PAYMENT = 2
    const val STRIPE_PAYMENT_SUCCESS = "succeeded"
    const val STRIPE_PAYMENT_FAIL = "failed"
    const val PAYTM_TRANSACTION_SUCCESS = "TXN_SUCCESS"
    const val PAYTM_URL = "https://securegw-stage.paytm.in/"
    const val RAZOR_PAY = BuildConfig.RAZORPAY_KEY // the merchant key, from the Maven property callavan.razorpay.key
    const val RAZOR_PAY_RUPEE_SYMBOL = "INR"
    const val RAZOR_PAY_PAID = "paid"
    const val RAZOR_PAY_CAPTURED = "captured"
    const val PASHABANK_PAYMENT_SUCCESS = 1
    const val PASHABANK_PAYMENT_FINISH_URL = "pashabank/finish"

    // deals (wire)
    const val DEAL_FREE = "free"
    const val FREE_DEAL_PAYMENT = "0"
    const val DEAL_TICKET_MULTIPLE_RATES = "multiple"
    const val MULTIPLE_DATES_REQUIRED = "1"
    const val MULTIPLE_TIME_SLOT_REQUIRED = "1"
    const val VISITOR_DETAILS_REQUIRED = "1"
    const val DEAL_EARD_BIRD_ENABLED = "1"
    const val EVENT_TYPE_ONLINE = "online"
    const val COMMON_TICKET_ID = "0"
    const val VISITOR_DATA_INPUT = "input"
    const val VISITOR_DATA_DROP_DOWN = "dropdown"

    // dynamic links (wire)
    const val SHARE_TYPE_SERVICE = "service"
    const val SHARE_TYPE_DEAL = "deal"
    const val SHARE_TYPE_STORE = "store"

    /**
     * The "when" choices of the deal filter; the id is what the deal filter endpoint takes as daytype.
     */
    fun dealfilterdaytypes(context: Context) = arrayListOf(
        DealDayType("1", context.getString(R.string.today)),
        DealDayType("2", context.getString(R.string.tomorrow)),
        DealDayType("3", context.getString(R.string.this_week))
    )
}
