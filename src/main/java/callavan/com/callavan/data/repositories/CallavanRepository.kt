/*
 * Fetches the app's server data and keeps a local cache of some of it. The *Request methods build
 * a Retrofit client and call one API endpoint each. The one-line wrappers pass those calls through
 * apirequest and return its RestResponse. The *FromAvailableSource methods check
 * SharedPreferenceManager first: on a hit they wait, then wrap the cached data in a synthetic
 * success response; on a miss they fetch, save on success and return the network result. Cached
 * data is kept until clearOfflineData, and the save/get/clear pass-throughs at the end handle
 * values that callers store directly.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.CountryConfiguration
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.PromoCodeResult
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.RedeemPoint
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceListResponse
import callavan.com.callavan.data.model.ServiceRate
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.data.preferences.SharedPreferenceManager
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.clearAndAdd
import callavan.com.callavan.utils.toIntOrZero
import kotlinx.coroutines.delay

// Basic auth header sent with every API request
private const val AUTHORIZATION_KEY = "Basic <API_CREDENTIALS>"

/**
 * Each *Request call builds a fresh client and adds the auth header and session. Responses are returned
 * unchecked, so callers must check the status and body.
 *
 * Each API call is wrapped in apirequest from SafeApiRequest. The *FromAvailableSource methods
 * read from the SharedPreferenceManager cache first and return a Boolean that is true when the
 * result came from that cache.
 */
class CallavanRepository : SafeApiRequest() {

    /**
     * When sessionkeytemp is non-null it is sent as the session instead of the one stored through
     * UserSession; the client is built from context, and getCountryConfiguration takes this path
     * when it has no usable base URL.
     */
    suspend fun countryConfigurationRequest(
        context: Context,
        sessionkeytemp: String? = null,
        countryid:Int
    ):
            Response<RestResponse<CountryConfiguration>> {
        val restApi = RetrofitClient.restApi(context)
        // The country id is sent as an Int here, while addOrderRequest takes countryid as a
        // String.
        return restApi.getCountryConfiguration(
            AUTHORIZATION_KEY,
            if(sessionkeytemp!=null) sessionkeytemp else UserSession.SESSION(context),
            countryid
        )
    }

    /**
     * Builds the client from an explicit base URL with no context, yet still reads the stored
     * session through context when sessionkeytemp is null. Because baseurl comes first, positional
     * calls cannot reach countryConfigurationRequest by mistake.
     */
    suspend fun countryConfigurationBaseUrlRequest(
        baseurl:String,
        sessionkeytemp: String? = null,
        context: Context,
        countryid:Int
    ):
            Response<RestResponse<CountryConfiguration>> {
        // Passing null as the context builds the client from baseurl alone; context is still
        // required because the stored-session fallback reads through it.
        val restApi = RetrofitClient.restApi(null, baseurl)
        return restApi.getCountryConfiguration(
            AUTHORIZATION_KEY,
            if(sessionkeytemp!=null) sessionkeytemp else UserSession.SESSION(context),
            countryid
        )
    }

    /**
     * Every parameter after context is a String, and all are forwarded to bookService strictly by
     * position, so the order here, in bookService and in addOrder must stay in step; the compiler
     * will not catch two swapped fields.
     */
    suspend fun addOrderRequest(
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
        // Unlike the country configuration calls, this always reads the session from UserSession
        // and has no override parameter.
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

    /**
     * The response data type is Unit, so callers get only the status and the other RestResponse
     * fields back.
     */
    suspend fun applyPromoCodesRequest(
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

    suspend fun applyStorePromoCodesRequest(
        context: Context,
        customerid:String,
        promocode:String
    ):
            Response<RestResponse<Unit>> {
        val restApi = RetrofitClient.restApi(context)
        // The last field is always sent as the fixed string "0"; callers of
        // applyStorePromoCodesRequest cannot change it.
        return restApi.applyStorePromoCodes(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            customerid,
            promocode,
            "0"
        )
    }

    /**
     * The order here is promocode, dealid, subtotal, while the applyDealPromoCode wrapper near the
     * end takes dealid before promocode and reorders them when it calls this method.
     */
    suspend fun applyDealPromoCodeRequest(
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

    /**
     * Both rating and joboyrating are forwarded as the given strings with no checks here; the
     * response data is a Boolean.
     */
    suspend fun addFeedbackRequest(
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

    suspend fun dealCategoriesRequest(
        context: Context,
        typeid:String
    ):
            Response<RestResponse<ArrayList<DealCategory>>> {
        val restApi = RetrofitClient.restApi(context)
        // Also sends the user's language from UserSession after the type id.
        return restApi.getDealCategories(
            AUTHORIZATION_KEY,
            UserSession.SESSION(context),
            typeid,
            UserSession.LANGUAGE(context)
        )
    }

    // <editor-fold defaultstate="collapsed" desc="welcomei">

    suspend fun loadCountries(context: Context, baseurl: String? = null, sessionkeytemp: String? = null): RestResponse<ArrayList<Country>> {
        // A blank base URL counts the same as null: for "  " isBlank is true and the context-built
        // client is used, and only a non-blank string switches to the base-URL request;
        // sessionkeytemp is forwarded on both branches.
        return if (baseurl == null || baseurl.isBlank()) {
            apirequest { loadCountriesRequest(context, sessionkeytemp) }
        } else {
            apirequest { loadCountriesBaseUrlRequest(baseurl, sessionkeytemp, context) }
        }
    }

    /**
     * Makes the same base-URL choice as loadCountries; note that the two request variants take
     * context and sessionkeytemp in different positions.
     */
    suspend fun loadCities(context: Context, countryid: String, baseurl: String? = null, sessionkeytemp: String? = null): RestResponse<ArrayList<City>> {
        return if (baseurl == null || baseurl.isBlank()) {
            apirequest { loadCitiesRequest(context, sessionkeytemp, countryid) }
        } else {
            apirequest { loadCitiesBaseUrlRequest(baseurl, sessionkeytemp, context, countryid) }
        }
    }

    /**
     * Example: baseurl null leads to countryConfigurationRequest(context, sessionkeytemp,
     * countryid), while a non-blank baseurl leads to countryConfigurationBaseUrlRequest(baseurl,
     * sessionkeytemp, context, countryid).
     */
    suspend fun getCountryConfiguration(context: Context, countryid: Int, baseurl: String? = null, sessionkeytemp: String? = null): RestResponse<CountryConfiguration> {
        return if (baseurl == null || baseurl.isBlank()) {
            apirequest { countryConfigurationRequest(context, sessionkeytemp, countryid) }
        } else {
            apirequest { countryConfigurationBaseUrlRequest(baseurl, sessionkeytemp, context, countryid) }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="server">

    suspend fun getServiceDetails(context: Context, serviceid: String) = apirequest { serviceDetailsRequest(context, serviceid) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="home F0">

    suspend fun getHomeDataFromAvailableSource(context: Context, cityid: String, userid: String): Pair<Boolean, RestResponse<HomeResponse>> {
        // Whenever SharedPreferenceManager holds home data, cityid and userid are ignored and no
        // request is made, so the cached copy keeps coming back until clearOfflineData removes it.
        val offlineResponse = getHomeDataFromOffline(context)

        if (offlineResponse != null) {
            // A cache hit still suspends the caller for Constants.OFFLINE_DELAY; kotlinx delay is
            // cancellable, so a cancelled caller gets a CancellationException here instead of the
            // data.
            delay(Constants.OFFLINE_DELAY)
            // The synthetic response carries status SUCCESS, the cached data and null in its other
            // four fields, so the status cannot tell it apart from a network result; the true flag
            // is the only marker.
            return Pair(
                true,
                RestResponse(RetrofitClient.SUCCESS, offlineResponse, null, null, null, null)
            )
        }

        // This runs only on an empty cache, and the apirequest result is returned as it is, even
        // on failure, paired with false.
        val response = getHomeData(context, cityid, userid)

        if (response.status == RetrofitClient.SUCCESS) {
            // The cast yields the same object held in response.data, so every change below also
            // shows in the response returned to the caller, not only in the saved copy.
            val data = response.data as HomeResponse
            // The city name comes from the locally stored user city through a new UserRepository;
            // when that is null, the server's cityname is left unchanged.
            val city: City? = UserRepository().getUserCity(context)
            city?.let { data.cityname = it.cityName }
            val featuredService = data.featuredservice
            // Splits featuredservice on isCategoryPricingEnabled; with the opposite filter below,
            // each item lands in exactly one of the two lists.
            val enabledItems = featuredService.filter { it.isCategoryPricingEnabled }
            // services with category pricing are ordered by their order number
            val sortedItems = enabledItems.sortedWith { o1, o2 ->
                val orderNo1 = o1.order_no.toIntOrZero()
                val orderNo2 = o2.order_no.toIntOrZero()
                // sortedWith is stable, so items with equal order numbers keep their server order;
                // order_no values "3", "1" and "2" come out as 1, 2, 3.
                orderNo1.compareTo(orderNo2)
            }
            val disabledItems = featuredService.filter { !it.isCategoryPricingEnabled }
            // Creating an empty list when the field is null is what keeps the !! below from
            // throwing.
            if (data.featuredservicewithcategorypricing == null) data.featuredservicewithcategorypricing =
                arrayListOf()

            val updatedList = data.featuredservicewithcategorypricing!!
            // The sorted enabled items go into featuredservicewithcategorypricing through
            // clearAndAdd, and featuredservice is then given only the disabled ones.
            updatedList.clearAndAdd(sortedItems)
            data.featuredservice.clearAndAdd(disabledItems)
            // The data is saved after reshaping, so a later cache hit returns lists that are
            // already split and sorted, along with the city name from the time of saving; a failed
            // fetch saves nothing.
            SharedPreferenceManager.saveHomeData(context, data)
        }

        return Pair(
            false,
            response
        )
    }

    /**
     * This is public, so callers can read the cached home data without triggering a fetch or the
     * delay.
     */
    suspend fun getHomeDataFromOffline(context: Context): HomeResponse? = SharedPreferenceManager.getHomeData(context)

    /**
     * This always fetches and never saves; only getHomeDataFromAvailableSource reshapes and caches
     * the result, so calling it directly gives the unsplit lists.
     */
    suspend fun getHomeData(context: Context, cityid: String, userid: String) = apirequest { homeDataRequest(context, cityid, userid) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Service F1">

    suspend fun getServiceListFromAvailableSource(context: Context, cityid: String): Pair<Boolean, RestResponse<ServiceListResponse>> {

        // This follows the same cache-first flow as the home data but does no reshaping; cityid is
        // used only when the cache is empty, so a list cached for any city is still returned.
        val offlineResponse = getServiceListFromOffline(context)
        if (offlineResponse != null) {
            delay(Constants.OFFLINE_DELAY)

            return Pair(
                true,
                RestResponse(RetrofitClient.SUCCESS, offlineResponse, null, null, null, null)
            )
        }

        val response = getServiceList(context, cityid)

        if (response.status == RetrofitClient.SUCCESS) {
            // Only a SUCCESS status writes the cache, and the cast relies on data being a
            // ServiceListResponse whenever the status is SUCCESS.
            SharedPreferenceManager.saveServiceListData(context, (response.data as ServiceListResponse))
        }

        return Pair(
            false,
            response
        )
    }

    suspend fun getServiceListFromOffline(context: Context): ServiceListResponse? = SharedPreferenceManager.getServiceListData(context)

    /**
     * This calls the server every time and never writes the service list cache.
     */
    suspend fun getServiceList(context: Context, cityid: String) = apirequest { serviceListRequest(context, cityid) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="promoCodes F2">

    suspend fun getPromoCodes(context: Context, cityid: String, serviceid: String) = apirequest { promoCodesRequest(context, cityid, serviceid) }

    /**
     * Arguments keep the same order as in applyPromoCodesRequest; like the other one-line
     * wrappers, its return type is inferred from apirequest.
     */
    suspend fun applyPromoCodes(context: Context, customerid: String, promocode: String, serviceid: String) = apirequest { applyPromoCodesRequest(context, customerid, promocode, serviceid) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="order F3">

    suspend fun addOrder(
        context: Context,
        serviceid: String,
        countryid: String,
        servicecity: String,
        customerid: String,
        scheduledate: String,
        scheduletime: String,
        comments: String,
        addressid: String,
        prickupaddressid: String,
        discountrate: String,
        orderestimate: String,
        coupon: String,
        paymentmode: String,
        redeeempoint: String,
        providersliststring: String,
        serviceoptionsselected: String,
        serviceoptionsselectedtotal: String
    ) = apirequest {
        // All seventeen String fields after context are passed positionally, matching the order of
        // addOrderRequest's parameters.
        addOrderRequest(
            context,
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

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="splash">

    suspend fun updateVersionCheck(context: Context) = apirequest { updateVersionCheckRequest(context) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="bookings">

    suspend fun reschedule(context: Context, orderid: String, scheduleddate: String, scheduledtime: String) = apirequest { rescheduleRequest(context, orderid, scheduleddate, scheduledtime) }

    suspend fun addFeedback(context: Context, orderid: String, rating: String, feedback: String, customer: String, joboyrating: String) = apirequest { addFeedbackRequest(context, orderid, rating, feedback, customer, joboyrating) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="deal">

    suspend fun getDealDataFromAvailableSource(context: Context, cityid: String): Pair<Boolean, Triple<RestResponse<ArrayList<DealType>>, RestResponse<ArrayList<DealMode>>, RestResponse<DealListResponse>>> {
        val offlineResponseDealTypes = getDealTypesFromOffline(context)
        val offlineResponseDealModes = getDealModesFromOffline(context)
        val offlineResponseDealList = getDealListFromOffline(context)

        // A hit needs all three parts: deal types and deal modes must be non-null and non-empty,
        // while the deal list only has to be non-null. For example, a cached empty type list
        // forces all three network calls even though modes and list are cached.
        if (offlineResponseDealTypes != null && offlineResponseDealTypes.isNotEmpty() && offlineResponseDealModes != null && offlineResponseDealModes.isNotEmpty() && offlineResponseDealList != null) {
            delay(Constants.OFFLINE_DELAY)

            return Pair(
                true,
                Triple(
                    RestResponse(RetrofitClient.SUCCESS, offlineResponseDealTypes, null, null, null, null),
                    RestResponse(RetrofitClient.SUCCESS, offlineResponseDealModes, null, null, null, null),
                    RestResponse(RetrofitClient.SUCCESS, offlineResponseDealList, null, null, null, null)
                )
            )
        }

        // The three requests run one after another, each awaited before the next starts.
        val responseDealTypes = getDealTypes(context)
        val responseDealModes = getDealModes(context)
        val responseDealList = getDealList(context, cityid)

        // The cache is written only when all three succeed; on partial success nothing is saved
        // and any earlier cached parts stay, yet all three responses are still returned with
        // false.
        if (responseDealTypes.status == RetrofitClient.SUCCESS && responseDealModes.status == RetrofitClient.SUCCESS && responseDealList.status == RetrofitClient.SUCCESS) {
            SharedPreferenceManager.saveDealTypes(context, (responseDealTypes.data as ArrayList<DealType>))
            SharedPreferenceManager.saveDealModes(context, (responseDealModes.data as ArrayList<DealMode>))
            SharedPreferenceManager.saveDealListData(context, (responseDealList.data as DealListResponse))
        }

        return Pair(
            false,
            Triple(
                responseDealTypes,
                responseDealModes,
                responseDealList
            )
        )
    }

    /**
     * The three deal cache readers are private, so code outside this repository reaches the cached
     * deals only through getDealDataFromAvailableSource.
     */
    private fun getDealListFromOffline(context: Context): DealListResponse? = SharedPreferenceManager.getDealListData(context)

    /**
     * This goes to the server every time and does not write the cache; only
     * getDealDataFromAvailableSource saves deal data.
     */
    suspend fun getDealList(context: Context, cityid: String) = apirequest { dealListRequest(context, cityid) }

    /**
     * Filtered lists are fetched directly and never cached here, so they do not replace the cached
     * unfiltered list.
     */
    suspend fun getDealListByFilter(context: Context, cityid: String, typeid: String, categoryid: String, paymentmodeid: String, daytype: String) = apirequest { dealListByFilterRequest(context, cityid, typeid, categoryid, paymentmodeid, daytype) }

    private suspend fun getDealTypesFromOffline(context: Context): ArrayList<DealType>? = SharedPreferenceManager.getDealTypes(context)

    suspend fun getDealTypes(context: Context) = apirequest { dealTypesRequest(context) }

    suspend fun getDealCategories(context: Context, typeid: String) = apirequest { dealCategoriesRequest(context, typeid) }

    private suspend fun getDealModesFromOffline(context: Context): ArrayList<DealMode>? = SharedPreferenceManager.getDealModes(context)

    suspend fun getDealModes(context: Context) = apirequest { dealModesRequest(context) }

    suspend fun getDealDetails(context: Context, dealid: String) = apirequest { dealDetailsRequest(context, dealid) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="store">

    suspend fun getStoreCategoriesAndStoreProductsFromAvailableSource(
        context: Context,
        cityid: String
    ): Triple<Boolean, RestResponse<ArrayList<StoreCategory>>, RestResponse<StoreHomeResponse>> {
        val offlineResponseProductCategories = getStoreCategoriesFromOffline(context)
        val offlineResponseProducts = getStoreProductsFromOffline(context)

        // Both store caches only have to be non-null; unlike the deal check, an empty cached
        // category list still counts as a hit.
        if (offlineResponseProductCategories != null && offlineResponseProducts != null) {
            delay(Constants.OFFLINE_DELAY)
            return Triple(
                true,
                RestResponse(RetrofitClient.SUCCESS, offlineResponseProductCategories, null, null, null, null),
                RestResponse(RetrofitClient.SUCCESS, offlineResponseProducts, null, null, null, null)
            )
        }

        // Categories are fetched first and products second, one after the other.
        val responseProductCategories = getStoreCategories(context, cityid)
        val responseProducts = getStoreProducts(context, cityid)

        if (responseProductCategories.status == RetrofitClient.SUCCESS && responseProducts.status == RetrofitClient.SUCCESS) {
            // Both caches are written only when the product data is non-null, so a successful
            // response without product data leaves the store cache as it was.
            val products: StoreHomeResponse? = responseProducts.data
            if (products != null) {
                SharedPreferenceManager.saveStoreCategoriesListData(context, (responseProductCategories.data as ArrayList<StoreCategory>))
                SharedPreferenceManager.saveStoreProductsData(context, (responseProducts.data as StoreHomeResponse))
            }
        }

        // The flag is the first element of a Triple here, not the first of a Pair as in the other
        // cache-first methods.
        return Triple(
            false,
            responseProductCategories,
            responseProducts
        )
    }

    suspend fun getStoreCategoriesFromOffline(context: Context): ArrayList<StoreCategory>? = SharedPreferenceManager.getStoreCategoriesListData(context)

    suspend fun getStoreProductsFromOffline(context: Context): StoreHomeResponse? = SharedPreferenceManager.getStoreProductsData(context)

    suspend fun getStoreCategories(context: Context, cityid: String) = apirequest { storeCategoriesRequest(context, cityid) }

    suspend fun getStoreProducts(context: Context, cityid: String) = apirequest { storeProductsRequest(context, cityid) }

    /**
     * These store lookups, along with details and promo codes, call the server every time and
     * touch no cache.
     */
    suspend fun getStoreProductsByCategory(context: Context, cityid: String, categoryid: String) = apirequest { storeProductsByCategoryRequest(context, cityid, categoryid) }

    suspend fun getStoreProductsByManufacturer(context: Context, cityid: String, manufacturerId: String) = apirequest { storeProductsByManufacturerRequest(context, cityid, manufacturerId) }

    suspend fun getStoreProductDetails(context: Context, cityid: String, productId: String) = apirequest { storeProductDetailsRequest(context, cityid, productId) }

    suspend fun getStorePromoCodes(context: Context, cityid: String) = apirequest { storePromoCodesRequest(context, cityid) }

    suspend fun applyStorePromoCodes(context: Context, customerid: String, promocode: String) = apirequest { applyStorePromoCodesRequest(context, customerid, promocode) }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="payment">

    suspend fun getPaymentMethods(context: Context, type: Int, id: String) = apirequest { paymentMethodsRequest(context, type, id) }

    // </editor-fold>

    suspend fun applyDealPromoCode(context: Context, dealid: String, promocode: String, subtotal: String) = apirequest { applyDealPromoCodeRequest(context, promocode, dealid, subtotal) }

    // <editor-fold defaultstate="collapsed" desc="clear">

    fun clearOfflineData(context: Context) {
        // This clears exactly the seven caches that the *FromAvailableSource methods read, so each
        // of them goes to the server on its next call. Service details, redeem point, payment
        // methods and service rate are kept and have their own clear methods.
        SharedPreferenceManager.clearHomeData(context)
        SharedPreferenceManager.clearServiceListData(context)
        SharedPreferenceManager.clearStoreCategoriesListData(context)
        SharedPreferenceManager.clearStoreProductsData(context)
        SharedPreferenceManager.clearDealTypes(context)
        SharedPreferenceManager.clearDealModes(context)
        SharedPreferenceManager.clearDealListData(context)
    }

    /**
     * Service details, redeem point, payment methods and service rate are stored only when callers
     * use these pass-throughs; none of the network wrappers here saves them.
     */
    fun saveServiceDetails(context: Context, serviceDetails: ServiceDetails) {
        SharedPreferenceManager.saveServiceDetails(context, serviceDetails)
    }

    fun getServiceDetails(context: Context): ServiceDetails? {
        // This overloads the suspend getServiceDetails(context, serviceid): given only a context,
        // it reads the saved copy, makes no request, and its result is nullable.
        return SharedPreferenceManager.getServiceDetails(context)
    }

    fun clearServiceDetails(context: Context) {
        SharedPreferenceManager.clearServiceDetails(context)
    }

    fun saveRedeemPoint(context: Context, redeemPoint: RedeemPoint) {
        SharedPreferenceManager.saveRedeemPoint(context, redeemPoint)
    }

    fun getRedeemPoint(context: Context): Pair<RedeemPoint?, Boolean> {
        // Returns SharedPreferenceManager's Pair unchanged; the meaning of the Boolean is decided
        // there.
        return SharedPreferenceManager.getRedeemPoint(context)
    }

    fun clearRedeemPoint(context: Context) {
        SharedPreferenceManager.clearRedeemPoint(context)
    }

    fun savePaymentMethods(context: Context, paymentMethods: PaymentMethods) {
        SharedPreferenceManager.savePaymentMethods(context, paymentMethods)
    }

    fun savePaymentMethodsWithNull(context: Context) {
        SharedPreferenceManager.savePaymentMethodsWithNull(context)
    }

    fun getPaymentMethods(context: Context): Pair<PaymentMethods?, Boolean> {
        // This follows the same overload split as getServiceDetails: the one-argument form reads
        // the saved value, while getPaymentMethods(context, type, id) calls the server.
        return SharedPreferenceManager.getPaymentMethods(context)
    }

    fun clearPaymentMethods(context: Context) {
        SharedPreferenceManager.clearPaymentMethods(context)
    }

    fun saveServiceRate(context: Context, serviceRate: ServiceRate) {
        SharedPreferenceManager.saveServiceRate(context, serviceRate)
    }

    fun getServiceRateSaved(context: Context, serviceid: String, date: String, time: String): ServiceRate? {
        // It takes the same serviceid, date and time that getServiceRate sends to the server but
        // only hands them to the saved-data lookup, and its result is nullable.
        return SharedPreferenceManager.getServiceRate(context, serviceid, date, time)
    }

    fun clearServiceRate(context: Context) {
        SharedPreferenceManager.clearServiceRate(context)
    }

    // </editor-fold>

    suspend fun getServiceRate(context: Context, serviceid: String, date: String, time: String) = apirequest { serviceRateRequest(context, serviceid, date, time) }

}
