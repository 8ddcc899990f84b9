/*
 * Fetches the payment methods for a given type and id through the shared REST client, returning
 * the raw response.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

/**
 * The integer type is forwarded unchanged, and no language is sent, unlike the deal and home
 * requests.
 */
suspend fun paymentMethodsRequest(context: Context, type:Int,id:String): Response<RestResponse<PaymentMethods>> =
   RetrofitClient.restApi(context).getPaymentMethods("Basic API_CREDENTIALS_PLACEHOLDER",UserSession.SESSION(context),type,id)
