/*
 * Fetches the app's content pages (about us, terms, privacy, cancellation and point terms), each
 * as a RestResponse of AppData. Every method builds a new RestApi from the context and sends the
 * fixed Basic authorization header with the session and language from UserSession. It runs the
 * call through apirequest, so a failed reply throws ApiException, or FeatureNotFoundException for
 * the coming-soon code.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.AppData
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.utils.UserSession

// Basic auth header sent with every request
private const val AUTHORIZATION = "Basic <API_CREDENTIALS>"

class AppRepository: SafeApiRequest() {

    /**
     * The session and language values are cast with as String, so a null or non-String value
     * throws inside the lambda and apirequest rethrows it as ApiException.
     */
    suspend fun loadAboutUs(context: Context) : RestResponse<AppData> {
        return apirequest {
            // RestApi is built inside the lambda, so errors while building the client are also
            // caught by apirequest.
            RetrofitClient.restApi(context)
                .getAboutUs(AUTHORIZATION, UserSession.SESSION.invoke(context) as String, UserSession.LANGUAGE.invoke(context) as String)
        }
    }

    suspend fun loadTermsAndConditions(context: Context) : RestResponse<AppData>{
        return apirequest {
            RetrofitClient.restApi(context)
                .getTermsAndConditions(AUTHORIZATION, UserSession.SESSION.invoke(context) as String,UserSession.LANGUAGE.invoke(context) as String)
        }
    }

    suspend fun loadPrivacyPolicy(context: Context) : RestResponse<AppData>{
        return apirequest {
            RetrofitClient.restApi(context)
                .getPrivacypolicy(AUTHORIZATION, UserSession.SESSION.invoke(context) as String,UserSession.LANGUAGE.invoke(context) as String)
        }
    }

    suspend fun loadCancellationPolicy(context: Context) : RestResponse<AppData>{
        return apirequest {
            RetrofitClient.restApi(context)
                .getCancellationPolicy(AUTHORIZATION, UserSession.SESSION.invoke(context) as String,UserSession.LANGUAGE.invoke(context) as String)
        }
    }


    /**
     * This follows the same pattern as the other loaders; only the RestApi endpoint differs.
     */
    suspend fun loadPointTerms(context: Context) : RestResponse<AppData>{
        return apirequest {
            RetrofitClient.restApi(context)
                .getPointTerms(AUTHORIZATION, UserSession.SESSION.invoke(context) as String,UserSession.LANGUAGE.invoke(context) as String)
        }
    }
}
