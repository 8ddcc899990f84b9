/*
 * Lets a detail screen react to the loading stages of a service order detail: started, idle,
 * loaded, failed, and the final details being set.
 */
package callavan.com.callavan.ui.servicehistorydetails.view

import callavan.com.callavan.data.model.ServiceOrderDetail

interface ServiceHistoryDetailView {

    /* Service History Detail ---------------- */
    fun startedLoadingServiceOrderDetail()

    fun pageIdle()

    fun serviceHistoryDetailLoaded(data: ServiceOrderDetail?)

    fun serviceHistoryDetailLoadFailed(error: String?)

    fun setServiceHistoryDetails(serviceorderdetail: ServiceOrderDetail)
}
