/*
 * Declares the actions a main screen must offer: switching tabs, opening cart, city, terms and
 * policy pages, signing in or out, showing a deal by id, and updating the cart count.
 */
package callavan.com.callavan.ui.main.view

import java.util.ArrayList

import callavan.com.callavan.data.model.Cart

interface MainView {
    fun initialize()
    fun showHome()
    fun showDealPage()
    fun showCartPage()
    fun showService()
    fun showStore()
    fun showProfile()
    fun openCart()
    fun showCartCount(isfromonline: Boolean, data: ArrayList<Cart>?)
    fun showCitySelection()
    fun showTerms()
    fun showPolicy()
    fun signIn()
    fun signOut()
    fun showOrderHistory()
    fun userSelectedSearch()
    fun showDealDetails(dealid: String)
    fun callUs()
    fun rateUs()
    fun showPolicyOptions()
    fun showAboutUs()
    fun showPointTerms()
    fun showCancellationPolicy()
}
