/*
 * Sends a version check tagged with the Android platform constant and the stored session key,
 * returning the raw response whose body wraps a String.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun updateVersionCheckRequest(context: Context): Response<RestResponse<String>> {
    val client = RetrofitClient.restApi(context)
    val sessionKey = UserSession.SESSION(context)
    // No app version number is sent; the platform constant is the only request-specific argument.
    return client.updateVersion("Basic AUTH_TOKEN_PLACEHOLDER",sessionKey, Constants.PLATFORM_ANDROID)
}
