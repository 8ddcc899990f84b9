/*
 * Callbacks a service booking screen implements for its initial state, starting and running a
 * load, and load success or failure, where success carries the details paired with a flag.
 */
package callavan.com.callavan.ui.servicebooking.view

import callavan.com.callavan.data.model.ServiceDetails

interface ServiceBookingView {
    fun pageIntialState()
    fun loadServiceDetails()
    fun startLoadingServiceDetails()
    fun serviceDetailsLoadSuccess(data: Pair<ServiceDetails,Boolean>?)
    fun serviceDetailsLoadFailed(message: String?)
}
