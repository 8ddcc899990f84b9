package callavan.com.callavan.data.network

import android.util.Log

import callavan.com.callavan.utils.Constants
import kotlinx.coroutines.CancellationException

import retrofit2.Response

abstract class SafeApiRequest {
    suspend fun <T : Any> apirequest(call: suspend () -> Response<T>): T {
            try {
                val restResponse = call.invoke()
                // Only a 2xx response returns; its body is asserted non-null.
                if (restResponse.isSuccessful) {
                    return restResponse.body()!!
                } else if(restResponse.code() == Constants.COMING_SOON_CODE) {
                    Log.d("Exception", "Occured")
                    throw FeatureNotFoundException("Failed")
                } else {
                    Log.d("Exception", "Occured")
                    throw ApiException("Failed")
                }
            } catch (e: Exception) {
                // Errors from call or the body assertion are logged, then rethrown as
                // ApiException; the coming-soon answer keeps its FeatureNotFoundException and a
                // cancelled call its CancellationException.
                Log.d("Exception", e.localizedMessage ?: e.toString())
                throw if (e is FeatureNotFoundException || e is CancellationException) e else ApiException("Failed")
            }
    }
}
