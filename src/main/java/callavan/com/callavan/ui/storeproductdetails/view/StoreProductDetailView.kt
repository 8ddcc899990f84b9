/*
 * Declares the screen callbacks for a store product detail page, including loading the page,
 * adding to cart, buying now, showing images and cart count. Page load, add-to-cart and buy-now
 * each have matching Started, Idle, Success and Failed methods.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import java.util.ArrayList
import java.util.HashMap

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreProductDetails

interface StoreProductDetailView {
    fun pageLoadStarted()
    fun pageIdle()
    fun pageLoadSuccess(data: StoreProductDetails?)
    fun pageLoadFailed(error: DataLoadError?)
    fun showCartPage()
    fun showLogin()
    /**
     * Returns a Boolean and a String, plus a nested triple of a String-to-String map and two
     * Strings.
     */
    fun dataValid() : Triple<Boolean, String, Triple<HashMap<String, String>, String, String>>
    fun addProductToCart(description: HashMap<String, String>, optionid: String)
    fun buyProduct(description: HashMap<String, String>, optionid: String)
    fun showImage(productImage: StoreProductDetails.ProductImage)
    fun addproducttocartStarted()
    fun addproducttocartIdle()
    fun addproducttocartSuccess(data: Boolean?)
    fun addproducttocartFailed(error: DataLoadError?)
    fun buynowStarted()
    fun buynowIdle()
    fun buynowSuccess(data: Boolean?)
    fun buynowFailed(error: DataLoadError?)
    fun showCartCount(data: ArrayList<Cart>?)
    fun openCart()
}
