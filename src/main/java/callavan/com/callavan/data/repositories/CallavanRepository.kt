package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.CountryConfiguration
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.PromoCodeResult
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

// Basic auth header sent with every API request
private const val AUTHORIZATION_KEY = "Basic <API_CREDENTIALS>"

/**
 * Each call builds a fresh client and adds the auth header and session. Responses are returned
 * unchecked, so callers must check the status and body.
 */
class CallavanRepository {

    suspend fun getCountryConfiguration(
        context: Context,
        sessionkeytemp: String? = null,
        countryid:Int
    ):
            Response<RestResponse<CountryConfiguration>> {
        val restApi = RetrofitClient.restApi(context)
        // A non-null sessionkeytemp replaces the stored session for this call only; nothing is
        // written back to UserSession.
        return restApi.getCountryConfiguration(
            AUTHORIZATION_KEY,
            if(sessionkeytemp!=null) sessionkeytemp else UserSession.SESSION(context),
            countryid
        )
    }

    /**
     * Builds the client from an explicit base URL with no context, yet still reads the stored
     * session through context when sessionkeytemp is null. Because baseurl comes first, positional
     * calls cannot reach the other overload by mistake.
     */
    suspend fun getCountryConfiguration(
        baseurl:String,
        sessionkeytemp: String? = null,
        context: Context,
        countryid:Int
    ):
            Response<RestResponse<CountryConfiguration>> {
        val restApi = RetrofitClient.restApi(null, baseurl)
        return restApi.getCountryConfiguration(
            AUTHORIZATION_KEY,
            if(sessionkeytemp!=null) sessionkeytemp else UserSession.SESSION(context),
            countryid
        )
    }

    suspend fun addOrder(
        context: Context,
        serviceid:String,
        countryid:String,
        servicecity:String,
        customerid:String,
        scheduledate:String,
        scheduletime:String,
        comments:String,
        addressid:String,
        prickupaddressid:String,
        discountrate:String,
        orderestimate:String,
        coupon:String,
        paymentmode:String,
        redeeempoint:String,
        providersliststring:String,
        serviceoptionsselected:String,
        serviceoptionsselectedtotal:String
    ):
            Response<RestResponse<Int>> {
        val restApi = RetrofitClient.restApi(context)
        // Every argument is a String passed by position, so swapping two of them still compiles
        // and silently sends the wrong values; keep this order matched to bookService.
        return restApi.bookService(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            serviceid,
            countryid,
            servicecity,
            customerid,
            scheduledate,
            scheduletime,
            comments,
            addressid,
            prickupaddressid,
            discountrate,
            orderestimate,
            coupon,
            paymentmode,
            redeeempoint,
            providersliststring,
            serviceoptionsselected,
            serviceoptionsselectedtotal
        )
    }

    suspend fun applyPromoCodes(
        context: Context,
        customerid:String,
        promocode:String,
        serviceid:String
    ):
            Response<RestResponse<Unit>> {
        val restApi = RetrofitClient.restApi(context)
        return restApi.applyPromoCodes(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            customerid,
            promocode,
            serviceid
        )
    }

    suspend fun applyStorePromoCodes(
        context: Context,
        customerid:String,
        promocode:String
    ):
            Response<RestResponse<Unit>> {
        val restApi = RetrofitClient.restApi(context)
        // Sends the fixed "0" where applyPromoCodes passes a service id.
        return restApi.applyStorePromoCodes(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            customerid,
            promocode,
            "0"
        )
    }

    suspend fun applyDealPromoCode(
        context: Context,
        promocode:String,
        dealid:String,
        subtotal: String
    ):
            Response<RestResponse<PromoCodeResult>> {
        val restApi = RetrofitClient.restApi(context)
        return restApi.applyDealPromoCode(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            promocode,
            dealid,
            subtotal
        )
    }

    suspend fun addFeedback(
        context: Context,
        orderid:String,
        rating:String,
        feedback:String,
        customer:String,
        joboyrating:String
    ):
            Response<RestResponse<Boolean>> {
        val restApi = RetrofitClient.restApi(context)
        return restApi.giveFeedback(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            orderid,
            rating,
            feedback,
            customer,
            joboyrating
        )
    }

    suspend fun getDealCategories(
        context: Context,
        typeid:String
    ):
            Response<RestResponse<ArrayList<DealCategory>>> {
        val restApi = RetrofitClient.restApi(context)
        // Also sends the stored language along with the session.
        return restApi.getDealCategories(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            typeid,
            UserSession.LANGUAGE(context)
        )
    }
}
