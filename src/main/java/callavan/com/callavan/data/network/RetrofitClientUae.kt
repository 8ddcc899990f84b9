/*
 * Holds a single SUCCESS status string, the same value as RetrofitClient.SUCCESS.
 */
package callavan.com.callavan.data.network

object RetrofitClientUae {
    val SUCCESS = "success"
}
