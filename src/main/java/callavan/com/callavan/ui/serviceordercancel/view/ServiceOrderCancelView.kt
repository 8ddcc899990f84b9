/*
 * Screen-side contract for cancelling a service order: some methods react to loading the reason
 * list, others to the cancel request starting, completing or failing.
 */
package callavan.com.callavan.ui.serviceordercancel.view

import callavan.com.callavan.data.model.ServiceCancelReason

interface ServiceOrderCancelView {

    fun pageIdle()
    fun startedLoadingCancelReason()
    fun cancelReasonLoaded(cancelreasonlist :ArrayList<ServiceCancelReason>)
    fun cancelReasonLoadFailed(message: String?)
    fun setCancelReasonList(cancelreasonlist: ArrayList<ServiceCancelReason>)
    fun cancelOrder(serviceorderid: String, reasonid: String)
    fun startedCancellingServiceOrder()
    fun cancelServiceOrderCompleted(status: Boolean)
    fun cancelServiceOrderFailed(message: String?)
}
