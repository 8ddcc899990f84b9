/*
 * Declares two search-text entry points: loading deals and events, and searching deals.
 */
package callavan.com.callavan.ui.deal.viewmodel

interface DealViewModelPresenter {

    fun loadDealsAndEvents(searchtext: String)

    fun searchDeal(searchtext: String)
}
