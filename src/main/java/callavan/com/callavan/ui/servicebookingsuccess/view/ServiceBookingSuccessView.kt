/*
 * Declares the callbacks the booking-success screen implements: two show the booked service and
 * open its details, and four match the IDLE, STARTED, SUCCESS and FAILED load states.
 */
package callavan.com.callavan.ui.servicebookingsuccess.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.UserService

import kotlin.Triple

interface ServiceBookingSuccessView {

    fun setUserBookedService(userService: UserService)
    fun showServiceBookingDetailsOption()

    fun pageLoadStarted()
    fun pageLoadSuccess(data:Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>,String>?)
    fun pageLoadFailed(error: DataLoadError?)
    fun pageIdle()
}
