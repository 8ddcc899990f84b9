/*
 * Stores app state and cached server data in one Android SharedPreferences file, as primitives or
 * as Gson JSON strings under fixed string keys. Every accessor goes through getPreference, and
 * each save, get and clear trio for a value shares the same key. Cached screen data is paired with
 * a day stamp written by saveOfflineTiming, and its getters return it only when
 * getOfflineTimingValid matches that stamp to today. Redeem points, payment methods and unpaid
 * orders each keep a boolean "loaded" flag beside the JSON, so "fetched but empty" can be told
 * apart from "never fetched". Clearing writes an empty string instead of removing the key, and the
 * getters read that as no data.
 */
package callavan.com.callavan.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.model.OfflineType
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.RedeemPoint
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceListResponse
import callavan.com.callavan.data.model.ServiceRate
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toDoubleOrZero

object SharedPreferenceManager {

    /**
     * Used by getPreference when non-null; otherwise each call reopens the preferences file by
     * name.
     */
    var sharedpreferences: SharedPreferences? = null
    /**
     * Every value below is a literal preference key, so renaming a string leaves data saved under
     * the old key unreachable on existing installs.
     */
    val SERVICE_COUNTRY_LIST = "service country list"
    val USER_COUNTRY = "user country"
    val USER_COUNTRY_CONFIGURATION = "user country configuration"
    val USER_CITY = "user city"
    val USER_LANGUAGE="user language"
    val SESSION_KEY = "session key"
    val SESSION_KEY_TEMP = "session key temp"
    val FIREBASE_TOKEN= "firebase token"
    val LOGIN_USER = "login user"
    val REFER_CODE = "refer code"
    val DEAL_BOOKING_DATA_SAVED = "deal booking data"
    val DEAL_CATEGORY_ID_SELECTED = "deal category id selected"
    val DEAL_CATEGORY_TYPE_ID_SELECTED = "deal category type id selected"
    val STORE_BOOKING_DATA_SAVED = "store booking data"
    val CART_DATA = "cart data"
    val SHOW_STORE = "show store"

    val PAYMENT_SUCCESS_KEY_DEAL = "payment success key deal"
    val PAYMENT_SUCCESS_KEY_STORE = "payment success key store"

    val REFER_DEAL_ID = "refer deal id"
    val REFER_SERVICE_ID = "refer service id"

    val AVAILABLE_CITIES = "available cities"

    val NEAR_BY_LATITUDE = "nearby latitude"
    val NEAR_BY_LONGITUDE = "near by longitude"
    val NEAR_BY_ADDRESS = "nearby address"
    val NEAR_BY_CITY = "near by city"
    val NEAR_BY_PROVIDERS = "near by providers"

    val HOME_RESPONSE = "home response"
    val SERVICE_LIST_RESPONSE = "service list response"
    val STORE_CATEGORIES_LIST_RESPONSE = "store categories list response"
    val STORE_PRODUCTS_LIST_RESPONSE = "store products list response"
    val DEAL_TYPES_RESPONSE= "deal types response"
    val DEAL_MODES_RESPONSE = "deal modes response"
    val DEAL_LIST_RESPONSE = "deal list response"

    /**
     * Each of these keys holds the day stamp from getCalendarString for one OfflineType;
     * saveOfflineTiming and getOfflineTimingValid map the type to its key.
     */
    val HOME_LAST_UPDATED = "home last updated"
    val SERVICE_LAST_UPDATED = "service last updated"
    val STORE_CATEGORIES_LAST_UPDATED = "store categories last updated"
    val STORE_PRODUCTS_LAST_UPDATED = "store products last updated"
    val DEAL_TYPE_LAST_UPDATED = "deal type last updated"
    val DEAL_MODE_LAST_UPDATED = "deal mode last updated"
    val DEAL_LIST_LAST_UPDATED = "deal list last updated"

    val USER_ADDRESS_LIST = "user address list"
    val IS_ADDRESS_NON_EDITABLE = "is user address non editable"

    val SERVICE_DETAILS = "service details"
    val SERVICE_REDEEM_POINT = "service redeem point"
    val SERVICE_PAYMENT_METHODS = "service payment methods"

    /**
     * These flags tell "loaded with no data" apart from "not loaded": the WithNull savers set the
     * flag to true with an empty string, and the clear methods set it to false.
     */
    val SERVICE_REDEEM_POINT_LOADED = "service redeempoint loaded"
    val SERVICE_PAYMENT_METHODS_LOADED = "service payment methods loaded"
    val UNPAID_ORDERS = "unpaid orders"
    val UNPAID_ORDERS_LOADED = "unpaid orders loaded"
    val SERVICE_RATES_SAVED = "service rates saved"

    /**
     * Opens the file named by Constants.SHARED_PREF_NAME in MODE_PRIVATE, so every caller in this
     * object reads and writes the same store.
     */
    fun getPreference(context: Context): SharedPreferences {
        return sharedpreferences
            ?: context.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returns 0 when the key is absent.
     */
    fun getInt(context: Context, key: String): Int {
        val sharedPreferences = getPreference(context)
        return sharedPreferences.getInt(key, 0)
    }

    /**
     * Returns false when the key is absent, so a flag that was never written reads as "not
     * loaded".
     */
    fun getBoolean(context: Context, key: String): Boolean {
        val sharedPreferences = getPreference(context)
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * The elvis turns a null from getString into "", so callers always get a non-null string and
     * treat "" as "nothing stored".
     */
    fun getString(context: Context, key: String): String {
        val sharedPreferences = getPreference(context)
        return sharedPreferences.getString(key, "") ?: ""
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        val sharedPreferences = getPreference(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Uses commit, which writes to disk synchronously before returning; the boolean result is
     * ignored.
     */
    fun putString(context: Context, key: String, value: String) {
        val sharedPreferences = getPreference(context)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Uses apply, which updates memory at once and writes to disk in the background; a getString
     * right after still sees the new value.
     */
    fun putStringAsync(context: Context, key: String, value: String) {
        val sharedPreferences = getPreference(context)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putInt(context: Context, key: String, value: Int) {
        val sharedPreferences = getPreference(context)
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * A null user leaves the stored user unchanged instead of clearing it.
     */
    fun saveUser(context: Context, user: User?) {
        user?.let {
            val json = Gson().toJson(user)
            putString(context, LOGIN_USER, json)
        }
    }

    /**
     * After clearUser stores "", Gson returns null for the empty input, so this returns null;
     * there is no catch, so a parse exception reaches the caller.
     */
    fun getUser(context: Context): User? {
        val loginUser: String = getString(context, LOGIN_USER)
        return Gson().fromJson(loginUser, User::class.java)
    }

    /**
     * The whole cart is serialized as one JSON array and replaces any earlier cart.
     */
    fun saveCart(context: Context, cartlist:ArrayList<Cart>) {
        val json = Gson().toJson(cartlist)
        putString(context, CART_DATA, json)
    }


    /**
     * A TypeToken is needed because the list's element type is erased at runtime; "" or an
     * unparsable string both give null.
     */
    fun getCart(context: Context): ArrayList<Cart>? {
        val cartdata: String = getString(context, CART_DATA)
        return try {
            val objectType = object : TypeToken<ArrayList<Cart>>() {}.type
            Gson().fromJson(cartdata, objectType)
        }catch (e:Exception){
            null
        }
    }

    /**
     * Overwrites the user, the booking data, the cart and both payment success keys with "", which
     * is six synchronous commits; every other key, including the session keys, is left as is.
     */
    fun clearUser(context: Context) {
        putString(context, LOGIN_USER, "")
        putString(context, DEAL_BOOKING_DATA_SAVED, "")
        putString(context, STORE_BOOKING_DATA_SAVED, "")
        putString(context, CART_DATA, "")
        putString(context, PAYMENT_SUCCESS_KEY_DEAL, "")
        putString(context, PAYMENT_SUCCESS_KEY_STORE, "")
    }

    fun setPaymentSuccessKeyForDeal(context: Context, key: String) {
        putString(context, PAYMENT_SUCCESS_KEY_DEAL, key)
    }

    fun getPaymentSuccessKeyForDeal(context: Context): String {
        return getString(context, PAYMENT_SUCCESS_KEY_DEAL)
    }

    fun setPaymentSuccessKeyForStore(context: Context, key: String) {
        putString(context, PAYMENT_SUCCESS_KEY_STORE, key)
    }

    fun getPaymentSuccessKeyForStore(context: Context): String {
        return getString(context, PAYMENT_SUCCESS_KEY_STORE)
    }

    /**
     * An empty or unparsable value gives null.
     */
    fun getAvailableCities(context: Context): ArrayList<City>? {
        val data: String = getString(context, AVAILABLE_CITIES)
        return try {
            val objectType = object : TypeToken<ArrayList<City?>?>() {}.type
            Gson().fromJson(data, objectType)
        }catch (e:Exception){
            null
        }

    }

    /**
     * A null list is serialized as the JSON text null, which getAvailableCities parses back to
     * null.
     */
    fun saveAvaialbleCities(context: Context, cities: ArrayList<City>?) {
        val json = Gson().toJson(cities)
        putString(context, AVAILABLE_CITIES, json)
    }

    /**
     * Stores the three values only when address is non-null; the coordinates are saved as text, so
     * 12.5 is stored as "12.5".
     */
    fun saveNearbyAddress(context: Context, latitude:Double, longitude:Double, address: String?) {
        address?.let {
            putString(context, NEAR_BY_LATITUDE, latitude.toString())
            putString(context, NEAR_BY_LONGITUDE, longitude.toString())
            putString(context, NEAR_BY_ADDRESS, address)
        }
    }

    fun getNearbyAddressSaved(context: Context): Triple<Double, Double, String> {
        val latitude = getString(context, NEAR_BY_LATITUDE).toDoubleOrZero()
        val longitude = getString(context, NEAR_BY_LONGITUDE).toDoubleOrZero()
        val address = getString(context, NEAR_BY_ADDRESS)
        return Triple(latitude, longitude, address)
    }

    fun saveNearByProviders(context: Context, providers:ArrayList<String>){
        val jsonData = Gson().toJson(providers)
        putString(context = context, NEAR_BY_PROVIDERS, jsonData)
    }
    /**
     * After clearNearByProviders this returns null because Gson yields null for ""; unlike the
     * cached-data getters, it has no catch around the parse.
     */
    fun getNearByProviders(context: Context):ArrayList<String>?{
        val data =  getString(context, NEAR_BY_PROVIDERS)
        return Gson().fromJson(data, object : TypeToken<ArrayList<String>>(){}.type)

    }
    fun clearNearByProviders(context: Context){
        putString(context, NEAR_BY_PROVIDERS, "")
    }


    /**
     * Returns null in three cases: the day stamp is not today's, the data was cleared to "" (Gson
     * gives null), or the parse throws.
     */
    fun getHomeData(context: Context): HomeResponse? {
        return try {
            if (getOfflineTimingValid(context, OfflineType.HOME)) {
                val data: String = getString(context, HOME_RESPONSE)
                Gson().fromJson(data, HomeResponse::class.java)
            } else null
        }catch (e:Exception){
            null
        }

    }

    /**
     * The JSON is written before the day stamp, and both use apply.
     */
    fun saveHomeData(context: Context, homeResponse: HomeResponse) {
        val json = Gson().toJson(homeResponse)
        putStringAsync(context, HOME_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.HOME)
    }

    /**
     * Only the JSON is cleared and the day stamp stays, so getHomeData still passes the day check
     * and then returns null from parsing "".
     */
    fun clearHomeData(context: Context){
        putStringAsync(context, HOME_RESPONSE, "")
    }

    /**
     * Works like getHomeData, using the SERVICE day stamp.
     */
    fun getServiceListData(context: Context): ServiceListResponse? {
        return try {
            if (getOfflineTimingValid(context, OfflineType.SERVICE)) {
                val data: String = getString(context, SERVICE_LIST_RESPONSE)
                Gson().fromJson(data, ServiceListResponse::class.java)
            }else null
        }catch (e:Exception){
            null
        }

    }

    /**
     * Saves the response and stamps OfflineType.SERVICE with today.
     */
    fun saveServiceListData(context: Context, serviceListResponse: ServiceListResponse) {
        val json = Gson().toJson(serviceListResponse)
        putStringAsync(context, SERVICE_LIST_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.SERVICE)
    }

    fun clearServiceListData(context: Context ){
        putStringAsync(context, SERVICE_LIST_RESPONSE, "")
    }

    /**
     * Works like getHomeData, using the STORE_CATEGORIES day stamp and a TypeToken for the list
     * type.
     */
    fun getStoreCategoriesListData(context: Context): ArrayList<StoreCategory>? {
        return try {
            if (getOfflineTimingValid(context, OfflineType.STORE_CATEGORIES)) {
                val data: String = getString(context, STORE_CATEGORIES_LIST_RESPONSE)
                Gson().fromJson(data, object : TypeToken<ArrayList<StoreCategory>>(){}.type)
            }else null
        }catch (e:Exception){
            null
        }

    }

    /**
     * Saves the categories and stamps OfflineType.STORE_CATEGORIES with today.
     */
    fun saveStoreCategoriesListData(context: Context, storecategorieslistdata: ArrayList<StoreCategory>) {
        val json = Gson().toJson(storecategorieslistdata)
        putStringAsync(context, STORE_CATEGORIES_LIST_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.STORE_CATEGORIES)
    }

    fun clearStoreCategoriesListData(context: Context ){
        putStringAsync(context, STORE_CATEGORIES_LIST_RESPONSE, "")
    }

    /**
     * Works like getHomeData, using the STORE_PRODUCTS day stamp.
     */
    fun getStoreProductsData(context: Context): StoreHomeResponse? {
        return try {
            if (getOfflineTimingValid(context, OfflineType.STORE_PRODUCTS)) {
                val data: String = getString(context, STORE_PRODUCTS_LIST_RESPONSE)
                Gson().fromJson(data, StoreHomeResponse::class.java)
            }else null
        }catch (e:Exception){
            null
        }

    }

    /**
     * Saves the products and stamps OfflineType.STORE_PRODUCTS with today.
     */
    fun saveStoreProductsData(context: Context, storehomeresponse: StoreHomeResponse) {
        val json = Gson().toJson(storehomeresponse)
        putStringAsync(context, STORE_PRODUCTS_LIST_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.STORE_PRODUCTS)
    }

    fun clearStoreProductsData(context: Context){
        putStringAsync(context, STORE_PRODUCTS_LIST_RESPONSE, "")
    }

    /**
     * Works like getHomeData, using the DEAL_TYPE day stamp.
     */
    fun getDealTypes(context: Context): ArrayList<DealType>? {
        return try {
            if (getOfflineTimingValid(context, OfflineType.DEAL_TYPE)) {
                val data: String = getString(context, DEAL_TYPES_RESPONSE)
                Gson().fromJson(data, object : TypeToken<ArrayList<DealType>>(){}.type)
            }else null
        }catch (e:Exception){
            null
        }

    }
    /**
     * Saves the deal types and stamps OfflineType.DEAL_TYPE with today.
     */
    fun saveDealTypes(context: Context, dealtypes:ArrayList<DealType>){
        val json = Gson().toJson(dealtypes)
        putStringAsync(context, DEAL_TYPES_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.DEAL_TYPE)
    }
    fun clearDealTypes(context: Context){
        putStringAsync(context, DEAL_TYPES_RESPONSE, "")
    }

    /**
     * Works like getHomeData, using the DEAL_MODE day stamp.
     */
    fun getDealModes(context: Context):ArrayList<DealMode>?{
        return try {
            if (getOfflineTimingValid(context, OfflineType.DEAL_MODE)) {
                val data: String = getString(context, DEAL_MODES_RESPONSE)
                Gson().fromJson( data , object : TypeToken<ArrayList<DealMode>>(){}.type)
            }else null
        }catch (e:Exception){
            null
        }
    }
    /**
     * Saves the deal modes and stamps OfflineType.DEAL_MODE with today.
     */
    fun saveDealModes(context: Context, dealmodes:ArrayList<DealMode>){
        val json = Gson().toJson(dealmodes)
        putStringAsync(context, DEAL_MODES_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.DEAL_MODE)
    }
    fun clearDealModes(context: Context){
        putStringAsync(context, DEAL_MODES_RESPONSE, "")
    }

    /**
     * Works like getHomeData, using the DEAL_LIST day stamp.
     */
    fun getDealListData(context: Context): DealListResponse? {
        return try {
            if (getOfflineTimingValid(context, OfflineType.DEAL_LIST)) {
                val data: String = getString(context, DEAL_LIST_RESPONSE)
                Gson().fromJson(data, DealListResponse::class.java)
            }else null
        }catch (e:Exception){
            null
        }

    }

    /**
     * Saves the deal list and stamps OfflineType.DEAL_LIST with today.
     */
    fun saveDealListData(context: Context, dealListResponse: DealListResponse) {
        val json = Gson().toJson(dealListResponse)
        putStringAsync(context, DEAL_LIST_RESPONSE, json)
        saveOfflineTiming(context, OfflineType.DEAL_LIST)
    }

    fun clearDealListData(context: Context ){
        putStringAsync(context, DEAL_LIST_RESPONSE, "")
    }

    /**
     * Writes today's stamp under the last-updated key for the given type; the when is an
     * expression, so adding an OfflineType value requires a matching branch here and in
     * getOfflineTimingValid.
     */
    fun saveOfflineTiming(context: Context, offlineType: OfflineType){
        val date = getCalendarString()
        val PREFERENCE_KEY_FOR_LAST_UPDATED = when(offlineType){
            OfflineType.HOME -> HOME_LAST_UPDATED
            OfflineType.SERVICE -> SERVICE_LAST_UPDATED
            OfflineType.STORE_CATEGORIES -> STORE_CATEGORIES_LAST_UPDATED
            OfflineType.STORE_PRODUCTS -> STORE_PRODUCTS_LAST_UPDATED
            OfflineType.DEAL_TYPE -> DEAL_TYPE_LAST_UPDATED
            OfflineType.DEAL_MODE -> DEAL_MODE_LAST_UPDATED
            OfflineType.DEAL_LIST -> DEAL_LIST_LAST_UPDATED
        }
        putStringAsync(context, PREFERENCE_KEY_FOR_LAST_UPDATED, date)
        Log.d("TIMED_OFFLINE_SET", date)
    }

    // Cached data counts as valid only on the day it was saved
    fun getOfflineTimingValid(context: Context, offlineType: OfflineType):Boolean{
        // Example: a stamp saved as "2024-2-5" compared on a day that gives "2024-2-6" returns
        // false, so the matching getter returns null; a stamp never saved reads as "" and never
        // matches a date.
        val date = getCalendarString()
        val PREFERENCE_KEY_FOR_LAST_UPDATED = when(offlineType){
            OfflineType.HOME -> HOME_LAST_UPDATED
            OfflineType.SERVICE -> SERVICE_LAST_UPDATED
            OfflineType.STORE_CATEGORIES -> STORE_CATEGORIES_LAST_UPDATED
            OfflineType.STORE_PRODUCTS -> STORE_PRODUCTS_LAST_UPDATED
            OfflineType.DEAL_TYPE -> DEAL_TYPE_LAST_UPDATED
            OfflineType.DEAL_MODE -> DEAL_MODE_LAST_UPDATED
            OfflineType.DEAL_LIST -> DEAL_LIST_LAST_UPDATED
        }
        val saved = getString(context, PREFERENCE_KEY_FOR_LAST_UPDATED)
        Log.d("TIMED_OFFLINE_GET", saved)
        return date.trim() == saved.trim()
    }

    private fun getCalendarString():String{
        val cal = Calendar.getInstance()
        // Builds a day stamp from the year, the zero-based Calendar.MONTH and the day of the month,
        // separated by "-". For example, 5 March 2024 gives "2024-2-5" and 11 January 2024
        // gives "2024-0-11".
        return "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH)}-${cal.get(Calendar.DATE)}"
    }

    /**
     * The list and the editable flag are written by two separate apply calls.
     */
    fun saveUserAddressList(context: Context, customeraddresslist:ArrayList<UserAddress?>, isaddressnoneditable:Boolean){
        val json = Gson().toJson(customeraddresslist)
        putStringAsync(context = context, USER_ADDRESS_LIST, json)
        putBoolean(context, IS_ADDRESS_NON_EDITABLE, isaddressnoneditable)
    }

    /**
     * The flag defaults to false when it was never saved; any exception while parsing makes the
     * whole result null.
     */
    fun getUserSavedAddressList(context: Context):Pair<ArrayList<UserAddress?>,Boolean>? {
        return try {

        val data = getString(context = context, USER_ADDRESS_LIST)
        val list = Gson().fromJson<ArrayList<UserAddress?>>(data, object :TypeToken<ArrayList<UserAddress?>>(){}.type)
        val isaddressnoneditable = getBoolean(context, IS_ADDRESS_NON_EDITABLE)
        return Pair(list,isaddressnoneditable)}catch(e:Exception){
            return null
        }
    }
    /**
     * Resets the flag to false along with the list, so a later read does not keep an old
     * non-editable setting.
     */
    fun clearUserSavedAddressList(context: Context){
        putStringAsync(context, USER_ADDRESS_LIST, "")
        putBoolean(context, IS_ADDRESS_NON_EDITABLE, false)
    }

    fun saveServiceDetails(context: Context, serviceDetails: ServiceDetails){
        val jsonData = Gson().toJson(serviceDetails)
        putStringAsync(context = context, SERVICE_DETAILS, jsonData)
    }

    /**
     * Null when nothing is saved: Gson yields null for the "" left by clearServiceDetails.
     */
    fun getServiceDetails(context: Context):ServiceDetails?{
        val data = getString(context, SERVICE_DETAILS)
        return Gson().fromJson(data, ServiceDetails::class.java)
    }

    fun clearServiceDetails(context: Context){
        putStringAsync(context, SERVICE_DETAILS, "")
    }

    /**
     * The loaded flag is set before the JSON; if serialization throws, both are reset through
     * clearRedeemPoint.
     */
    fun saveRedeemPoint(context: Context, redeemPoint: RedeemPoint){
        try{
            val jsonData = Gson().toJson(redeemPoint)
            putBoolean(context, SERVICE_REDEEM_POINT_LOADED, true)
            putStringAsync(context = context, SERVICE_REDEEM_POINT, jsonData)
        }catch (e:Exception){
            clearRedeemPoint(context)
        }
    }

    /**
     * The pair is (parsed point or null, loaded flag), so (null, true) means it was loaded with
     * nothing to show. A parse failure also wipes the stored value and returns (null, false).
     */
    fun getRedeemPoint(context: Context):Pair<RedeemPoint?, Boolean>{
        return try {
            val data =  getString(context, SERVICE_REDEEM_POINT)
            val gotPoint = getBoolean(context, SERVICE_REDEEM_POINT_LOADED)
            Pair(Gson().fromJson(data, RedeemPoint::class.java), gotPoint)
        }catch (e:java.lang.Exception){
            clearRedeemPoint(context)
            Pair(null, false)
        }
    }

    /**
     * Exceptions are swallowed, so clearing never fails toward the caller.
     */
    fun clearRedeemPoint(context: Context){
        try{
            putBoolean(context, SERVICE_REDEEM_POINT_LOADED, false)
            putStringAsync(context, SERVICE_REDEEM_POINT, "")
        }catch (e:java.lang.Exception){

        }

    }

    /**
     * Follows saveRedeemPoint: the flag is set first, then the JSON, and a failure clears both.
     */
    fun savePaymentMethods(context: Context, paymentMethods: PaymentMethods){
        try{
            val jsonData = Gson().toJson(paymentMethods)
            putBoolean(context, SERVICE_PAYMENT_METHODS_LOADED, true)
            putStringAsync(context = context, SERVICE_PAYMENT_METHODS, jsonData)
        }catch (e: java.lang.Exception){
            clearPaymentMethods(context)
        }
    }

    /**
     * Marks payment methods as loaded with no data, so getPaymentMethods returns (null, true).
     */
    fun savePaymentMethodsWithNull(context: Context){
        try{
            putBoolean(context, SERVICE_PAYMENT_METHODS_LOADED, true)
            putStringAsync(context = context, SERVICE_PAYMENT_METHODS, "")
        }catch (e: java.lang.Exception){
            clearPaymentMethods(context)
        }
    }

    /**
     * Unlike getRedeemPoint, a parse failure returns (null, false) without clearing the stored
     * value.
     */
    fun getPaymentMethods(context: Context):Pair<PaymentMethods?, Boolean>{
        try {
            val data =  getString(context, SERVICE_PAYMENT_METHODS)
            val gotPayment = getBoolean(context, SERVICE_PAYMENT_METHODS_LOADED)
            return Pair(Gson().fromJson(data, PaymentMethods::class.java), gotPayment)
        }catch (e: java.lang.Exception){
            return Pair(null, false)
        }

    }

    /**
     * Exceptions are swallowed, as in clearRedeemPoint.
     */
    fun clearPaymentMethods(context: Context){
        try {
            putBoolean(context, SERVICE_PAYMENT_METHODS_LOADED, false)
            putStringAsync(context, SERVICE_PAYMENT_METHODS, "")
        }catch (e: java.lang.Exception){

        }

    }

    /**
     * Follows saveRedeemPoint: the flag is set first, then the JSON, and a failure clears both.
     */
    fun saveUnpaidOrders(context: Context, unpaidorders:ArrayList<UnPaidOrder>){
        try {
            val jsonData = Gson().toJson(unpaidorders)
            putBoolean(context, UNPAID_ORDERS_LOADED, true)
            putStringAsync(context = context, UNPAID_ORDERS, jsonData)
        }catch (e:java.lang.Exception){
            clearUnpaidOrders(context)
        }
    }

    /**
     * Marks unpaid orders as loaded with none, so getUnpaidOrders returns (null, true).
     */
    fun saveUnpaidOrdersWithNull(context: Context){
        try {
            putBoolean(context, UNPAID_ORDERS_LOADED, true)
            putStringAsync(context = context, UNPAID_ORDERS, "")
        }catch (e:java.lang.Exception){
            clearUnpaidOrders(context)
        }
    }

    /**
     * The pair is (orders or null, loaded flag); a parse failure clears both keys and returns
     * (null, false).
     */
    fun getUnpaidOrders(context: Context):Pair<ArrayList<UnPaidOrder>?, Boolean>{
        return try {
            val gotchange =  getBoolean(context, UNPAID_ORDERS_LOADED)
            val data = getString(context, UNPAID_ORDERS)
            Pair(Gson().fromJson(data, object :TypeToken<ArrayList<UnPaidOrder>>(){}.type),  gotchange)
        }catch(e:Exception){
            clearUnpaidOrders(context)
            Pair(null, false)
        }
    }

    /**
     * Unlike the other clear methods, this has no try, so an exception here reaches the caller.
     */
    fun clearUnpaidOrders(context: Context){
        putStringAsync(context, UNPAID_ORDERS, "")
        putBoolean(context, UNPAID_ORDERS_LOADED, false)
    }

    /**
     * Reads the whole stored list, or starts an empty one when nothing is saved, and then collects
     * every entry that isSame treats as matching the new rate.
     */
    fun saveServiceRate(context: Context, serviceRate: ServiceRate){
        val databefore = getString(context, SERVICE_RATES_SAVED)
        var datalist = Gson().fromJson<ArrayList<ServiceRate>>(databefore, object : TypeToken<ArrayList<ServiceRate>>(){}.type)
        datalist = datalist ?: ArrayList()
        val same = ArrayList<ServiceRate>()
        for (rate in datalist){
            if (serviceRate.isSame(rate)){
                same.add(rate)
            }
        }
        // When a match exists, the first entry isSame matches to same[0] is replaced and any later
        // duplicates stay; if none matches, the rate is appended. Example: stored [A, B] with a
        // new rate matching B gives [A, new].
        if (same.isNotEmpty()){
            val position = datalist.indexOfFirst { same[0].isSame(it) }
            if (position >= 0){
                datalist[position] = serviceRate
            }else{
                datalist.add(serviceRate)
            }
        }else {
            datalist.add(serviceRate)
        }

        // The full list is written back with a synchronous commit, so each call rewrites every
        // stored rate.
        val json = Gson().toJson(datalist)
        putString(context, SERVICE_RATES_SAVED, json)
    }

    fun clearServiceRate(context: Context){
        putString(context, SERVICE_RATES_SAVED, "")
    }

    /**
     * Returns the first stored rate that matches the service id, date and time through isSame, or
     * null when nothing is saved or nothing matches; parse errors are not caught.
     */
    fun getServiceRate(context: Context, serviceid:String, date:String, time:String):ServiceRate?{
        val data = getString(context, SERVICE_RATES_SAVED)
        val datalist = Gson().fromJson<ArrayList<ServiceRate>>(data, object : TypeToken<ArrayList<ServiceRate>>(){}.type)
        if (datalist != null) {
            for (rate in datalist){
                if (rate.isSame(serviceid, date, time)){
                    return rate
                }
            }
            return null
        }
        return null
    }
}
