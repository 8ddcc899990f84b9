/*
 * Callbacks that a store history screen implements: one for each load status it can show, plus
 * opening a single order's details.
 */
package callavan.com.callavan.ui.servicehistory.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.StoreHistory

interface StoreHistoryView {

    fun pageIdle()

    fun startLoadingHistory()

    fun storeHistoryLoaded(storeHistory: StoreHistory?)

    fun storeHistoryLoadFailed(error: DataLoadError?)

    fun openStoreHistoryDetails(storeorder: StoreHistory.StoreOrder)
}
