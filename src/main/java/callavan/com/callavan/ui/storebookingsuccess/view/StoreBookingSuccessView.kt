/*
 * Declares the callbacks the booking-success screen receives as a combined payment-status and
 * customer-profile load moves through its started, success, failed and idle states.
 */
package callavan.com.callavan.ui.storebookingsuccess.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.FeaturedAdvertisement

import kotlin.Pair
import kotlin.Triple

interface StoreBookingSuccessView {

    fun paymentStatusAndCustomerProfileLoadStarted()

    /**
     * The payload bundles a flag, a string, and a pair holding a nullable featured-advertisement
     * list and a nullable customer profile; the whole triple may also be null.
     */
    fun paymentStatusAndCustomerProfileLoadSuccess(data: Triple<Boolean,String,Pair<ArrayList<FeaturedAdvertisement>?,CustomerProfile?>>?)

    fun paymentStatusAndCustomerProfileLoadFailed(error: DataLoadError?)

    fun paymentStatusAndCustomerProfileLoadIdle()
}
