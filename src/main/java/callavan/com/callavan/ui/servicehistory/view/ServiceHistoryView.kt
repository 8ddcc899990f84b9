/*
 * Callbacks a service history screen implements for loading start, loaded list, failure, opening
 * an order, and idle.
 */
package callavan.com.callavan.ui.servicehistory.view

import callavan.com.callavan.data.model.ServiceOrder

interface ServiceHistoryView {
    fun startLoadingHistory()
    fun serviceHistoryLoaded(servicehistorylist : ArrayList<ServiceOrder>)
    fun serviceHistoryLoadFailed(message : String?)
    fun openServiceHistoryDetails(serviceOrder: ServiceOrder)
    fun pageIdle()
}
