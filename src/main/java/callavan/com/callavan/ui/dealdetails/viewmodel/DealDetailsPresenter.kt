/*
 * A single entry point for loading a deal's details, implemented by DealDetailsViewModel.
 */
package callavan.com.callavan.ui.dealdetails.viewmodel

interface DealDetailsPresenter {
    fun loadDealDetails()
}
