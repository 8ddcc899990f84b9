/*
 * Declares the Retrofit service interface that the app uses to reach its backend, and Retrofit
 * generates the implementation at runtime from the annotations. Each suspend method maps to one
 * endpoint path, resolved against the base URL given to the Retrofit builder. Nearly every call
 * takes the caller's Authorization and session header values as arguments and sends its other
 * arguments as a form-encoded POST body. Replies decode into a RestResponse wrapping a model type,
 * returned inside a Response, so HTTP error codes come back as values while network failures are
 * thrown from the suspended call. The interface keeps no state, so any call order belongs to its
 * callers.
 */
package callavan.com.callavan.data.network

import callavan.com.callavan.BuildConfig
import callavan.com.callavan.data.model.AppData
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.CountryConfiguration
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.data.model.DealDynamicLinkResponse
import callavan.com.callavan.data.model.DealHistoryDetail
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.model.DynamicLinkRequest
import callavan.com.callavan.data.model.CallavanOTP
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.PaytmChecksum
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.PendingFeedback
import callavan.com.callavan.data.model.PointItem
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.model.PromoCodeResult
import callavan.com.callavan.data.model.RateChart
import callavan.com.callavan.data.model.RazorOrder
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.model.RedeemPoint
import callavan.com.callavan.data.model.ServiceCancelReason
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceListResponse
import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.data.model.ServiceOrderDetail
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreHistory
import callavan.com.callavan.data.model.StoreHistoryDetail
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.data.model.StoreNewOrderResponse
import callavan.com.callavan.data.model.StoreProductByCategory
import callavan.com.callavan.data.model.StoreProductByManufacturer
import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.StripeSecretData
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.model.api.HomeResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RestApi {


    /**
     * Sends country_code and mobile as separate form fields, so the number is not joined to its
     * prefix here. Form encoding percent-escapes reserved characters such as & and =, so a value
     * cannot spill into a neighbouring field. The reply payload is decoded as CallavanOTP by
     * whatever converter the Retrofit builder registers.
     */
    @FormUrlEncoded
    @POST("customer/generate_otp")
    suspend fun generateOtp(@Header("Authorization") authorizaton: String,
                              @Header("session") session: String,
                              @Field("country_code") countrycode: String,
                              @Field("mobile") mobile: String): Response<RestResponse<CallavanOTP>>

    /**
     * Posts the same two fields as generateOtp but declares List<Unit> as its payload, so the list
     * carries no usable data. Callers can only act on the HTTP status and the RestResponse wrapper
     * around it.
     */
    @FormUrlEncoded
    @POST("customer/verify_mobile")
    suspend fun verifyMobile(@Header("Authorization") authorizaton: String,
                              @Header("session") session: String,
                              @Field("country_code") countrycode: String,
                              @Field("mobile") mobile: String): Response<RestResponse<List<Unit>>>

    /**
     * Every parameter is a non-nullable String, so each of the eleven form fields is present in
     * every request. The OTP goes out under the form name code, not otp as in resendOtp, and the
     * referral value goes under sign_up_code. The password travels in the form body, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("customer/signup")
    suspend fun register(@Header("Authorization") authorizaton: String,
                          @Header("session") session: String,
                          @Field("country_code") countrycode: String,
                          @Field("mobile") mobile: String,
                          @Field("name") name: String,
                          @Field("email") email: String,
                          @Field("password") password: String,
                          @Field("platform") platform: String,
                          @Field("city") city: String,
                          @Field("code") otp: String,
                          @Field("sign_up_code") signupcode: String): Response<RestResponse<User>>

    /**
     * Unlike generateOtp and register, login sends no country_code field, only mobile and
     * password. On success the payload decodes into the same User type that register returns.
     */
    @FormUrlEncoded
    @POST("customer/login")
    suspend fun login(@Header("Authorization") authorizaton: String,
                       @Header("session") session: String,
                       @Field("mobile") mobile: String,
                       @Field("password") password: String): Response<RestResponse<User>>

    /**
     * Posts only the mobile field; no OTP value is part of this request. The payload type is User,
     * the same as login and register.
     */
    @FormUrlEncoded
    @POST("customer/loginotp")
    suspend fun loginWithOtp(@Header("Authorization") authorizaton: String,
                       @Header("session") session: String,
                       @Field("mobile") mobile: String): Response<RestResponse<User>>


    /**
     * Sends the previous code under the form name otp, which differs from the code field that
     * register uses. The payload is typed Any, so its runtime shape depends entirely on the
     * converter, and callers should rely only on the wrapper around it.
     */
    @FormUrlEncoded
    @POST("customer/resend_otp")
    suspend fun resendOtp(@Header("Authorization") authorizaton: String,
                       @Header("session") session: String,
                       @Field("country_code") countrycode: String,
                       @Field("mobile") mobile: String,
                       @Field("otp") otp: String): Response<RestResponse<Any>>




    /**
     * The country id goes out as a String under the name country, whereas getCountryConfiguration
     * sends the same name from an Int. The lang field selects the language of the returned city
     * list.
     */
    @FormUrlEncoded
    @POST("city/list")
    suspend fun getCityList(@Header("Authorization") authkey: String,
                          @Header("session") session: String,
                          @Field("country") countryid: String,
                            @Field("lang") languageId: String): Response<RestResponse<ArrayList<City>>>

    @GET("country/list")
    suspend fun getCountryList(@Header("Authorization") authkey: String,
                            @Header("session") session: String
                            ): Response<RestResponse<ArrayList<Country>>>

    /**
     * The country id is an Int, and Retrofit writes it with toString, so 42 becomes the form text
     * country=42. A negative value would be sent with its minus sign, unchecked.
     */
    @FormUrlEncoded
    @POST("country/country_config")
    suspend fun getCountryConfiguration(@Header("Authorization") authkey: String,
                                        @Header("session") session: String,
                                        @Field("country") countryid: Int): Response<RestResponse<CountryConfiguration>>

    /**
     * Sends mobile with a new password value in the same request; there is no OTP or old-password
     * field here. The payload is typed Any, as with resendOtp.
     */
    @FormUrlEncoded
    @POST("customer/forgot")
    suspend fun forgotPassword(@Header("Authorization") authKey:String,
                                @Header("session") session:String,
                                @Field("mobile") mobile:String,
                                @Field("password") password:String): Response<RestResponse<Any>>


    /**
     * Updates only name and email for the id sent under customer_id; mobile is not part of this
     * request. The payload decodes into a User, so callers can replace their cached copy with the
     * reply.
     */
    @FormUrlEncoded
    @POST("customer/update")
    suspend fun updateProfile(@Header("Authorization") authKey: String,
                              @Header("session") session: String,
                              @Field("customer_id")customerid:String,
                              @Field("name") name: String,
                              @Field("email")email:String): Response<RestResponse<User>>


    /**
     * Identifies the user under the field name user_id, while updateProfile uses customer_id. The
     * payload type is CustomerProfile rather than User.
     */
    @FormUrlEncoded
    @POST("customer/profile")
    suspend fun customerProfile(@Header("Authorization")authKey:String,
                                @Header("session")session:String,
                                @Field("user_id")user_id:String):Response<RestResponse<CustomerProfile>>





    @FormUrlEncoded
    @POST("point_system/list")
    suspend fun getPointList(@Header("Authorization") authorizaton:String,
                             @Header("session")session:String,
                             @Field("customer_id") customerid: String):Response<RestResponse<ArrayList<PointItem>>>

    /**
     * Returns the same AppData type as the page endpoints further down, selected only by lang.
     * getPointList just above keys on customer_id, while getServiceRedeemPoints below uses user_id
     * together with the service id.
     */
    @FormUrlEncoded
    @POST("point_system/points_terms")
    suspend fun getPointTerms(@Header("Authorization") authorizaton:String,
                              @Header("session")session:String,
                              @Field("lang")lanuageid:String):Response<RestResponse<AppData>>

    @FormUrlEncoded
    @POST("point_system/redeem_user_point")
    suspend fun getServiceRedeemPoints(@Header("Authorization") authorizaton:String,
                                       @Header("session")session:String,
                                       @Field("user_id") user_id:String,
                                       @Field("service") serviceid:String):Response<RestResponse<RedeemPoint>>




    /**
     * Latitude and longitude are Strings, so the caller decides their format and the text is sent
     * verbatim, for example latitude=12.9716. The delivery phone goes out under delivery_mob. Both
     * a free-text address and a separate google_address field are posted, and the payload is a
     * bare Int.
     */
    @FormUrlEncoded
    @POST("customer/save_address")
    suspend fun saveAddress(@Header("Authorization") authKey: String,
                     @Header("session") session: String,
                            @Field("country") country: String,
                            @Field("city") city: String,
                            @Field("user_id") user_id: String,
                            @Field("address_type") address_type: String,
                            @Field("fav_name") fav_name: String,
                            @Field("address") address: String,
                            @Field("google_address") google_address: String,
                            @Field("latitude") latitude: String,
                            @Field("longitude") longitude: String,
                            @Field("delivery_mob") mobile: String): Response<RestResponse<Int>>
    /**
     * Removes by address_id alone; the user and city are not sent in the body. The payload is a
     * Boolean inside the wrapper.
     */
    @FormUrlEncoded
    @POST("customer/remove_address")
    suspend fun deleteAddress(@Header("Authorization") authKey:String,
                                 @Header("session") session:String,
                                 @Field("address_id") addressid: String): Response<RestResponse<Boolean>>

    /**
     * Filters the address list by both user_id and city, so the same user can get different lists
     * for different cities.
     */
    @FormUrlEncoded
    @POST("customer/address")
    suspend fun getCustomerAddressList(@Header("Authorization")authorizaton:String,
                                       @Header("session")session:String,
                                       @Field("user_id")userid:String,
                                       @Field("city")cityid:String):Response<RestResponse<ArrayList<UserAddress>>>

    @FormUrlEncoded
    @POST("key/createkey")
    suspend fun createKey(@Header("Authorization")authorizaton:String,
                          @Header("session")session:String,
                          @Field("customer_id") customer_id:String,
                          @Field("device_id") device_id:String,
                          @Field("firebase_token") firebase_token:String,
                          @Field("app_version") app_version:String,
                          @Field("platform") platform:String):Response<RestResponse<String>>

    /**
     * Sends only the platform string, and the reply payload is a String. createKey above, by
     * contrast, sends device_id, firebase_token, app_version and platform for a customer.
     */
    @FormUrlEncoded
    @POST("customer/app_version")
    suspend fun updateVersion(@Header("Authorization")authKey:String,
                              @Header("session")session:String,
                              @Field("platform") platform:String):Response<RestResponse<String>>


    /**
     * The form field sessionkey is separate from the session header, and both go out on this
     * request. Only the new firebase_token is posted with it; no device or customer id is sent.
     */
    @FormUrlEncoded
    @POST("key/update_firebase_token")
    suspend fun updateFirebaseToken(@Header("Authorization")authorizaton:String,
                                    @Header("session")session:String,
                                    @Field("sessionkey") sessionkey:String,
                                    @Field("firebase_token")firebase_token:String):Response<RestResponse<Boolean>>


    @FormUrlEncoded
    @POST("key/customer")
    suspend fun updateKey(@Header("Authorization")authKey: String,
                          @Header("session")session: String,
                          @Field("key")key:String,
                          @Field("customer_id")customerid:String):Response<RestResponse<Any>>

    @FormUrlEncoded
    @POST("discount/list")
    suspend fun getPromoCodes(@Header("Authorization")authKey: String,
                          @Header("session")session: String,
                          @Field("city")cityid:String,
                            @Field("service_id") service_id: String):Response<RestResponse<ArrayList<PromoCode>>>

    /**
     * Takes only a city, whereas getPromoCodes above also sends service_id. Both decode into the
     * same ArrayList<PromoCode>.
     */
    @FormUrlEncoded
    @POST("discount/storelist")
    suspend fun getStorePromoCodes(@Header("Authorization")authKey: String,
                              @Header("session")session: String,
                              @Field("city")cityid:String):Response<RestResponse<ArrayList<PromoCode>>>


    @FormUrlEncoded
    @POST("discount/apply_promocode")
    suspend fun applyPromoCodes(@Header("Authorization")authKey: String,
                          @Header("session")session: String,
                                @Field("customer")customer_id:String,
                                @Field("promocode") promocode: String,
                                @Field("service_id") service_id:String):Response<RestResponse<Unit>>



    /**
     * Mirrors applyPromoCodes but scopes the code by product_category instead of service_id. Its
     * Unit payload means success or failure is visible only through the wrapper and HTTP status.
     */
    @FormUrlEncoded
    @POST("discount/apply_storepromocode")
    suspend fun applyStorePromoCodes(@Header("Authorization")authKey: String,
                                @Header("session")session: String,
                                @Field("customer")customer_id:String,
                                @Field("promocode") promocode: String,
                                @Field("product_category") product_category_id:String):Response<RestResponse<Unit>>




    @POST("order/cancelreason")
    suspend fun getServiceCancelReasonList(@Header("Authorization")authKey: String,
                                       @Header("session")session: String
    ):Response<RestResponse<ArrayList<ServiceCancelReason>>>



    /**
     * Sends the free-text reason alongside order_id. Note that order_id uses an underscore here,
     * unlike the orderid name used by the chat and details calls.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    suspend fun cancelServiceOrder(@Header("Authorization") authKey: String,
                                   @Header("session") session: String,
                                   @Field("order_id") orderid: String,
                                   @Field("reason") reason: String): Response<RestResponse<Boolean>>

    /**
     * The order id goes out as order_req_id. schedule_type is an Int written with toString, so 1
     * becomes schedule_type=1. The date and time Strings are sent exactly as the caller formats
     * them, with no checks here.
     */
    @FormUrlEncoded
    @POST("order/reschedule")
    suspend fun reschedule(@Header("Authorization") authKey: String,
                           @Header("session") session: String,
                           @Field("order_req_id") orderid: String,
                           @Field("schedule_date") scheduledate: String,
                           @Field("schedule_time") scheduletime: String,
                           @Field("schedule_type") schedule_type: Int): Response<RestResponse<Boolean>>

    /**
     * A POST with no body and no parameters besides the headers, like getServiceCancelReasonList.
     * The customer can only be told apart through the header values.
     */
    @POST("order/unpaid")
    suspend fun getUnpaidOrders(@Header("Authorization") authKey: String,
                                   @Header("session") session: String):Response<RestResponse<ArrayList<UnPaidOrder>>>

    /**
     * type is an Int sent as decimal text, and the order id goes under orderid without an
     * underscore. The reply is a list of Chat, the same type that getAdminAllChats returns.
     */
    @FormUrlEncoded
    @POST("order/chat")
    suspend fun getAllChats(@Header("Authorization") authKey: String,
                            @Header("session") session: String,
                            @Field("type") type: Int,
                            @Field("orderid") orderid: String
                            ):Response<RestResponse<ArrayList<Chat>>>

    /**
     * Unlike getAllChats it has no order or type field; it fetches history by user_id from the
     * commont_chat_history path.
     */
    @FormUrlEncoded
    @POST("customer/commont_chat_history")
    suspend fun getAdminAllChats(@Header("Authorization") authKey: String,
                            @Header("session") session: String,
                            @Field("user_id") userid: String
    ):Response<RestResponse<ArrayList<Chat>>>



    /**
     * Returns a Long payload, whereas the order-bound sendChatMessage returns a Boolean. type and
     * request_type are Ints written as decimal text. The message is form-encoded, so characters
     * such as & and = are percent-escaped rather than splitting the body.
     */
    @FormUrlEncoded
    @POST("customer/creat_chat")
    suspend fun sendAdminChat(@Header("Authorization") authKey: String,
                         @Header("session") session: String,
                            @Field("type") type: Int,
                         @Field("request_type") requesttype:Int,
                         @Field("user_id") userid: String,
                         @Field("message") message: String):Response<RestResponse<Long>>
    /**
     * Carries the same fields as sendAdminChat plus the orderid that ties the message to an order,
     * and posts them to order/addchat.
     */
    @FormUrlEncoded
    @POST("order/addchat")
    suspend fun sendChatMessage(@Header("Authorization") authKey: String,
                            @Header("session") session: String,
                                @Field("type") type: Int,
                            @Field("orderid") orderid: String,
                            @Field("request_type") requesttype:Int,
                            @Field("user_id") userid: String,
                            @Field("message") message: String):Response<RestResponse<Boolean>>

    /**
     * Lists pending ratings for the id sent under the name customer.
     */
    @FormUrlEncoded
    @POST("rating/list")
    suspend fun getPendingFeedback(@Header("Authorization") authorizaton: String,
                                   @Header("session") session: String,
                                   @Field("customer") customerid: String):Response<RestResponse<ArrayList<PendingFeedback>>>

    /**
     * rating and joboyrating are separate String fields, so two scores go out in one request. The
     * caller formats them; nothing here checks a range.
     */
    @FormUrlEncoded
    @POST("rating/add")
    suspend fun giveFeedback(@Header("Authorization") authKey: String,
                             @Header("session") session: String,
                             @Field("order") orderid:String,
                             @Field("rating") rating: String,
                             @Field("feedback") feedback: String,
                                  @Field("customer") customerid: String,
                             @Field("joboyrating") joboyrating: String):Response<RestResponse<Boolean>>

    /**
     * Category list for a city in the given language; the store home, cart and product calls below
     * take the same city and lang pair.
     */
    @FormUrlEncoded
    @POST("store/categories")
    suspend fun getStoreCategories(@Header("Authorization")authKey:String,
                                @Header("session") session: String,
                                   @Field("city") cityid:String,
                                   @Field("lang") languageId: String):Response<RestResponse<ArrayList<StoreCategory>>>

    /**
     * Although the path is store/products, the payload is the StoreHomeResponse aggregate rather
     * than a plain product list.
     */
    @FormUrlEncoded
    @POST("store/products")
    suspend fun getStoreHomeData(@Header("Authorization")authKey:String,
                                @Header("session") session: String,
                                @Field("city") cityid:String,
                                   @Field("lang") languageId: String):Response<RestResponse<StoreHomeResponse>>



    @FormUrlEncoded
    @POST("store/addcart")
    suspend fun addProductToCart(@Header("Authorization")authKey:String,
                                 @Header("session") session: String,
                                 @Field("city") cityid: String,
                                 @Field("lang") languageId: String,
                                 @Field("product") productId:String,
                                 @FieldMap description:HashMap<String,String>,
                                 @Field("quantity") quantity: String,
                                 @Field("price") price: String,
                                 @Field("buynow") buynow: String,
                                 @Field("option") optionid: String):Response<RestResponse<Boolean>>

    /**
     * Takes only city and lang; the cart's owner is not in the body, so it can only come from the
     * header values.
     */
    @FormUrlEncoded
    @POST("store/cart")
    suspend fun getCart(@Header("Authorization")authKey:String,
                                 @Header("session") session: String,
                                 @Field("city") cityid: String,
                                 @Field("lang") languageId: String):Response<RestResponse<CartListResponse>>

    /**
     * Product detail for one product id, localized by lang and scoped by city.
     */
    @FormUrlEncoded
    @POST("store/productsdetails")
    suspend fun getStoreProductDetails(@Header("Authorization")authKey:String,
                                       @Header("session") session: String,
                                       @Field("city") cityid: String,
                                       @Field("lang") languageId: String,
                                       @Field("product") productId:String):Response<RestResponse<StoreProductDetails>>

    /**
     * Same city and lang pair, filtered by manufacturer. The next method,
     * getStoreProductByCategory, swaps that field for category.
     */
    @FormUrlEncoded
    @POST("store/productsbymanufacturer")
    suspend fun getStoreProductByManufacturer(@Header("Authorization")authKey:String,
                                       @Header("session") session: String,
                                       @Field("city") cityid: String,
                                       @Field("lang") languageId: String,
                                       @Field("manufacturer")manufacturerid:String):Response<RestResponse<StoreProductByManufacturer>>

    @FormUrlEncoded
    @POST("store/productsbycategory")
    suspend fun getStoreProductByCategory(@Header("Authorization")authKey:String,
                                       @Header("session") session: String,
                                       @Field("city") cityid: String,
                                       @Field("lang") languageId: String,
                                          @Field("category") categoryId:String
    ):Response<RestResponse<StoreProductByCategory>>

    /**
     * Posts only lang; no customer id is in the body, unlike getServiceHistory, which sends
     * customer_id.
     */
    @FormUrlEncoded
    @POST("store/orderhistory")
    suspend fun getStoreHistory(@Header("Authorization")authorizaton:String,
                                         @Header("session")session:String,
                                         @Field("lang") languageId: String
    ):Response<RestResponse<StoreHistory>>

    /**
     * The order id goes under the plain name order, which differs from the orderid and order_id
     * names used elsewhere.
     */
    @FormUrlEncoded
    @POST("store/orderhistorydetails")
    suspend fun getStoreHistoryDetails(@Header("Authorization")authKey:String,
                                 @Header("session") session: String,
                                @Field("order") orderid:String):Response<RestResponse<StoreHistoryDetail>>

    /**
     * orderid here is an Int written as decimal text, while most other order ids in this interface
     * are Strings. The payload is a list even though one order id is requested.
     */
    @FormUrlEncoded
    @POST("order/details")
    suspend fun getServiceHistoryDetails(@Header("Authorization") authKey:String,
                          @Header("session") session:String,
                          @Field("orderid") orderid: Int,
                            @Field("lang") languageId: String):Response<RestResponse<ArrayList<ServiceOrderDetail>>>

    /**
     * Service order history for the id sent as customer_id, localized by lang.
     */
    @FormUrlEncoded
    @POST("order/history")
    suspend fun getServiceHistory(@Header("Authorization")authorizaton:String,
                                  @Header("session")session:String,
                                  @Field("customer_id")userid:String,
                                  @Field("lang") languageId: String):Response<RestResponse<ArrayList<ServiceOrder>>>


    /**
     * Returns the ServiceListResponse aggregate for a city. getServiceDetails below fetches one
     * service by its id.
     */
    @FormUrlEncoded
    @POST("service/list")
    suspend fun getServiceList(@Header("Authorization")authorizaton:String,
                               @Header("session")session:String,
                               @Field("city")city:String,
                               @Field("lang")languageId:String):Response<RestResponse<ServiceListResponse>>

    @FormUrlEncoded
    @POST("service/getservice")
    suspend fun getServiceDetails(@Header("Authorization")authorizaton:String,
                                  @Header("session")session:String,
                                  @Field("service")serviceid:String,
                                  @Field("lang")languageId: String):Response<RestResponse<ServiceDetails>>

    /**
     * Date and time are Strings sent as the caller formats them under service_date and
     * service_time. The reply is a list of RateChart rows, and nothing here checks the date.
     */
    @FormUrlEncoded
    @POST("service/rates")
    suspend fun getServiceRate(@Header("Authorization")authorizaton:String,
                               @Header("session")session:String,
                               @Field("service_id")serviceid:String,
                               @Field("service_date") datestring: String,
                                @Field("service_time") servicetime: String):Response<RestResponse<ArrayList<RateChart>>>

    /**
     * Coordinates go out as lat and lon, unlike the latitude and longitude names that saveAddress
     * uses. The payload is a plain list of Strings.
     */
    @FormUrlEncoded
    @POST("service/near_providers")
    suspend fun getServicePartnerList(@Header("Authorization")authorizaton:String,
                               @Header("session")session:String,
                               @Field("service_id")serviceid:String,
                                      @Field("lat") latitude: String,
                                      @Field("lon") longitude: String):Response<RestResponse<ArrayList<String>>>

    @FormUrlEncoded
    @POST("order/add_booking_data")
    suspend fun addUserTracking(@Header("Authorization")authKey:String,
                         @Header("session")session:String,
                         @Field("customer") customerid:String,
                         @Field("service_id")serviceid:String,
                         @Field("schedule_date") scheduledate: String,
                         @Field("schedule_time")scheduletime:String,
                         @Field("city_id")cityid:String):Response<RestResponse<Int>>

    @FormUrlEncoded
    @POST("order/neworder")
    suspend fun bookService(@Header("Authorization")authKey:String,@Header("session")session:String,
                    @Field("service_id")serviceid:String,
                            @Field("country") country: String,
                            @Field("service_city") servicecity: String,
                            @Field("customer") customerid: String,
                            @Field("schedule_date") scheduledate: String,
                            @Field("schedule_time")scheduletime:String,
                            @Field("comments")comments:String,
                            @Field("address_id") addressid: String,
                            @Field("pickup_address_id") pickupaddressid:String,
                            @Field("discount_rate") discountrate: String,
                            @Field("order_estimate")orderestimate:String,
                            @Field("coupon")coupon:String,
                            @Field("payment_mode")paymentmode:String,
                            @Field("redeem_point") redeempoint: String,
                                  @Field("providers") providersliststring:String?=null,
                            @Field("pricing_data") serviceoptionsselected:String?=null,
                            @Field("pricing_data_total") serviceoptionsselectedtotal:String?=null):Response<RestResponse<Int>>


    /**
     * Sends order_id and amount as Strings and gets back a String payload.
     * getPashaBankResultForService further down takes a trans_id instead of the order id.
     */
    @FormUrlEncoded
    @POST("order/pashabank")
    suspend fun createPashabankUrlForService(@Header("Authorization") authorizaton: String,
                                            @Header("session") session: String,
                                            @Field("order_id") orderid:String,
                                            @Field("amount") amount:String):Response<RestResponse<String>>


    /**
     * Posts the same five fields (status, order_id, currency, txnamount, txnid) as
     * postStripeResultForDeal and postStripeResultForStore; only the path differs. txnamount is a
     * String, so the caller's formatting is sent as it stands.
     */
    @FormUrlEncoded
    @POST("order/stripe_result")
    suspend fun postStripeResultForService(@Header("Authorization") authorizaton: String,
                                           @Header("session") session: String,
                                           @Field("status") status: String,
                                           @Field("order_id") order_id: String,
                                           @Field("currency") currency: String,
                                           @Field("txnamount") txnamount: String,
                                           @Field("txnid") txnid: String):Response<RestResponse<StripePaymentStatus>>



    /**
     * Sends the chosen provider_id and provider_price for one orderid. The price is a String, so
     * its format is the caller's choice.
     */
    @FormUrlEncoded
    @POST("order/accept_quotation_prd")
    suspend fun acceptProvider(@Header("Authorization")authKey:String,
                               @Header("session")session:String,
                               @Field("provider_id")providerid:String,
                               @Field("orderid")orderid:String,
                               @Field("provider_price")providerprice:String
                               ):Response<RestResponse<Boolean>>

    /**
     * The Kotlin parameter named receipt is sent under the form name orderid, and orderid is sent
     * as razorpay_orderid. The store variant also sends razorpay_payment_id, and the deal variant
     * names the second field receipt.
     */
    @FormUrlEncoded
    @POST("order/responce_transaction_razorpay")
    suspend fun updateRazorPayTransactionForService(@Header("Authorization")authKey:String,
                               @Header("session")session:String,
                               @Field("razorpay_orderid")orderid:String,
                               @Field("orderid")receipt:String
                               ):Response<RestResponse<RazorPaymentStatus>>


    /**
     * Queries payment status by order_id alone. The store and deal variants below use
     * update_transaction paths but return the same PaytmPaymentStatus type.
     */
    @FormUrlEncoded
    @POST("order/paymentstatus")
    suspend fun checkServicePaytmPaymentStatus(@Header("Authorization")authKey:String,
                                        @Header("session")session:String,
                                        @Field("order_id")orderid:String):Response<RestResponse<PaytmPaymentStatus>>




    @FormUrlEncoded
    @POST("order/strp")
    suspend fun getStripeSecretForService(@Header("Authorization") authorizaton: String,
                                          @Header("session") session: String,
                                          @Field("order_id")orderid:String):Response<RestResponse<StripeSecretData>>

    @FormUrlEncoded
    @POST("order/pashabank_result")
    suspend fun getPashaBankResultForService(@Header("Authorization") authorizaton: String,
                                             @Header("session") session: String,
                                             @Field("trans_id")transactionid:String):Response<RestResponse<PashaBankPaymentStatus>>


    @FormUrlEncoded
    @POST("order/paytm_data")
    suspend fun createServicePaytmToken(@Header("Authorization") authKey: String,
                                        @Header("session") session: String,
                                        @Field("order_id") orderid:String,
                                        @Field("customer") customerid: String):Response<RestResponse<PaytmChecksum>>


    /**
     * Home data depends on city, lang and user_id together. Its HomeResponse type comes from the
     * model.api package, not model like the others.
     */
    @FormUrlEncoded
    @POST("home/list")
    suspend fun getHomeData(@Header("Authorization")authorizaton:String,
                            @Header("session")session:String,
                            @Field("city")city:String,
                            @Field("lang")languageId: String,
                            @Field("user_id") userid: String):Response<RestResponse<HomeResponse>>

    /**
     * Deal history keys on the field user. getDeals below uses city_id and lang_id, while
     * getDealsByFilter switches to lang and adds type, category, paymode and day.
     */
    @FormUrlEncoded
    @POST("coupon/user")
    suspend fun getDealHistoryList(@Header("Authorization")authorizaton:String,
                                   @Header("session")session:String,
                                   @Field("user")userid:String):Response<RestResponse<ArrayList<DealHistoryDetail>>>


    @FormUrlEncoded
    @POST("coupon/deals")
    suspend fun getDeals(@Header("Authorization")authorizaton:String,
                         @Header("session")session:String,
                         @Field("city_id")cityid:String,
                         @Field("lang_id")languageId:String):Response<RestResponse<DealListResponse>>

    @FormUrlEncoded
    @POST("coupon/filter")
    suspend fun getDealsByFilter(@Header("Authorization")authorizaton:String,
                         @Header("session")session:String,
                         @Field("city_id") cityid:String,
                         @Field("type")typeid:String,
                         @Field("category")categoryid:String,
                         @Field("lang") langid:String,
                         @Field("paymode")paymodeid:String,
                         @Field("day")daytype:String):Response<RestResponse<ArrayList<Deal>>>

    @FormUrlEncoded
    @POST("coupon/stripe_deal")
    suspend fun getStripeSecretForDeal(@Header("Authorization") authorizaton: String,
                                         @Header("session") session: String,
                                         @Field("user")userid:String,
                                         @Field("discount_coupon")dealid:String,
                                         @Field("coupons_required")noofcouponsrequired:String,
                                         @Field("date_details")datestring:String,
                                         @Field("time_slot")timestring:String,
                                         @Field("subtotal")subtotal:String,
                                         @Field("discount")discount:String,
                                         @Field("total")total:String,
                                         @Field("promocode")promocode:String,
                                         @Field("selected_city_id")cityid:String,
                                         @FieldMap data:HashMap<String,String>):Response<RestResponse<StripeSecretData>>


    /**
     * Same five-field shape as the service and store Stripe result calls, posted to the coupon
     * path.
     */
    @FormUrlEncoded
    @POST("coupon/stripe_update_deal")
    suspend fun postStripeResultForDeal(@Header("Authorization") authorizaton: String,
                                           @Header("session") session: String,
                                           @Field("status") status: String,
                                           @Field("order_id") order_id: String,
                                           @Field("currency") currency: String,
                                           @Field("txnamount") txnamount: String,
                                           @Field("txnid") txnid: String):Response<RestResponse<StripePaymentStatus>>


    /**
     * A GET with headers only, like getCountryList, so no language or filter can be sent.
     */
    @GET("coupon/mode")
    suspend fun getDealModes(@Header("Authorization") authorizaton: String,
                             @Header("session") session: String):Response<RestResponse<ArrayList<DealMode>>>

    /**
     * Types are localized by lang, and getDealCategories below filters by a type id, so a category
     * list needs a type from this call first.
     */
    @FormUrlEncoded
    @POST("coupon/type")
    suspend fun getDealTypes(@Header("Authorization") authorizaton: String,
                             @Header("session") session: String,
                             @Field("lang")langid:String):Response<RestResponse<ArrayList<DealType>>>

    @FormUrlEncoded
    @POST("coupon/category")
    suspend fun getDealCategories(@Header("Authorization") authorizaton: String,
                                  @Header("session") session: String,
                                  @Field("type")typeid:String,
                                  @Field("lang")langid:String):Response<RestResponse<ArrayList<DealCategory>>>


    @FormUrlEncoded
    @POST("coupon/generate_coupon")
    suspend fun bookDeal(@Header("Authorization") authorizaton: String,
                         @Header("session") session: String,
                         @Field("user") userid: String,
                         @Field("selected_city_id") cityid: String,
                         @Field("discount_coupon") dealid: String,
                         @Field("coupons_required") noofcouponsrequired: String,
                         @Field("transaction_id") transactionid: String,
                         @Field("date_details") dateselected: String,
                         @Field("time_slot") timeslot: String,
                         @Field("subtotal") subtotal: String,
                         @Field("discount") discount: String,
                         @Field("total") total: String,
                         @Field("promocode") promocode:String,
                         @FieldMap details: HashMap<String, String>):Response<RestResponse<String>>

    /**
     * Unlike applyPromoCodes and applyStorePromoCodes, which return Unit, this one returns a
     * PromoCodeResult. The subtotal is sent with the code, under the field names promo and deal.
     */
    @FormUrlEncoded
    @POST("coupon/deal_promocode_apply")
    suspend fun applyDealPromoCode(@Header("Authorization") authorizaton: String,
                         @Header("session") session: String,
                         @Field("promo") promocode: String,
                         @Field("deal") dealid: String,
                         @Field("subtotal") subtotal:String):Response<RestResponse<PromoCodeResult>>


    /**
     * The deal id goes out under the field name coupon, localized by lang.
     */
    @FormUrlEncoded
    @POST("coupon/details")
    suspend fun getDealDetails(@Header("Authorization") authorizaton: String,
                         @Header("session") session: String,
                         @Field("coupon") dealid: String,
                         @Field("lang") languageid: String):Response<RestResponse<DealDetails>>


    /**
     * Each of the four page calls here posts only lang and decodes the same AppData type; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("page/about_us")
    suspend fun getAboutUs(@Header("Authorization")authkey:String,
                     @Header("session")session:String,
                     @Field("lang")languageId: String): Response<RestResponse<AppData>>

    /**
     * Same request and payload shape as getAboutUs, at page/privacy_policy.
     */
    @FormUrlEncoded
    @POST("page/privacy_policy")
    suspend fun getPrivacypolicy(@Header("Authorization")authkey:String,
                     @Header("session")session:String,
                     @Field("lang")languageId: String): Response<RestResponse<AppData>>

    /**
     * Same request and payload shape as getAboutUs, at page/cancellation_policy.
     */
    @FormUrlEncoded
    @POST("page/cancellation_policy")
    suspend fun getCancellationPolicy(@Header("Authorization")authkey:String,
                              @Header("session")session:String,
                              @Field("lang")languageId: String): Response<RestResponse<AppData>>

    /**
     * Same request and payload shape as getAboutUs, at page/terms_conditions.
     */
    @FormUrlEncoded
    @POST("page/terms_conditions")
    suspend fun getTermsAndConditions(@Header("Authorization")authkey:String,
                              @Header("session")session:String,
                              @Field("lang")languageId: String): Response<RestResponse<AppData>>

    /**
     * type is an Int sent as decimal text, and id is a String whose meaning is set by the server
     * for that type. The reply decodes into PaymentMethods.
     */
    @FormUrlEncoded
    @POST("home/payment_methods")
    suspend fun getPaymentMethods(@Header("Authorization")authKey:String,
                                     @Header("session")session:String,
                                  @Field("type")type:Int,
                                  @Field("id")id:String):Response<RestResponse<PaymentMethods>>


    @FormUrlEncoded
    @POST("coupon/razorpay_update_transaction")
    suspend fun updateRazorPayTransactionForDeal(@Header("Authorization") authKey: String,
                                                 @Header("session") session: String,
                                                 @Field("razorpay_orderid") razorpayorderid:String,
                                                 @Field("receipt") receipt: String):Response<RestResponse<RazorPaymentStatus>>


    /**
     * Uses the deal checkout field set also found in getStripeSecretForDeal, createDealPaytmToken
     * and createPashabankUrlForDeal: user, discount_coupon, coupons_required, date_details,
     * time_slot, subtotal, discount, total, promocode and selected_city_id, followed by the map
     * entries. A null key or value in data makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("coupon/razorpay_create_transaction")
    suspend fun createRazorPayTransactionForDeal(@Header("Authorization") authKey: String,
                                                 @Header("session") session: String,
                                                 @Field("user")userid:String,
                                                 @Field("discount_coupon")dealid:String,
                                                 @Field("coupons_required")noofcouponsrequired:String,
                                                 @Field("date_details")datestring:String,
                                                 @Field("time_slot")timestring:String,
                                                 @Field("subtotal")subtotal:String,
                                                 @Field("discount")discount:String,
                                                 @Field("total")total:String,
                                                 @Field("promocode")promocode:String,
                                                 @Field("selected_city_id")cityid:String,
                                                 @FieldMap data:HashMap<String,String>):Response<RestResponse<RazorOrder>>


    /**
     * Creates a gateway order for an existing service order from order_id and customer only;
     * amounts are not sent from the client here.
     */
    @FormUrlEncoded
    @POST("order/service_transaction_razorpay")
    suspend fun createRazorPayTransactionForService(@Header("Authorization") authKey: String,
                                                    @Header("session") session: String,
                                                    @Field("order_id") orderid:String,
                                                    @Field("customer") userid: String):Response<RestResponse<RazorOrder>>


    /**
     * Sends razorpay_orderid, razorpay_payment_id and the app's own id under orderid, which is one
     * more field than the service and deal update calls send.
     */
    @FormUrlEncoded
    @POST("store/update_transaction_razorpay")
    suspend fun updateRazorPayTransactionForStore(@Header("Authorization") authKey: String,
                                                  @Header("session") session: String,
                                                  @Field("razorpay_orderid") orderid:String,
                                                  @Field("razorpay_payment_id") paymentid: String,
                                                  @Field("orderid") receipt: String):Response<RestResponse<RazorPaymentStatus>>


    /**
     * Shares its nine fields (amount, discount, total, store, buynow, address_id, shiptotal,
     * taxtotal, discount_id) with getStripeSecretForStore and createPashabankUrlForStore.
     * createStorePaytmTransaction sends the same set minus discount_id. All amounts are
     * caller-formatted Strings.
     */
    @FormUrlEncoded
    @POST("store/create_transaction_razorpay")
    suspend fun createRazorPayTransactionForStore(@Header("Authorization") authKey: String,
                                                  @Header("session") session: String,
                                                  @Field("amount") amount:String,
                                                  @Field("discount") discount:String,
                                                  @Field("total") total:String,
                                                  @Field("store") storeid:String,
                                                  @Field("buynow") buynow:String,
                                                  @Field("address_id") addressid:String,
                                                  @Field("shiptotal") shipamount:String,
                                                  @Field("taxtotal") taxtotal:String,
                                                  @Field("discount_id") promocodeid:String):Response<RestResponse<RazorOrder>>

    /**
     * Same nine-field store checkout body as createRazorPayTransactionForStore, posted to
     * store/store_stripe and decoded as StripeSecretData.
     */
    @FormUrlEncoded
    @POST("store/store_stripe")
    suspend fun getStripeSecretForStore(@Header("Authorization") authorizaton: String,
                                        @Header("session") session: String,
                                        @Field("amount") amount:String,
                                        @Field("discount") discount:String,
                                        @Field("total") total:String,
                                        @Field("store") storeid:String,
                                        @Field("buynow") buynow:String,
                                        @Field("address_id") addressid:String,
                                        @Field("shiptotal") shipamount:String,
                                        @Field("taxtotal") taxtotal:String,
                                        @Field("discount_id") promocodeid:String):Response<RestResponse<StripeSecretData>>

    /**
     * Same five-field Stripe result body as the service and deal variants, posted under the store
     * path.
     */
    @FormUrlEncoded
    @POST("store/update_transaction_stripe")
    suspend fun postStripeResultForStore(@Header("Authorization") authorizaton: String,
                                         @Header("session") session: String,
                                         @Field("status") status: String,
                                         @Field("order_id") order_id: String,
                                         @Field("currency") currency: String,
                                         @Field("txnamount") txnamount: String,
                                         @Field("txnid") txnid: String):Response<RestResponse<StripePaymentStatus>>


    /**
     * Despite the update_transaction path, this only sends order_id and decodes a
     * PaytmPaymentStatus. checkDealPaytmPaymentStatus below does the same under coupon.
     */
    @FormUrlEncoded
    @POST("store/update_transaction")
    suspend fun checkStorePaytmPaymentStatus(@Header("Authorization")authKey:String,
                                                   @Header("session")session:String,
                                                   @Field("order_id")orderid:String):Response<RestResponse<PaytmPaymentStatus>>


    @FormUrlEncoded
    @POST("coupon/update_transaction")
    suspend fun checkDealPaytmPaymentStatus(@Header("Authorization")authKey:String,
                                            @Header("session")session:String,
                                            @Field("order_id")orderid:String):Response<RestResponse<PaytmPaymentStatus>>


    @FormUrlEncoded
    @POST("store/create_transaction")
    suspend fun createStorePaytmTransaction(@Header("Authorization") authorizaton: String,
                                        @Header("session") session: String,
                                        @Field("store") storeid: String,
                                        @Field("buynow") buynow: String,
                                        @Field("address_id") addressid: String,
                                        @Field("total") total: String,
                                        @Field("discount") discount: String,
                                        @Field("shiptotal") shiptotal: String,
                                        @Field("taxtotal") taxtotal: String,
                                        @Field("amount") amount: String):Response<RestResponse<PaytmChecksum>>

    /**
     * Deal checkout fields plus the data map, as in createRazorPayTransactionForDeal, decoded as
     * PaytmChecksum. createStorePaytmTransaction above is the store counterpart, with no
     * discount_id field.
     */
    @FormUrlEncoded
    @POST("coupon/create_transaction")
    suspend fun createDealPaytmToken(@Header("Authorization") authorizaton: String,
                                     @Header("session") session: String,
                                     @Field("user") userid: String,
                                     @Field("discount_coupon") dealid: String,
                                     @Field("coupons_required") noofcouponsrequired: String,
                                     @Field("date_details") datestring: String,
                                     @Field("time_slot") timestring: String,
                                     @Field("subtotal") subtotal: String,
                                     @Field("discount") discount: String,
                                     @Field("total") total: String,
                                     @Field("promocode") promocode: String,
                                     @Field("selected_city_id") cityid: String,
                                     @FieldMap data: HashMap<String, String>):Response<RestResponse<PaytmChecksum>>


    /**
     * Store checkout fields as in getStripeSecretForStore; the payload is a String, as in the
     * service variant.
     */
    @FormUrlEncoded
    @POST("store/pashabank_store")
    suspend fun createPashabankUrlForStore(@Header("Authorization") authorizaton: String,
                                           @Header("session") session: String,
                                           @Field("amount") amount: String,
                                           @Field("discount") discount: String,
                                           @Field("total") total: String,
                                           @Field("store") storeid: String,
                                           @Field("buynow") buynow: String,
                                           @Field("address_id") addressid: String,
                                           @Field("shiptotal") shipamount: String,
                                           @Field("taxtotal") taxtotal: String,
                                           @Field("discount_id") promocodeid: String):Response<RestResponse<String>>


    /**
     * Posts only trans_id, and the payload type is the same PashaBankPaymentStatus as the service
     * and deal result calls.
     */
    @FormUrlEncoded
    @POST("store/pashabank_update_transaction")
    suspend fun getPashaBankResultForStore(@Header("Authorization") authorizaton: String,
                                           @Header("session") session: String,
                                           @Field("trans_id") transactionid: String):Response<RestResponse<PashaBankPaymentStatus>>

    /**
     * Same request shape as getPashaBankResultForStore, at the coupon/pashbank_update_deal path as
     * spelled.
     */
    @FormUrlEncoded
    @POST("coupon/pashbank_update_deal")
    suspend fun getPashaBankResultForDeal(@Header("Authorization") authorizaton: String,
                                           @Header("session") session: String,
                                           @Field("trans_id") transid: String):Response<RestResponse<PashaBankPaymentStatus>>


    /**
     * Deal checkout fields plus the data map, as in the other deal payment calls, returning a
     * String payload like the other PashaBank URL calls.
     */
    @FormUrlEncoded
    @POST("coupon/pashabank_deal")
    suspend fun createPashabankUrlForDeal(@Header("Authorization") authorizaton: String,
                                          @Header("session") session: String,
                                          @Field("user") userid: String,
                                          @Field("discount_coupon") dealid: String,
                                          @Field("coupons_required") noofcouponsrequired: String,
                                          @Field("date_details") datestring: String,
                                          @Field("time_slot") timestring: String,
                                          @Field("subtotal") subtotal: String,
                                          @Field("discount") discount: String,
                                          @Field("total") total: String,
                                          @Field("promocode") promocode: String,
                                          @Field("selected_city_id") cityid: String,
                                          @FieldMap data: HashMap<String, String>):Response<RestResponse<String>>


    /**
     * The store id goes under store_id here, not store as in the payment calls. The body carries
     * the gateway's orderid and payment_status along with subtotal, shiptotal, taxtotal, distotal
     * and grandtotal Strings, so the amounts are whatever the caller computed. buynow goes last,
     * and the reply decodes into StoreNewOrderResponse.
     */
    @FormUrlEncoded
    @POST("store/order")
    suspend fun createOrder(@Header("Authorization")authorizaton:String,
                            @Header("session")session:String,
                            @Field("store_id") storeId: String,
                            @Field("country") countryId: String,
                            @Field("city") cityId: String,
                            @Field("address_id") addressId: String,
                            @Field("subtotal") subtotal: String,
                            @Field("shiptotal") shiptotal: String,
                            @Field("taxtotal") taxtotal: String,
                            @Field("distotal") distotal: String,
                            @Field("grandtotal") grandtotal: String,
                            @Field("discount_id") discountid: String,
                            @Field("payment_mode") paymentmode: String,
                            @Field("orderid") orderid: String,
                            @Field("payment_status") paymentstatus: String,
                            @Field("buynow") buynow: String):Response<RestResponse<StoreNewOrderResponse>>



    /**
     * The only method without the Authorization and session headers and without the RestResponse
     * wrapper. Its DynamicLinkRequest is sent as the request body by the Retrofit builder's
     * converter, not form-encoded. If the constant holds an absolute URL, Retrofit sends the
     * request there and ignores the base URL; a relative value would be resolved against the base
     * URL.
     */
    @POST(BuildConfig.SHORT_LINK_URL) // the short-link service, from the Maven property callavan.short.link.url
    suspend fun createDealDynamicLink(
            @Body dynamicLinkRequest: DynamicLinkRequest
    ): Response<DealDynamicLinkResponse>



}
