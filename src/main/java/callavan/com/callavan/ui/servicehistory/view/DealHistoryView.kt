/*
 * Callbacks through which deal history load states reach the screen: loading, a loaded list,
 * failure, a request for one deal's details, and an idle state.
 */
package callavan.com.callavan.ui.servicehistory.view

import callavan.com.callavan.data.model.DealHistoryDetail

interface DealHistoryView {
    fun startLoadingHistory()
    fun dealHistoryLoaded(dealhistorylist: ArrayList<DealHistoryDetail>)
    fun dealHistoryLoadFailed(message: String?)
    fun openDealHistoryDetails(dealHistoryDetail: DealHistoryDetail)
    fun pageIdle()

}
