package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession

// Authorization header value sent with every API call
private const val AUTH_KEY = "Basic API_CREDENTIALS_PLACEHOLDER"

/**
 * Holds no state. Every call reads the session from UserSession and gets the API from
 * RetrofitClient at call time, so a changed session applies from the next request. All methods
 * suspend and must run in a coroutine.
 */
class UserRepository {

    suspend fun resendOtp(context: Context, countrycode: String, mobile: String, otp: String) =
            RetrofitClient.restApi(context).resendOtp(
                    AUTH_KEY,
                    UserSession.SESSION(context), countrycode, mobile, otp
            )

    /**
     * Arguments are passed by position. Keep this order matching saveAddress, because all are
     * Strings and a swap would still compile.
     */
    suspend fun saveUserAddress(context: Context, countryid: String, cityid: String, userid: String, addresstype: String,
                                favname: String, address: String, googleaddress: String, latitude: String, longitude: String, deliverymob: String) =
            RetrofitClient.restApi(context).saveAddress(
                    AUTH_KEY, UserSession.SESSION(context), countryid, cityid, userid, addresstype, favname, address, googleaddress, latitude, longitude, deliverymob
            )

    suspend fun updateProfile(context: Context, customerid: String, name: String, email: String) =
            RetrofitClient.restApi(context).updateProfile(
                    AUTH_KEY, UserSession.SESSION(context), customerid, name, email
            )

    suspend fun updateFirebaseToken(context: Context, token: String) =
            RetrofitClient.restApi(context).updateFirebaseToken(
                    AUTH_KEY, UserSession.SESSION(context), UserSession.SESSION(context), token
            )

    suspend fun updateKey(context: Context, customer_id: String) =
            RetrofitClient.restApi(context).updateKey(
                    AUTH_KEY, UserSession.SESSION(context), UserSession.SESSION(context), customer_id
            )

    /**
     * The language is read per call, so the cart follows the current UserSession language.
     */
    suspend fun viewCart(context: Context, cityid: String) =
            RetrofitClient.restApi(context).getCart(
                    AUTH_KEY, UserSession.SESSION(context), cityid, UserSession.LANGUAGE(context)
            )

    /**
     * Constants.USER_CHAT is always sent, so callers cannot set that argument.
     */
    suspend fun sendChatMessage(
        context: Context,
        chattype: Int,
        orderid: String,
        userid: String,
        message: String
    ) = RetrofitClient.restApi(context).sendChatMessage(
        AUTH_KEY, UserSession.SESSION(context), chattype, orderid, Constants.USER_CHAT, userid, message
    )

    suspend fun sendAdminChatMessage(
        context: Context,
        chattype: Int,
        userid: String,
        message: String
    ) = RetrofitClient.restApi(context).sendAdminChat(
        AUTH_KEY, UserSession.SESSION(context), chattype, Constants.USER_CHAT, userid, message
    )
}
