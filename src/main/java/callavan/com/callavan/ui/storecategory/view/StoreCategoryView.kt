/*
 * Declares the callbacks the store category screen receives for loading its page, opening a
 * product or the cart, and per-item cart changes. Cart-change callbacks name both the nested list
 * and the row.
 */
package callavan.com.callavan.ui.storecategory.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreProductByCategory

interface StoreCategoryView {

    fun pageLoadStarted()

    fun pageLoadSuccess(storeProductByCategory : StoreProductByCategory?)

    fun pageLoadFailed(error: DataLoadError?)

    fun pageIdle()

    fun openProductDetails(product: StoreCategory.Subcategory.Product )

    fun openCart()

    /**
     * layoutpos identifies which nested product list holds the row, and itempos identifies the row
     * within that list.
     */
    fun cartChangeStarted(layoutpos : Int, itempos : Int)

    fun cartChangeSuccess(layoutpos: Int, itempos: Int,ischanged : Boolean)

    fun cartChangeFailed(layoutpos: Int, itempos: Int,error: DataLoadError?)

    fun cartChangeIdle()

    fun showCartCount(isfromonline : Boolean,data : ArrayList<Cart>?)
}
