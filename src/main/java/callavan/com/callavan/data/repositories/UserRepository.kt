/*
 * Gives screens one place to call the backend and to keep user-related state on the device. Each
 * remote wrapper passes a lambda to apirequest, inherited from SafeApiRequest. That lambda calls a
 * ...Request helper or RetrofitClient.restApi directly, adding AUTH_KEY and the current
 * UserSession values to the call. Local methods store values through SharedPreferenceManager keys,
 * either Gson JSON of a model or plain strings, ints and booleans, and read them back from the
 * same keys. Several flows rely on paired calls: a save later followed by a get or clear, and
 * payment results compared against a payment success key stored earlier.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import com.google.gson.Gson
import callavan.com.callavan.BuildConfig
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.CountryConfiguration
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.DealBookingData
import callavan.com.callavan.data.model.DealBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.DealBookingPaymentResultPaytm
import callavan.com.callavan.data.model.DealBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.DealDynamicLinkResponse
import callavan.com.callavan.data.model.DealHistoryDetail
import callavan.com.callavan.data.model.CallavanOTP
import callavan.com.callavan.data.model.Language
import callavan.com.callavan.data.model.PendingFeedback
import callavan.com.callavan.data.model.PointItem
import callavan.com.callavan.data.model.PushIntentData
import callavan.com.callavan.data.model.RedeemPoint
import callavan.com.callavan.data.model.ServiceCancelReason
import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.data.model.ServiceOrderDetail
import callavan.com.callavan.data.model.StoreBookingData
import callavan.com.callavan.data.model.StoreHistory
import callavan.com.callavan.data.model.StoreHistoryDetail
import callavan.com.callavan.data.model.StoreNewOrderResponse
import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.data.preferences.SharedPreferenceManager

// Authorization header value sent with every API call
private const val AUTH_KEY = "Basic API_CREDENTIALS_PLACEHOLDER"

/**
 * Holds no state. Every call reads the session from UserSession and gets the API from
 * RetrofitClient at call time, so a changed session applies from the next request. All remote methods
 * suspend and must run in a coroutine.
 *
 * Combines remote calls, each wrapped in SafeApiRequest.apirequest, with SharedPreferences-backed
 * local state. Remote methods take a nullable Context and assert it non-null (!!) for the request.
 * Local-state methods require a non-null Context.
 */
class UserRepository : SafeApiRequest() {

    /**
     * Builds the raw resendOtp call without apirequest wrapping; resendOtp below wraps it. The
     * header value comes first, then the current session, then the request fields in parameter
     * order.
     */
    suspend fun resendOtpRequest(context: Context, countrycode: String, mobile: String, otp: String) =
            RetrofitClient.restApi(context).resendOtp(
                    AUTH_KEY,
                    UserSession.SESSION(context), countrycode, mobile, otp
            )

    /**
     * After the two header values, the fields go to saveAddress in the same order as the
     * parameters. All of them are Strings, so reordering parameters here or in the API interface
     * silently changes which field gets which value.
     */
    suspend fun saveUserAddressRequest(context: Context, countryid: String, cityid: String, userid: String, addresstype: String,
                                favname: String, address: String, googleaddress: String, latitude: String, longitude: String, deliverymob: String) =
            RetrofitClient.restApi(context).saveAddress(
                    AUTH_KEY, UserSession.SESSION(context), countryid, cityid, userid, addresstype, favname, address, googleaddress, latitude, longitude, deliverymob
            )

    /**
     * Raw profile update call; updateProfile wraps it in apirequest and types the result as User.
     */
    suspend fun updateProfileRequest(context: Context, customerid: String, name: String, email: String) =
            RetrofitClient.restApi(context).updateProfile(
                    AUTH_KEY, UserSession.SESSION(context), customerid, name, email
            )

    /**
     * The session value fills both the second and third arguments of updateFirebaseToken, followed
     * by the token. The token stored by setFirebaseToken is not read here.
     */
    suspend fun updateFirebaseTokenRequest(context: Context, token: String) =
            RetrofitClient.restApi(context).updateFirebaseToken(
                    AUTH_KEY, UserSession.SESSION(context), UserSession.SESSION(context), token
            )

    /**
     * Same shape as updateFirebaseTokenRequest: the session value appears twice, followed by the
     * customer id.
     */
    suspend fun updateKeyRequest(context: Context, customer_id: String) =
            RetrofitClient.restApi(context).updateKey(
                    AUTH_KEY, UserSession.SESSION(context), UserSession.SESSION(context), customer_id
            )

    /**
     * This call also sends UserSession.LANGUAGE after the city id, so the cart request reflects
     * the language current when it is made.
     */
    suspend fun viewCartRequest(context: Context, cityid: String) =
            RetrofitClient.restApi(context).getCart(
                    AUTH_KEY, UserSession.SESSION(context), cityid, UserSession.LANGUAGE(context)
            )

    /**
     * Constants.USER_CHAT is inserted between orderid and userid, so callers supply only the chat
     * type, order, user and text.
     */
    suspend fun sendChatMessageRequest(
        context: Context,
        chattype: Int,
        orderid: String,
        userid: String,
        message: String
    ) = RetrofitClient.restApi(context).sendChatMessage(
        AUTH_KEY, UserSession.SESSION(context), chattype, orderid, Constants.USER_CHAT, userid, message
    )

    /**
     * Same as sendChatMessageRequest but without an order id; Constants.USER_CHAT again fills the
     * slot before userid.
     */
    suspend fun sendAdminChatMessageRequest(
        context: Context,
        chattype: Int,
        userid: String,
        message: String
    ) = RetrofitClient.restApi(context).sendAdminChat(
        AUTH_KEY, UserSession.SESSION(context), chattype, Constants.USER_CHAT, userid, message
    )

    /**
     * Takes a nullable Context and does nothing when it is null, unlike the other save methods,
     * which require one. The whole Country, including the url that getBaseUrl uses, is stored as
     * one JSON string.
     */
    fun saveUserCountry(context: Context?, country: Country) {
        context?.let {
            val serialized: String = Gson().toJson(country)
            SharedPreferenceManager.putString(it, SharedPreferenceManager.USER_COUNTRY, serialized)
        }

    }

    /**
     * Parses whatever JSON saveUserCountry stored. No exception is caught, so a stored value Gson
     * cannot parse makes this throw rather than return null, and getBaseUrl throws with it.
     */
    fun getUserCountry(context: Context): Country? {
        val serialized =
            SharedPreferenceManager.getString(context, SharedPreferenceManager.USER_COUNTRY)
        return Gson().fromJson(serialized, Country::class.java)
    }

    /**
     * Overwrites any earlier city under USER_CITY; getUserCity reads it back.
     */
    fun saveUserCity(context: Context, city: City) {
        val serialized: String = Gson().toJson(city)
        SharedPreferenceManager.putString(context, SharedPreferenceManager.USER_CITY, serialized)
    }

    /**
     * Same parsing rule as getUserCountry: there is no catch, so malformed stored JSON throws
     * here.
     */
    fun getUserCity(context: Context): City? {
        val serialized = SharedPreferenceManager.getString(context, SharedPreferenceManager.USER_CITY)
        return Gson().fromJson(serialized, City::class.java)
    }

    fun saveUserLanguage(context: Context, language: Language) {
        val serialized: String = Gson().toJson(language)
        SharedPreferenceManager.putString(context, SharedPreferenceManager.USER_LANGUAGE, serialized)
    }

    /**
     * Parses the language last saved. After clearUserLanguage, the value parsed here is the empty
     * string written there, not a removed key.
     */
    fun getUserLanguage(context: Context): Language? {
        val serialized =
            SharedPreferenceManager.getString(context, SharedPreferenceManager.USER_LANGUAGE)
        return Gson().fromJson(serialized, Language::class.java)
    }

    /**
     * Clears by writing an empty string under USER_LANGUAGE instead of removing the entry.
     */
    fun clearUserLanguage(context: Context) {
        SharedPreferenceManager.putString(context, SharedPreferenceManager.USER_LANGUAGE, "")
    }

    /**
     * The remote wrappers below share this pattern. The context!! assertion runs inside the lambda
     * handed to apirequest, so how a null Context surfaces depends on what apirequest does with
     * exceptions thrown there.
     */
    suspend fun checkUserIsExisting(
        context: Context?,
        countrycode: String,
        mobile: String
    ): RestResponse<List<Unit>> {
        return apirequest {
            checkUserIsExistingRequest(context!!, countrycode, mobile)
        }
    }

    /**
     * The returned User is not stored by this method; getLoginUser and getCustomerId only see it
     * after saveUser or setLoginUser.
     */
    suspend fun loginUser(
        context: Context?,
        mobile: String,
        password: String
    ): RestResponse<User> {
        return apirequest {
            loginUserRequest(context!!, mobile, password)
        }
    }

    /**
     * Same as loginUser but sends only the mobile number. The result is likewise not saved
     * locally.
     */
    suspend fun loginUserWithOtp(context: Context?, mobile: String): RestResponse<User> {
        return apirequest {
            loginUserWithOtpRequest(context!!, mobile)
        }
    }


    /**
     * Requests an OTP for the country code and mobile. Nothing is stored locally, so the caller
     * keeps the CallavanOTP result if it needs it.
     */
    suspend fun generateOtp(
        context: Context?,
        countrycode: String,
        mobile: String
    ): RestResponse<CallavanOTP> {
        return apirequest {
            generateOtpRequest(context!!, countrycode, mobile)
        }
    }

    /**
     * Wraps resendOtpRequest. The body is typed as Any, so callers can rely only on the
     * RestResponse itself, not on a typed payload.
     */
    suspend fun resendOtp(
        context: Context?,
        countrycode: String,
        mobile: String,
        otp: String
    ): RestResponse<Any> {
        return apirequest {
            resendOtpRequest(context!!,
                countrycode,
                mobile,
                otp
            )
        }
    }

    /**
     * The refer code comes in as a parameter and is not read from getReferCode. A caller that
     * wants the stored code must pass it explicitly.
     */
    suspend fun registerUser(
        context: Context?,
        countrycode: String,
        mobile: String,
        name: String,
        email: String,
        password: String,
        city: String,
        otp: String,
        refercode: String
    ): RestResponse<User> {
        return apirequest {
            registerUserRequest(context!!,
                countrycode, mobile, name, email, password, city,
                otp, refercode
            )
        }
    }

    /**
     * Remote address list for a user in a city. The local copy kept by saveUserAddressList and
     * getUserAddressList(context) is separate, and this call does not update it.
     */
    suspend fun getUserAddressList(
        context: Context?,
        userid: String,
        cityid: String
    ): RestResponse<ArrayList<UserAddress>> {
        return apirequest {
                getUserAddressListRequest(context!!,
                    userid,
                    cityid,
                )
        }
    }

    /**
     * Fetches the user's service orders; getUserServiceHistorDetail gives the detail rows of one
     * order.
     */
    suspend fun getUserServiceHistory(
        context: Context?,
        userid: String
    ): RestResponse<ArrayList<ServiceOrder>> {
        return apirequest {
            getUserServiceHistoryRequest(context!!, userid)
        }
    }

    /**
     * Wraps saveUserAddressRequest, and the RestResponse carries an Int. Any locally cached
     * address list stays as it was until saveUserAddressList runs again.
     */
    suspend fun saveUserAddress(
        context: Context?,
        countryid: String,
        cityid: String,
        userid: String,
        addresstype: String,
        favname: String,
        address: String,
        googleaddress: String,
        latitude: String,
        longitude: String,
        deliverymob: String
    ): RestResponse<Int> {
        return apirequest {
                saveUserAddressRequest(context!!,
                    countryid,
                    cityid,
                    userid,
                    addresstype,
                    favname,
                    address,
                    googleaddress,
                    latitude,
                    longitude,
                    deliverymob,
                )
        }
    }

    /**
     * Reads the stored SESSION_KEY string. Requests in this class get their session through
     * UserSession.SESSION, not through this getter.
     */
    fun getSessionKey(context: Context): String {
        return SharedPreferenceManager.getString(context, SharedPreferenceManager.SESSION_KEY)
    }

    /**
     * Returns an empty string, not null, when no user is stored. A caller that sends it to the
     * server then sends an empty id instead of failing.
     */
    fun getCustomerId(context: Context): String {
        return getLoginUser(context)?.id ?: ""
    }

    /**
     * The session key comes back as the String body of the RestResponse and is not stored here;
     * setSessionKey or setTempSessionKey does that.
     */
    suspend fun createSessionKey(
        context: Context?,
        customer_id: String,
        device_id: String,
        firebase_token: String,
        app_version: String,
        platform: String,
        baseurl: String? = null
    ): RestResponse<String> {
        // A non-null baseurl is used instead of the saved country's url for this call only.
        return apirequest {
            createSessionKeyRequest(context!!, baseurl,
                customer_id, device_id, firebase_token, app_version, platform)
        }
    }

    /**
     * Returns the token stored by setFirebaseToken. updateFirebaseToken takes its token as a
     * parameter and does not read this value.
     */
    fun getFirebaseToken(context: Context): String {
        return SharedPreferenceManager.getString(context, SharedPreferenceManager.FIREBASE_TOKEN)
    }

    /**
     * Overwrites SESSION_KEY only; the entry written by setTempSessionKey is separate and stays
     * unchanged.
     */
    fun setSessionKey(context: Context, sessionkey: String) {
        SharedPreferenceManager.putString(context, SharedPreferenceManager.SESSION_KEY, sessionkey)
    }

    /**
     * Stored under SESSION_KEY_TEMP, apart from SESSION_KEY, so either can be written without
     * touching the other; getTemSessionKey reads it back.
     */
    fun setTempSessionKey(context: Context, sessionkey: String) {
        SharedPreferenceManager.putString(context, SharedPreferenceManager.SESSION_KEY_TEMP, sessionkey)
    }

    fun getTemSessionKey(context: Context): String {
        return SharedPreferenceManager.getString(context, SharedPreferenceManager.SESSION_KEY_TEMP)
    }

    /**
     * Offline data is cleared through CallavanRepository before the user is stored, so data left
     * from an earlier user is dropped whenever a user is saved.
     */
    fun saveUser(context: Context, user: User) {
        CallavanRepository().clearOfflineData(context)
        SharedPreferenceManager.saveUser(context, user)
    }

    /**
     * Clears offline data first, then the stored user. If getLoginUser then returns null,
     * getCustomerId falls back to an empty string.
     */
    fun clearUser(context: Context) {
        CallavanRepository().clearOfflineData(context)
        SharedPreferenceManager.clearUser(context)
    }

    fun getLoginUser(context: Context): User? {
        return SharedPreferenceManager.getUser(context)
    }

    /**
     * Stores the user without clearing offline data, so existing offline data stays in place. That
     * is the only difference from saveUser.
     */
    fun setLoginUser(context: Context, user: User) {
        SharedPreferenceManager.saveUser(context, user)
    }

    /**
     * The order id is an Int here, unlike the String ids used by the other order calls. The result
     * is a list of ServiceOrderDetail.
     */
    suspend fun getUserServiceHistorDetail(
        context: Context?,
        orderid: Int
    ): RestResponse<ArrayList<ServiceOrderDetail>> {
        return apirequest {
            getUserServiceHistorDetailRequest(context!!, orderid)
        }
    }

    /**
     * RetrofitClient.restApi receives context unchecked. The !! assertion applies only when the
     * session argument is evaluated, after restApi has already been called. The other direct
     * RetrofitClient calls below use the same order.
     */
    suspend fun getServiceCancelReasonList(context: Context?): RestResponse<ArrayList<ServiceCancelReason>> {
        return apirequest {
            RetrofitClient.restApi(context)
                .getServiceCancelReasonList(AUTH_KEY, UserSession.SESSION(context!!))
        }
    }

    /**
     * Sends the service order id and reason id as Strings; the server's answer comes back as a
     * Boolean.
     */
    suspend fun cancelOrder(
        context: Context?,
        serviceorderid: String,
        reasonid: String
    ): RestResponse<Boolean> {
        return apirequest {
                cancelOrderRequest(context!!,
                    serviceorderid,
                    reasonid,
                )
        }
    }

    /**
     * Wraps updateKeyRequest, which sends the session twice plus the customer id; the result body
     * is untyped.
     */
    suspend fun updateKey(
        context: Context?,
        customer_id: String
    ): RestResponse<Any> {
        return apirequest {
                updateKeyRequest(context!!,
                    customer_id,
                )
        }
    }

    /**
     * Fetches a CustomerProfile. The stored User is not updated from it.
     */
    suspend fun customerProfile(
        context: Context?,
        userid: String
    ): RestResponse<CustomerProfile> {
        return apirequest {
                customerProfileRequest(context!!,
                    userid,
                )
        }
    }

    /**
     * Deletes the address on the server only. The local list from saveUserAddressList keeps the
     * entry until it is cleared or saved again.
     */
    suspend fun deleteUserAddress(context: Context?, addressid: String): RestResponse<Boolean> {
        return apirequest {
                deleteUserAddressRequest(context!!,
                    addressid,
                )
        }
    }

    /**
     * A null configuration leaves the previously stored one in place, so this method cannot clear
     * it.
     */
    fun saveUserCountryConfiguration(context: Context, countryConfiguration: CountryConfiguration?) {
        countryConfiguration?.let {
            val serialized: String = Gson().toJson(it)
            SharedPreferenceManager.putString(context, SharedPreferenceManager.USER_COUNTRY_CONFIGURATION, serialized)
        }
    }

    /**
     * There is no catch, as in getUserCountry, so a stored value Gson cannot parse throws.
     */
    fun getUserCountryConfiguration(context: Context): CountryConfiguration? {
        val serialized = SharedPreferenceManager.getString(context, SharedPreferenceManager.USER_COUNTRY_CONFIGURATION)
        return Gson().fromJson(serialized, CountryConfiguration::class.java)
    }

    /**
     * Sends the mobile and new password. No session or user state is changed locally.
     */
    suspend fun forgotPassword(context: Context?, mobile: String, newpassword: String): RestResponse<Any> {
        return apirequest {
                forgotPasswordRequest(context!!,
                    mobile,
                    newpassword,
                )
        }
    }

    fun getBaseUrl(context: Context) :String {
        // Falls back to BuildConfig.BASE_URL (set at build time) when no country is saved or the
        // saved country has no url.
        return getUserCountry(context)?.url ?: BuildConfig.BASE_URL
    }

    /**
     * Stored under FIREBASE_TOKEN and read by getFirebaseToken. It reaches the server only when
     * updateFirebaseToken is called with it.
     */
    fun setFirebaseToken(context: Context, token: String) {
        SharedPreferenceManager.putString(context, SharedPreferenceManager.FIREBASE_TOKEN, token)
    }

    /**
     * Customer, service, scheduled date and time, and city all go as Strings; the RestResponse
     * body is an Int.
     */
    suspend fun addUserTracking(
        context: Context?,
        customerid: String,
        serviceid: String,
        scheduleddate: String,
        scheduledtime: String,
        cityid: String
    ): RestResponse<Int> {
        return apirequest {
                addUserTrackingRequest(context!!,
                    customerid,
                    serviceid,
                    scheduleddate,
                    scheduledtime,
                    cityid,
                )
        }
    }

    /**
     * The chat type (an Int) and orderid pick the conversation; sendChatMessage uses the same pair
     * to post into it.
     */
    suspend fun getAllChats(
        context: Context?,
        type: Int,
        orderid: String
    ): RestResponse<ArrayList<Chat>> {
        return apirequest {
            RetrofitClient.restApi(context).getAllChats(AUTH_KEY, UserSession.SESSION(context!!),
                type,
                orderid,
            )
        }
    }

    /**
     * The admin conversation is keyed by userid alone, with no order id, matching
     * sendAdminChatMessage.
     */
    suspend fun getAdminAllChats(
        context: Context?,
        userid: String
    ): RestResponse<ArrayList<Chat>> {
        return apirequest {
            RetrofitClient.restApi(context).getAdminAllChats(AUTH_KEY, UserSession.SESSION(context!!),
                userid,
            )
        }
    }

    /**
     * Wraps sendChatMessageRequest; the body is a Boolean, while sendAdminChatMessage returns a
     * Long.
     */
    suspend fun sendChatMessage(
        context: Context?,
        chattype: Int,
        orderid: String,
        userid: String,
        message: String
    ): RestResponse<Boolean> {
        return apirequest {
            sendChatMessageRequest(context!!,
                chattype,
                orderid,
                userid,
                message,
            )
        }
    }

    /**
     * Wraps sendAdminChatMessageRequest; the body is typed as Long instead of the Boolean used for
     * order chats.
     */
    suspend fun sendAdminChatMessage(
        context: Context?,
        chattype: Int,
        userid: String,
        message: String
    ): RestResponse<Long> {
        return apirequest {
            sendAdminChatMessageRequest(context!!,
                chattype,
                userid,
                message,
            )
        }
    }

    /**
     * Sends nothing beyond the header and session values. saveUnpaidOrder keeps a local copy of
     * the result when a caller passes it there.
     */
    suspend fun getUnpaidOrders(
        context: Context?
    ): RestResponse<ArrayList<UnPaidOrder>> {
        return apirequest {
            RetrofitClient.restApi(context).getUnpaidOrders(AUTH_KEY, UserSession.SESSION(context!!),
            )
        }
    }

    /**
     * Provider id, order id and the provider's price all go as Strings. No price arithmetic
     * happens here.
     */
    suspend fun acceptProvider(
        context: Context?,
        providerid: String,
        orderid: String,
        providerprice: String
    ): RestResponse<Boolean> {
        return apirequest {
            acceptProviderRequest(context!!,
                providerid,
                orderid,
                providerprice,
            )
        }
    }

    /**
     * Wraps updateProfileRequest. The returned User is not stored, so getLoginUser keeps the old
     * name and email until setLoginUser or saveUser runs.
     */
    suspend fun updateProfile(
        context: Context?,
        customerid: String,
        name: String,
        email: String
    ): RestResponse<User> {
        return apirequest {
            updateProfileRequest(context!!,
                customerid,
                name,
                email,
            )
        }
    }

    /**
     * A null id or title is stored as an empty string, so the stored values are never null.
     */
    fun saveExtraIntentData(context: Context, pushtypeenumvalue: Int, id: String?, title: String?) {
        SharedPreferenceManager.putInt(context, Constants.PUSH_TYPE, pushtypeenumvalue)
        SharedPreferenceManager.putString(context, Constants.PUSH_ID, id ?: "")
        SharedPreferenceManager.putString(context, Constants.PUSH_TITLE, title ?: "")

    }

    /**
     * Reads the three values saved by saveExtraIntentData without clearing them. Unless
     * clearExtraIntentData is called, the next read returns the same push data again.
     */
    fun getExtraIntentData(context: Context): PushIntentData {
        val pushtypeenumvalue = SharedPreferenceManager.getInt(context, Constants.PUSH_TYPE)
        val pushId = SharedPreferenceManager.getString(context, Constants.PUSH_ID)
        val pushTitle = SharedPreferenceManager.getString(context, Constants.PUSH_TITLE)
        return PushIntentData(pushtypeenumvalue, pushId, pushTitle)
    }

    /**
     * Resets the push type to 0 and both strings to empty, so a later getExtraIntentData sees type
     * 0.
     */
    fun clearExtraIntentData(context: Context) {
        SharedPreferenceManager.putInt(context, Constants.PUSH_TYPE, 0)
        SharedPreferenceManager.putString(context, Constants.PUSH_ID, "")
        SharedPreferenceManager.putString(context, Constants.PUSH_TITLE, "")
    }

    /**
     * Sends the given token; this wrapper does not write it to FIREBASE_TOKEN.
     */
    suspend fun updateFirebaseToken(
        context: Context?,
        token: String
    ): RestResponse<Boolean> {
        return apirequest {
            updateFirebaseTokenRequest(context!!,
                token,
            )
        }
    }

    /**
     * Feedback still pending for customerid, fetched with the session like the other direct calls.
     */
    suspend fun getPendingFeedbackList(
        context: Context?,
        customerid: String
    ): RestResponse<ArrayList<PendingFeedback>> {
        return apirequest {
            RetrofitClient.restApi(context).getPendingFeedback(AUTH_KEY, UserSession.SESSION(context!!),
                customerid,
            )
        }
    }

    /**
     * Point entries for customerid, returned as a list of PointItem.
     */
    suspend fun getPointList(
        context: Context?,
        customerid : String
    ): RestResponse<ArrayList<PointItem>> {
        return apirequest {
            RetrofitClient.restApi(context).getPointList(AUTH_KEY, UserSession.SESSION(context!!),
                customerid,
            )
        }
    }

    /**
     * Overwrites REFER_CODE; registerUser does not read it, so callers pass it there themselves.
     */
    fun setReferCode(context: Context, refercode: String) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.REFER_CODE,
            refercode
        )
    }

    /**
     * Clears by writing an empty string, and getReferCode then reads that empty string back.
     */
    fun clearReferCode(context: Context) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.REFER_CODE,
            ""
        )
    }

    fun getReferCode(context: Context): String {
        return SharedPreferenceManager.getString(context, SharedPreferenceManager.REFER_CODE)
    }

    /**
     * Stores the deal id under REFER_DEAL_ID, replacing any earlier one.
     */
    fun setDealReferId(context: Context, dealid: String) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.REFER_DEAL_ID,
            dealid
        )
    }

    /**
     * Writes an empty string rather than removing the entry.
     */
    fun clearDealReferId(context: Context) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.REFER_DEAL_ID,
            ""
        )
    }

    /**
     * Returns whatever setDealReferId or clearDealReferId last wrote.
     */
    fun getDealReferId(context: Context): String {
        return SharedPreferenceManager.getString(context, SharedPreferenceManager.REFER_DEAL_ID)
    }

    /**
     * Stores the service id under REFER_SERVICE_ID, replacing any earlier one.
     */
    fun setServiceReferId(context: Context, serviceid: String) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.REFER_SERVICE_ID,
            serviceid
        )
    }

    /**
     * Writes an empty string rather than removing the entry.
     */
    fun clearServiceReferId(context: Context) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.REFER_SERVICE_ID,
            ""
        )
    }

    /**
     * Returns whatever setServiceReferId or clearServiceReferId last wrote.
     */
    fun getServiceReferId(context: Context): String {
        return SharedPreferenceManager.getString(context, SharedPreferenceManager.REFER_SERVICE_ID)
    }

    /**
     * Redeemable points for one user and service, returned as a RedeemPoint.
     */
    suspend fun getServiceRedeemPoint(
        context: Context?,
        userid: String,
        serviceid: String
    ): RestResponse<RedeemPoint> {
        return apirequest {
            RetrofitClient.restApi(context).getServiceRedeemPoints(AUTH_KEY, UserSession.SESSION(context!!),
                userid,
                serviceid,
            )
        }
    }

    /**
     * Sends the whole DealBookingData and returns the String body. The local copy kept by
     * saveDealBookingData is not touched.
     */
    suspend fun bookDeal(
        context: Context?,
        dealBookingData: DealBookingData
    ): RestResponse<String> {
        return apirequest {
            bookDealRequest(context!!,
                dealBookingData,
            )
        }
    }


    /**
     * The whole object is stored as JSON under DEAL_BOOKING_DATA_SAVED, replacing any earlier
     * booking.
     */
    fun saveDealBookingData(context: Context, dealBookingData: DealBookingData) {
        val serialized: String = Gson().toJson(dealBookingData)
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.DEAL_BOOKING_DATA_SAVED,
            serialized
        )
    }

    /**
     * Unlike the country, city and language getters, any parse failure is caught and turned into
     * null.
     */
    fun getDealBookingData(context: Context): DealBookingData? {
        val serialized = SharedPreferenceManager.getString(
            context,
            SharedPreferenceManager.DEAL_BOOKING_DATA_SAVED
        )
        return try {
            Gson().fromJson(serialized, DealBookingData::class.java)
        } catch (ex: Exception) {
            null
        }

    }

    /**
     * Deal history entries for userid.
     */
    suspend fun getDealHistory(
        context: Context?,
        userid: String
    ): RestResponse<ArrayList<DealHistoryDetail>> {
        return apirequest {
            RetrofitClient.restApi(context).getDealHistoryList(AUTH_KEY, UserSession.SESSION(context!!),
                userid,
            )
        }
    }

    /**
     * The category id and the type id go to two separate entries; getDealCategorySelected reads
     * them back as a pair.
     */
    fun saveDealCategorySelected(context: Context, id: String, dealtypeid: String) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.DEAL_CATEGORY_ID_SELECTED,
            id
        )
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.DEAL_CATEGORY_TYPE_ID_SELECTED,
            dealtypeid
        )
    }

    /**
     * Read-once: both entries are cleared before returning. For example, after
     * saveDealCategorySelected(ctx, "5", "2"), the first call returns ("5", "2") and the next
     * returns the empty strings written by the clear.
     */
    fun getDealCategorySelected(context: Context): Pair<String, String> {
        val categoryid = SharedPreferenceManager.getString(
            context,
            SharedPreferenceManager.DEAL_CATEGORY_ID_SELECTED
        )
        val categorytypeid = SharedPreferenceManager.getString(
            context,
            SharedPreferenceManager.DEAL_CATEGORY_TYPE_ID_SELECTED
        )
        clearDealCategorySelected(context)
        return Pair(categoryid, categorytypeid)
    }

    /**
     * Writes empty strings to both entries instead of removing them.
     */
    fun clearDealCategorySelected(context: Context) {
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.DEAL_CATEGORY_ID_SELECTED,
            ""
        )
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.DEAL_CATEGORY_TYPE_ID_SELECTED,
            ""
        )
    }


    /**
     * Turns description into bracketed form keys and picks the action from isbuynow before calling
     * the server. For example, isbuynow=true with description {"size" to "L"} sends
     * Constants.BUYNOW and the field description[size]=L.
     */
    suspend fun addStoreProductToCart(
        context: Context?,
        cityid: String,
        productid: String,
        description: HashMap<String, String>,
        qty: String,
        price: String,
        isbuynow: Boolean,
        optionid: String
    ): RestResponse<Boolean> {
        // A fresh map is filled, so the caller's description map is not modified.
        val encodedOption = HashMap<String, String>()
        val action = if (isbuynow) Constants.BUYNOW else Constants.ADD_TO_CART

        // Each description entry is sent as a "description[key]" form field
        for ((key, value) in description) {
            encodedOption["description[$key]"] = value
        }

        return apirequest {
            addStoreProductToCartRequest(context!!,
                cityid,
                productid,
                encodedOption,
                qty,
                price,
                action,
                optionid,
            )
        }
    }

    /**
     * Wraps viewCartRequest, which adds the current language. The result is not written to the
     * local cart; saveCartData does that separately.
     */
    suspend fun viewCart(
        context: Context?,
        cityid: String
    ): RestResponse<CartListResponse> {
        return apirequest {
                viewCartRequest(context!!,
                    cityid,
                )
        }
    }

    /**
     * Takes nothing but the context; getUserStoreHistoryRequest builds the call.
     */
    suspend fun getUserStoreHistory(context: Context?): RestResponse<StoreHistory> {
        return apirequest {
                getUserStoreHistoryRequest(context!!,
                )
        }
    }

    /**
     * All totals are passed as Strings, so no arithmetic or formatting happens here. buynow is a
     * String in this call, unlike the Boolean taken by addStoreProductToCart.
     */
    suspend fun createOrderUsingCashOnDelivery(
        context: Context?,
        storeid: String,
        countryid: String,
        cityid: String,
        addressid: String,
        subtotal: String,
        shiptotal: String,
        taxtotal: String,
        disctotal: String,
        grandtotal: String,
        discountid: String,
        buynow: String
    ): RestResponse<StoreNewOrderResponse> {
        return apirequest {
                createOrderUsingCashOnDeliveryRequest(context!!,
                    storeid,
                    countryid,
                    cityid,
                    addressid,
                    subtotal,
                    shiptotal,
                    taxtotal,
                    disctotal,
                    grandtotal,
                    discountid,
                    buynow,
                )
        }
    }

    /**
     * Same fields as createOrderUsingCashOnDelivery, plus orderid just before buynow. Every value
     * is a String, so a swapped argument would compile without complaint.
     */
    suspend fun createOrderUsingPayOnline(
        context: Context?,
        storeid: String,
        countryid: String,
        cityid: String,
        addressid: String,
        subtotal: String,
        shiptotal: String,
        taxtotal: String,
        disctotal: String,
        grandtotal: String,
        discountid: String,
        orderid: String,
        buynow: String
    ): RestResponse<StoreNewOrderResponse> {
        return apirequest {
                createOrderUsingPayOnlineRequest(context!!,
                    storeid,
                    countryid,
                    cityid,
                    addressid,
                    subtotal,
                    shiptotal,
                    taxtotal,
                    disctotal,
                    grandtotal,
                    discountid,
                    orderid,
                    buynow,
                )
        }
    }

    /**
     * Stored as JSON under STORE_BOOKING_DATA_SAVED, replacing the previous booking.
     */
    fun saveStoreBookingData(context: Context, storeBookingData: StoreBookingData) {
        val serialized: String = Gson().toJson(storeBookingData)
        SharedPreferenceManager.putString(
            context,
            SharedPreferenceManager.STORE_BOOKING_DATA_SAVED,
            serialized
        )
    }

    /**
     * Same catch as getDealBookingData: a parse failure gives null.
     */
    fun getStoreBookingData(context: Context): StoreBookingData? {
        val serialized = SharedPreferenceManager.getString(
            context,
            SharedPreferenceManager.STORE_BOOKING_DATA_SAVED
        )
        return try {
            Gson().fromJson(serialized, StoreBookingData::class.java)
        } catch (ex: Exception) {
            null
        }

    }

    /**
     * Details for one store order, identified by a String id.
     */
    suspend fun getUserStoreHistoryDetails(
        context: Context?,
        orderid: String
    ): RestResponse<StoreHistoryDetail> {
        return apirequest {
                getUserStoreHistoryDetailsRequest(context!!,
                    orderid,
                )
        }
    }

    /**
     * A null list is ignored, which leaves the previously saved cart in place.
     */
    fun saveCartData(context: Context, cartlist: ArrayList<Cart>?) {
        cartlist?.let {
            SharedPreferenceManager.saveCart(context, it)
        }
    }

    /**
     * Gives an empty list when getCart returns null, so callers never get null.
     */
    fun getCartDataSaved(context: Context): ArrayList<Cart> {
        return SharedPreferenceManager.getCart(context) ?: arrayListOf()
    }

    /**
     * Sets SHOW_STORE to true. Reading it does not reset it; only cleanStoreHomeAfterLaunch sets
     * it back to false.
     */
    fun showStoreHomeAfterLaunch(context: Context) {
        SharedPreferenceManager.putBoolean(context, SharedPreferenceManager.SHOW_STORE, true)
    }

    /**
     * Reads the SHOW_STORE flag without changing it.
     */
    fun getShowStoreHomeAfterLaunch(context: Context): Boolean {
        return SharedPreferenceManager.getBoolean(context, SharedPreferenceManager.SHOW_STORE)
    }

    /**
     * Resets SHOW_STORE to false.
     */
    fun cleanStoreHomeAfterLaunch(context: Context) {
        SharedPreferenceManager.putBoolean(context, SharedPreferenceManager.SHOW_STORE, false)
    }

    // When several results are given, the last non-null one in parameter order wins
    fun getPaymentKeyForDeal(
        dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay? = null,
        dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm? = null,
        dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank? = null,
        dealBookingPaymentResultStripe: DealBookingPaymentResultStripe? = null
    ): String {
        // Each provider contributes a different field: reciept for RazorPay, orderid for Paytm,
        // transactionid for PashaBank, order_id for Stripe. For example, RazorPay reciept "r1"
        // with Stripe order_id "s1" gives "s1". With no result given, the key stays empty.
        var paymentKey = ""
        if (dealBookingPaymentResultRazorPay != null)
            paymentKey = dealBookingPaymentResultRazorPay.reciept
        if (dealBookingPaymentResultPaytm != null)
            paymentKey = dealBookingPaymentResultPaytm.orderid
        if (dealBookingPaymentResultPashaBank != null)
            paymentKey = dealBookingPaymentResultPashaBank.transactionid
        if (dealBookingPaymentResultStripe != null)
            paymentKey = dealBookingPaymentResultStripe.order_id

        return paymentKey
    }

    // When several results are given, the last non-null one in parameter order wins
    fun getPaymentKeyForStore(
        storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay? = null,
        storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm? = null,
        storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank? = null,
        storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe? = null
    ): String {
        // Same selection as getPaymentKeyForDeal, using the store result types and the same field
        // per provider.
        var paymentKey = ""
        if (storePurchasePaymentResultRazorPay != null)
            paymentKey = storePurchasePaymentResultRazorPay.reciept
        if (storePurchasePaymentResultPaytm != null)
            paymentKey = storePurchasePaymentResultPaytm.orderid
        if (storePurchasePaymentResultPashaBank != null)
            paymentKey = storePurchasePaymentResultPashaBank.transactionid
        if (storePurchasePaymentResultStripe != null)
            paymentKey = storePurchasePaymentResultStripe.order_id

        return paymentKey
    }

    fun isPaymentKeySameForDeal(
        context: Context,
        dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay? = null,
        dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm? = null,
        dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank? = null,
        dealBookingPaymentResultStripe: DealBookingPaymentResultStripe? = null
    ): Boolean {
        // The stored success key is the one written by setPaymentSuccessKeyForDeal.
        val paymentSuccessKeyForDeal = SharedPreferenceManager.getPaymentSuccessKeyForDeal(context)
        val paymentKey = getPaymentKeyForDeal(
            dealBookingPaymentResultRazorPay,
            dealBookingPaymentResultPaytm,
            dealBookingPaymentResultPashaBank,
            dealBookingPaymentResultStripe
        )

        // A blank key returns false before any comparison, so an empty key never matches, even
        // when the stored key is also empty. For example, all results null gives "" and false,
        // while stored "abc" with Stripe order_id "abc" gives true.
        if (paymentKey.isBlank())
            return false

        return paymentKey == paymentSuccessKeyForDeal

    }

    fun isPaymentKeySameForStore(
        context: Context,
        storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay? = null,
        storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm? = null,
        storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank? = null,
        storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe? = null
    ): Boolean {
        // The stored success key is the one written by setPaymentSuccessKeyForStore.
        val paymentSuccessKeyForStore = SharedPreferenceManager.getPaymentSuccessKeyForStore(context)
        val paymentKey = getPaymentKeyForStore(
            storePurchasePaymentResultRazorPay,
            storePurchasePaymentResultPaytm,
            storePurchasePaymentResultPashaBank,
            storePurchasePaymentResultStripe
        )

        // Same blank-key rule as the deal check: no payment result means false.
        if (paymentKey.isBlank())
            return false

        return paymentKey == paymentSuccessKeyForStore

    }

    /**
     * Storing the key of a finished deal payment makes a later isPaymentKeySameForDeal with the
     * same result return true.
     */
    fun setPaymentSuccessKeyForDeal(context: Context, key: String) {
        SharedPreferenceManager.setPaymentSuccessKeyForDeal(context, key)
    }

    /**
     * Storing the key of a finished store payment makes a later isPaymentKeySameForStore with the
     * same result return true.
     */
    fun setPaymentSuccessKeyForStore(context: Context, key: String) {
        SharedPreferenceManager.setPaymentSuccessKeyForStore(context, key)
    }

    /**
     * The declared return type is DealDynamicLinkResponse itself, not a RestResponse, as in the
     * deal and store variants below.
     */
    suspend fun createDynamicLinkForService(
        context: Context?,
        serviceseourl: String,
        serviceid: String
    ): DealDynamicLinkResponse {
        return apirequest {
                createDynamicLinkForServiceRequest(context!!,
                    serviceseourl,
                    serviceid,
                )
        }
    }

    /**
     * Same as createDynamicLinkForService, keyed by the deal's seo url and id.
     */
    suspend fun createDynamicLinkForDeal(
        context: Context?,
        dealseourl: String,
        dealid: String
    ): DealDynamicLinkResponse {
        return apirequest {
                createDynamicLinkForDealRequest(context!!,
                    dealseourl,
                    dealid,
                )
        }
    }

    /**
     * Same as createDynamicLinkForService, keyed by the store seo url and product id.
     */
    suspend fun createDynamicLinkForStore(
        context: Context?,
        storeseourl: String,
        productid: String
    ): DealDynamicLinkResponse {
        return apirequest {
                createDynamicLinkForStoreRequest(context!!,
                    storeseourl,
                    productid,
                )
        }
    }

    /**
     * Gives an empty list when nothing is stored.
     */
    fun getAvailableCities(context: Context): ArrayList<City> {
        return SharedPreferenceManager.getAvailableCities(context) ?: arrayListOf()
    }

    /**
     * A null list is passed straight on; saveAvaialbleCities decides what is stored for it.
     */
    fun saveAvailableCities(context: Context, cities: ArrayList<City>?) {
        SharedPreferenceManager.saveAvaialbleCities(context, cities)
    }

    /**
     * Coordinates and address are saved together; getNearbyAddress returns them as a Triple in the
     * same order.
     */
    fun saveNearbyAddress(context: Context, latitude: Double, longitude: Double, address: String?) {
        SharedPreferenceManager.saveNearbyAddress(context, latitude, longitude, address)
    }

    /**
     * Returns latitude, longitude and address as saved, or as last reset by clearNearbyAddress.
     */
    fun getNearbyAddress(context: Context): Triple<Double, Double, String?> {
        return SharedPreferenceManager.getNearbyAddressSaved(context)
    }

    /**
     * Clearing writes 0.0, 0.0 and an empty address rather than removing the entry, so a reader
     * sees those coordinates after a clear.
     */
    fun clearNearbyAddress(context: Context) {
        SharedPreferenceManager.saveNearbyAddress(context, 0.0, 0.0, "")
    }

    /**
     * Stored as JSON under NEAR_BY_CITY, separate from the user's chosen city under USER_CITY.
     */
    fun saveNearbyCity(context: Context, nearbycity: City) {
        val serialized: String = Gson().toJson(nearbycity)
        SharedPreferenceManager.putString(context, SharedPreferenceManager.NEAR_BY_CITY, serialized)
    }

    /**
     * There is no catch, so stored JSON Gson cannot parse throws here.
     */
    fun getNearbyCity(context: Context): City? {
        val serialized = SharedPreferenceManager.getString(context, SharedPreferenceManager.NEAR_BY_CITY)
        return Gson().fromJson(serialized, City::class.java)
    }

    /**
     * Writes an empty string rather than removing the entry.
     */
    fun clearNearbyCity(context: Context) {
        SharedPreferenceManager.putString(context, SharedPreferenceManager.NEAR_BY_CITY, "")
    }

    /**
     * Latitude and longitude go as Strings, and the body is a list of Strings. saveNearByProviders
     * keeps a local copy only if a caller passes the result there.
     */
    suspend fun getProviderListForNearByService(
        context: Context?,
        serviceid: String,
        latitude: String,
        longitude: String
    ): RestResponse<ArrayList<String>> {
        return apirequest {
            RetrofitClient.restApi(context)
                .getServicePartnerList(AUTH_KEY, UserSession.SESSION(context!!),
                    serviceid,
                    latitude,
                    longitude,
                )
        }
    }

    /**
     * Stores the provider list; getNearByProviders reads it back.
     */
    fun saveNearByProviders(context: Context, data: ArrayList<String>) {
        SharedPreferenceManager.saveNearByProviders(context, data)
    }

    /**
     * May return null; this wrapper adds no fallback, unlike getAvailableCities.
     */
    fun getNearByProviders(context: Context): ArrayList<String>? {
        return SharedPreferenceManager.getNearByProviders(context)
    }

    /**
     * Removes the stored provider list through SharedPreferenceManager.
     */
    fun clearNearByProviders(context: Context) {
        SharedPreferenceManager.clearNearByProviders(context)
    }

    fun saveUserAddressList(
        context: Context,
        addresslist: ArrayList<UserAddress>,
        isaddressnoneditable: Boolean
    ) {
        // Copies into an ArrayList<UserAddress?> to match SharedPreferenceManager's parameter
        // type. The flag is stored with the list and comes back as the second value of
        // getUserAddressList(context).
        SharedPreferenceManager.saveUserAddressList(context, ArrayList<UserAddress?>(addresslist), isaddressnoneditable)
    }

    fun getUserAddressList(context: Context): Pair<ArrayList<UserAddress>?, Boolean> {
        // Drops null entries and copies the rest into a new ArrayList. For example, stored [a,
        // null, b] with flag true gives ([a, b], true), while nothing stored gives (null, false).
        return SharedPreferenceManager.getUserSavedAddressList(context)?.let { Pair(it.first?.filterNotNull()?.let { list -> ArrayList(list) }, it.second) } ?: Pair(null, false)
    }

    fun clearUserAddressList(context: Context) {
        SharedPreferenceManager.clearUserSavedAddressList(context)
    }

    /**
     * A null list is not the same as clearing: it calls saveUnpaidOrdersWithNull, while
     * clearUnpaidOrders uses its own call.
     */
    fun saveUnpaidOrder(context: Context, unpaidorderlist: ArrayList<UnPaidOrder>?) {
        unpaidorderlist?.let {
            SharedPreferenceManager.saveUnpaidOrders(context, it)
        } ?: SharedPreferenceManager.saveUnpaidOrdersWithNull(context)
    }

    /**
     * Returns the list and flag exactly as SharedPreferenceManager gives them, with no fallback
     * for a missing list.
     */
    fun getUnpaidOrdersSaved(context: Context): Pair<ArrayList<UnPaidOrder>?, Boolean> {
        return SharedPreferenceManager.getUnpaidOrders(context)
    }

    /**
     * Removes the stored unpaid orders through SharedPreferenceManager's own clear call.
     */
    fun clearUnpaidOrders(context: Context) {
        SharedPreferenceManager.clearUnpaidOrders(context)
    }
}
