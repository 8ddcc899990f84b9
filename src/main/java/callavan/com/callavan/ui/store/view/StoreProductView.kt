/*
 * Callbacks for the two-product store screen: cart-change progress reported by slot position, and
 * a full counter refresh.
 */
package callavan.com.callavan.ui.store.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError

interface StoreProductView {
    fun cartChangeIdle()
    fun cartChangeStarted(pos: Int)
    fun cartChangeSuccess(pos: Int, ischanged: Boolean)
    fun cartChangeFailed(pos: Int, error: DataLoadError)
    fun cartChanged()
}
