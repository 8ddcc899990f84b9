/*
 * Callbacks a service booking option screen implements to show loading, idle, loaded and failed
 * states of service details.
 */
package callavan.com.callavan.ui.servicebooking.view

import callavan.com.callavan.data.model.ServiceDetails

interface ServiceBookingOptionView {

    fun startLoadingServiceDetails()
    fun pageIdle()
    fun serviceDetailsLoadSuccess(data: ServiceDetails?)
    fun serviceDetailsLoadFailed(message: String?)
}
