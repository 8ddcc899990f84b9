/*
 * Declares the callbacks a deal listing screen implements. They cover page load states (idle,
 * started, loaded, failed), filling featured, category and filtered deal lists, cart changes, and
 * moving to city selection, filters and deal details.
 */
package callavan.com.callavan.ui.deal.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.DealFilterSelectedData
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.model.DealType

import kotlin.Triple

interface DealView {

    fun pageIdle()

    fun pageDataLoadStarted()

    /**
     * The data may be null; when present it bundles the list response, the active filter selection
     * and a deal list.
     */
    fun pageDataLoaded(data: Triple<DealListResponse, DealFilterSelectedData, ArrayList<Deal>>?)

    /**
     * The error may be null, so implementations must handle a failure that carries no detail.
     */
    fun pageDataLoadFailed(error: DataLoadError?)

    fun populateFeaturedDeals(featureddeals: ArrayList<Deal>)

    fun populateDealsWithCategories(categories: ArrayList<DealCategory>)

    fun populateFilteredDeals(deals: ArrayList<Deal>)

    fun cartChanged()

    fun showCitySelectionPage()

    fun showFilterPage()

    /**
     * Takes the chosen filter data; clearFilter is its counterpart with no arguments.
     */
    fun applyFilter(dealFilterSelectedData: DealFilterSelectedData)

    fun clearFilter()

    fun openDealDetails(dealid: String)

    fun populateDealCategory(categories: ArrayList<DealCategory>)

    fun populateDealTypes(dealtypes: ArrayList<DealType>)
}
