/*
 * Registers a customer's device by sending its device id, Firebase token, app version and platform
 * to the key-creation endpoint, and returns the server's string result.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun UserRepository.createSessionKeyRequest(
    context: Context,
    baseurl: String?,
    customerId: String,
    deviceId: String,
    firebaseToken: String,
    appVersion: String,
    platform: String
): Response<RestResponse<String>> {
    // The nullable baseurl is handed to the client to pick the server. The currently stored
    // session is still sent with basic auth.
    return RetrofitClient.restApi(context, baseurl).createKey(
        "Basic <BASIC_AUTH_CREDENTIALS>",
        UserSession.SESSION(context),
        customerId,
        deviceId,
        firebaseToken,
        appVersion,
        platform
    )
}
