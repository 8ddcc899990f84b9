/*
 * Defines the callbacks the manufacturer screen implements: page-load states, per-row cart-change
 * states keyed by adapter position, opening the cart and showing the cart count.
 */
package callavan.com.callavan.ui.storemanufacturer.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreProductByManufacturer

interface StoreManufacturerView {
    fun pageIdle()
    fun pageLoadStarted()
    fun pageLoadFailed(error: DataLoadError?)
    fun pageLoadSuccess(storeProductByManufacturer: StoreProductByManufacturer?)

    fun openCart()
    fun cartChangeStarted(pos: Int)
    fun cartChangeSuccess(pos: Int, ischanged : Boolean)
    fun cartChangeFailed(pos: Int, error: DataLoadError?)
    fun cartChangeIdle()

    fun showCartCount(isfromonline: Boolean, data : ArrayList<Cart>?)
}
