/*
 * Adds a store product to the cart by passing city, product, description map, quantity, price,
 * buy-now flag and option id straight to the API's addProductToCart call.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import java.util.HashMap

import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun UserRepository.addStoreProductToCartRequest(context: Context, cityid: String, productid: String, descmap: HashMap<String, String>, qty: String, price: String, buynow: String, optionid: String): Response<RestResponse<Boolean>> {
    val api = RetrofitClient.restApi(context)
    // Besides the session token, the current language from UserSession is sent, placed between the
    // city id and the product id.
    return api.addProductToCart("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION.invoke(context), cityid, UserSession.LANGUAGE.invoke(context), productid, descmap, qty, price, buynow, optionid)
}
