/*
 * Declares the screen states an order-detail screen shows as its load status moves through idle,
 * started, success and failure.
 */
package callavan.com.callavan.ui.storehistorydetails.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.StoreHistoryDetail

interface StoreHistoryDetailView {
    fun setStoreHistoryDetails(storeHistoryDetail: StoreHistoryDetail)

    fun pageIdle()

    fun pageLoadStarted()

    fun pageLoadSuccess(storeHistoryDetail: StoreHistoryDetail?)

    fun pageLoadFailed(error: DataLoadError?)
}
