/*
 * Callbacks a profile screen implements: load-state changes for the customer profile, plus
 * navigation hooks for addresses, orders and points.
 */
package callavan.com.callavan.ui.profile.view

import callavan.com.callavan.data.model.CustomerProfile

interface ProfileView {
    fun pageIdle()
    fun startedLoadingCustomerProfile()

    fun customerProfileLoaded(customerProfile: CustomerProfile)

    fun openAddressPage()

    fun openCustomerOrders()

    fun customerProfileLoadFailed(message: String)

    fun openPointList()
}
