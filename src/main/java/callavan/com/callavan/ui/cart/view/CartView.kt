/*
 * Callbacks a cart screen implements to follow five kinds of work: loading the cart, loading
 * featured items, changing a quantity, removing an item and creating an order. Each flow has
 * started, success, failed and idle calls. Quantity change and removal take the row position, and
 * also have set…Started/set…Completed calls for the row's own progress state.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.StoreNewOrderResponse

interface CartView {
    fun pageLoadStarted()
    /**
     * The result is null or holds the cart entries, the payment options and a string, in that
     * order.
     */
    fun pageLoadSuccess(cartlistresult : Triple<ArrayList<Cart>,CartListResponse.PaymentOptions,String>?)
    fun pageLoadFailed(error: DataLoadError?)
    fun pageIdle()
    fun featuredItemsIdle()
    fun featuredItemsLoadSuccess(featureditemsdealssimilarresult : Triple<ArrayList<FeaturedProduct>,ArrayList<Deal>,String>?)
    fun featuredItemsLoadFailed(error: DataLoadError?)
    fun featuredItemsLoadStarted()
    fun setCartQtyChangeStarted(position: Int)
    fun cartQtyChangeStarted(position: Int)
    /**
     * issuccess tells whether the change went through, so the row can end its progress state
     * either way.
     */
    fun setCartQtyChangeCompleted(position: Int,issuccess : Boolean)
    fun cartQtyChangeSuccess(position: Int, issuccess: Boolean)
    fun cartQtyChangeFailed(position: Int, error: DataLoadError?)
    fun cartQtyChangeIdle()
    fun cartRemoveStarted(position: Int)
    fun setCartItemRemoveStarted(position: Int)
    fun cartRemoveSuccess(position: Int,issuccess : Boolean)
    fun setCartItemRemoveCompleted(position: Int,issuccess : Boolean)
    fun cartRemoveFailed(position: Int, error: DataLoadError?)
    fun cartRemoveIdle()
    fun createOrderStarted()
    fun createOrderSuccess(storeNewOrderResponse: StoreNewOrderResponse?)
    fun createOrderFailed(error: DataLoadError?)
    fun createOrderIdle()
}
