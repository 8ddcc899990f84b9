/*
 * Builds a new Retrofit RestApi on every call and holds shared status and customer-status string
 * constants. The base URL comes from baseLocalUrl when it is given, otherwise from UserRepository
 * for the context, and "/api/" is appended to it.
 */
package callavan.com.callavan.data.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    val SUCCESS = "success"
    val SUCESS = "sucess"

    fun restApi(context: Context? = null, baseLocalUrl : String? = null): RestApi {
        val gson: Gson

        gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        // baseLocalUrl takes priority, so the context is only read when baseLocalUrl is null.
        val baseUrl = baseLocalUrl ?: context?.let { UserRepository().getBaseUrl(it) }


        // The connect, read and write timeouts all use Constants.API_TIME_OUT in seconds, and each
        // restApi call creates its own OkHttpClient.
        val retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl/api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(Constants.API_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(Constants.API_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(Constants.API_TIME_OUT, TimeUnit.SECONDS)
                    .build()
            )
            .build()
        return retrofit.create(RestApi::class.java)
    }



    /**
     * The companion object lets callers use UserResponse.NEW_CUSTOMER and CUSTOMER_EXIST without
     * an instance.
     */
    class UserResponse {
        companion object {
            val NEW_CUSTOMER = "New Customer"
            val CUSTOMER_EXIST = "Customer Exists"
        }
    }
}
