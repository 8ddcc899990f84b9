/*
 * Stateless helpers shared across screens. They cover price text formatting, Glide image loading
 * with fallbacks, great-circle distance, Firebase analytics events, a payment callback URL, the
 * Play in-app review prompt, and looping auto-scroll for horizontal lists. Helpers that need user
 * data create a fresh UserRepository and read the stored user, country or city through the given
 * Context. The auto-scroll functions suspend forever and stop only when their coroutine is
 * cancelled.
 */
package callavan.com.callavan.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ServiceDescription
import callavan.com.callavan.data.model.ServiceDescriptionType
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.imageutils.GlideApp
import callavan.com.callavan.utils.imageutils.GlideOptions

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.delay

class CommonUtils {

    companion object {


        fun hideKeyboard() {

        }


        /**
         * Builds one line per answered item. A counter with a count above zero becomes "question
         * count", and an input box with a valid value becomes that value. Other types are skipped.
         * For example, a counter "Floors?" with count 2 and an input "Fragile" give "Floors?
         * 2\nFragile".
         */
        fun serviceInformationListToText(serviceDescriptions: ArrayList<ServiceDescription>?): String {
            if (serviceDescriptions.isNullOrEmpty())
                return ""
            var descriptionText = ""
            for (item in serviceDescriptions) {
                when {
                    item.type == ServiceDescriptionType.COUNTER -> {
                        if (item.count > 0)
                            descriptionText += "${item.question} ${item.count}\n"
                    }
                    item.type == ServiceDescriptionType.INPUT_BOX -> {
                        if (item.value.isValidString())
                            descriptionText += "${item.value}\n"
                    }
                }
            }
            // The trim drops the newline left after the last line.
            return descriptionText.trim()
        }

        /**
         * Returns "" when the text is not a number. For example, "$" with "12" gives "$12", and
         * "$" with "12.5" gives "$12.50".
         */
        fun getPriceAsStringWithCurrency(currentcysymbol: String, pricestring: String): String {
            val price = pricestring.toDoubleOrNull()
            return if (price != null) {
                currentcysymbol + CommonUtils.getPriceAsString(price)
            } else "";
        }

        /**
         * The currency comes from the stored user country and is "" when no country is stored. The
         * price part is "" when the text is not numeric.
         */
        fun getPriceAsStringWithoutCurrency(
            context: Context,
            pricestring: String
        ): Pair<String, String> {
            val price = pricestring.toDoubleOrNull()
            val userCountry = UserRepository().getUserCountry(context)
            val currency = userCountry?.currency ?: ""
            return if (price != null)
                Pair(currency, CommonUtils.getPriceAsString(price))
            else Pair(currency, "")
        }

        /**
         * Unlike the plain variant, non-numeric text falls back to zero, so "$" with "abc" gives
         * "$0.00".
         */
        fun getPriceAsStringWithCurrencyPoints(currentcysymbol: String, pricestring: String): String {
            val price = pricestring.toDoubleOrNull()
            return if (price != null) {
                currentcysymbol + CommonUtils.getPriceAsStringPoint(price)
            } else currentcysymbol + CommonUtils.getPriceAsStringPoint(0.0);
        }

        fun getPriceAsStringPoint(pricedouble: Double): String {
            // Locale.ENGLISH forces a dot as the decimal separator whatever the device locale is,
            // and the value is rounded to two places, so 3.456 gives "3.46".
            return java.lang.String.format(Locale.ENGLISH, "%.2f", pricedouble)
        }

        /**
         * Whole values drop the decimals and fractional values keep two places: 15.0 gives "15"
         * and 15.5 gives "15.50". toLong truncates toward zero, so the difference is non-zero for
         * any fraction, including negative ones.
         */
        fun getPriceAsString(price: Double): String {
            val longPrice = price.toLong()

            return if (price - longPrice == 0.0) {
                //then its int
                longPrice.toString()
            } else {
                getPriceAsStringPoint(price)
            }
        }

        /**
         * Same rules as getPriceAsString, except an exact zero shows the localized "free" string.
         * A value of 0.5 still gives "0.50".
         */
        fun getPriceAsStringWithFreeText(context: Context, price: Double): String {
            val longPrice = price.toLong()

            return if (price - longPrice == 0.0) {
                //then its int
                if (longPrice == 0L)
                    context.getString(R.string.free)
                else longPrice.toString()
            } else {
                getPriceAsStringPoint(price)
            }
        }

        fun hasamount(pricestring: String): Boolean {
            // Non-numeric text, zero and negative amounts all count as no amount.
            val price = pricestring.toDoubleOrNull() ?: return false
            return price > 0.0
        }

        fun loadImage(
            context: Context,
            imageurl: String?,
            defaultimage: Int? = null,
            imageview: ImageView
        ) {
            // If the URL is null or blank, the default image is loaded instead, and that load may
            // itself be null. If a default is given, it serves as both the placeholder and the
            // error image. Otherwise the URL loads with no fallback.
            when {
                imageurl.isNullOrBlank() -> {
                    GlideApp.with(context).load(defaultimage).into(imageview)
                }
                defaultimage != null -> {
                    GlideApp.with(context).load(imageurl).placeholder(defaultimage)
                        .error(defaultimage).into(imageview)
                }
                else -> {
                    GlideApp.with(context).load(imageurl).into(imageview)
                }
            }
        }

        fun loadImageCenterCrop(
            context: Context,
            imageurl: String?,
            defaultimage: Int?,
            imageview: ImageView
        ) {
            // The cases and fallbacks are the same as in loadImage, with the branch order swapped,
            // and centerCrop is applied on every path.
            when {
                imageurl.isNullOrBlank() -> {
                    GlideApp.with(context).load(defaultimage).centerCrop().into(imageview)
                }
                defaultimage == null -> {
                    GlideApp.with(context).load(imageurl).centerCrop().into(imageview)
                }
                else -> {
                    GlideApp.with(context).load(imageurl).placeholder(defaultimage)
                        .error(defaultimage).centerCrop().into(imageview)
                }
            }
        }

        fun loadImageBlured(
            context: Context,
            imageurl: String,
            imageview: ImageView
        ) {
            // This uses plain Glide rather than GlideApp and applies a blur of radius 45 as a
            // bitmap transformation.
            Glide.with(context)
                .load(imageurl)
                .apply(GlideOptions.bitmapTransform(BlurTransformation(45)))
                .into(imageview)
        }

        fun getAmountInDoubleFormat(stringprice: String): Double {
            return stringprice.toDouble()
        }

        /**
         * Haversine great-circle distance in kilometres, with coordinates given in degrees. For
         * example, one degree of latitude at the same longitude gives about 6371 × π/180 ≈ 111.2
         * km.
         */
        fun distanceBetweenLatLng(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = 6371.0 // radius of the earth in km

            val dlat = Math.toRadians(lat2 - lat1)
            val dlon = Math.toRadians(lng2 - lng1)
            val a = Math.sin(dlat / 2) * Math.sin(dlat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                    Math.sin(dlon / 2) * Math.sin(dlon / 2)
            // c is the central angle in radians. The atan2 form stays stable for very small and
            // near-antipodal separations.
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            return c * r
        }

        fun isDistanceBelow1KM(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Boolean {
            // The comparison is strict, so exactly 1.0 km is not below.
            return distanceBetweenLatLng(lat1, lng1, lat2, lng2) < 1.0
        }

        /**
         * Logs the booking event with the user name, service, country and city. Any value missing
         * from storage is replaced by its Constants placeholder.
         */
        fun logBookingSuccessEvent(context: Context, servicename: String) {
            var bundle = Bundle()
            val user = UserRepository().getLoginUser(context)
            val users_country = UserRepository().getUserCountry(context)
            val users_city = UserRepository().getUserCity(context)

            val username = user?.name ?: Constants.UNKNOWN_USER
            val usercountry = users_country?.name ?: Constants.UNKNOWN_COUNTRY
            val usercity = users_city?.cityName ?: Constants.UNKNOWN_CITY

            bundle.putString("user_name", username)
            bundle.putString("service_name", servicename)
            bundle.putString("country", usercountry)
            bundle.putString("city", usercity)
            FirebaseAnalytics.getInstance(context)
                .logEvent(Constants.FIREBASE_SERVICE_BOOK_EVENT, bundle)
        }

        /**
         * The data matches the booking event, but the bundle keys carry a "user_" prefix and the
         * event name differs.
         */
        fun logServiceDetailEvent(context: Context, servicename: String) {
            var bundle = Bundle()
            val user = UserRepository().getLoginUser(context)
            val users_country = UserRepository().getUserCountry(context)
            val users_city = UserRepository().getUserCity(context)

            val username = user?.name ?: Constants.UNKNOWN_USER
            val usercountry = users_country?.name ?: Constants.UNKNOWN_COUNTRY
            val usercity = users_city?.cityName ?: Constants.UNKNOWN_CITY

            bundle.putString("user_name", username)
            bundle.putString("user_service", servicename)
            bundle.putString("user_country", usercountry)
            bundle.putString("user_city", usercity)
            FirebaseAnalytics.getInstance(context).logEvent(Constants.SERVICE_PAGE_VISIT, bundle)
        }


        fun createPaytmCallbackUrl(orderid: String): String
        {
            // The order id is appended as is, with no URL encoding.
            return Constants.PAYTM_URL + "theia/paytmCallback?ORDER_ID=" + orderid;
        }

        /**
         * Asks Play for review info and launches the review flow only when that request succeeds.
         * A failed request is dropped silently, and whether the user reviewed is not reported
         * back.
         */
        fun showRating(activity: Activity) {

            val manager = ReviewManagerFactory.create(activity)
            val requestFlow = manager.requestReviewFlow()
            requestFlow.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = request.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The result of the review flow is not used
                    }
                }
            }
        }
        /**
         * Subclasses implement listScrollCcompleted. iscompleted starts false and is left for
         * subclasses or callers to set.
         */
        abstract class AutoScrollCompleteListener {
            var iscompleted = false
            abstract fun listScrollCcompleted()
        }

        /**
         * Loops until the calling coroutine is cancelled, with delay as the cancellation point.
         * Every pass waits 3 seconds. The layout manager must be a LinearLayoutManager, or the
         * cast throws.
         */
        suspend fun autoScrollFeaturesList(rcvFeaturedDeals: RecyclerView, itemsize: Int) {
            while (true) {
                var firstVisiblePosition =
                    (rcvFeaturedDeals.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // -1 means no item is fully visible, for example mid-scroll or with an empty list,
                // so this pass only waits.
                if (firstVisiblePosition != -1) {
                    // With itemsize 5, when item 4 is the first fully visible one, the list wraps
                    // back to 0. Otherwise it advances by one.
                    if (firstVisiblePosition == itemsize - 1) {
                        rcvFeaturedDeals.smoothScrollToPosition(0)
                        delay(3_000)
                    } else {
                        rcvFeaturedDeals.smoothScrollToPosition(firstVisiblePosition + 1)
                        delay(3_000)
                    }
                } else {
                    delay(3_000)
                }
            }
        }

        /**
         * Tracks the last fully visible item instead, for lists that show several items at once.
         * With 5 items and items 0 to 2 on screen, it scrolls to 3. Once item 4 is fully visible,
         * it wraps to 0.
         */
        suspend fun autoScrollFeaturesListWithVisibleLastItem(rcvFeaturedDeals: RecyclerView, itemsize: Int) {
            while (true) {
                var lastVisiblePosition =
                    (rcvFeaturedDeals.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

                if (lastVisiblePosition != -1) {
                    if (lastVisiblePosition == itemsize - 1) {
                        rcvFeaturedDeals.smoothScrollToPosition(0)
                        delay(3_000)
                    } else {
                        rcvFeaturedDeals.smoothScrollToPosition(lastVisiblePosition + 1)
                        delay(3_000)
                    }
                } else {
                    delay(3_000)
                }
            }

        }


    }


}
