/*
 * Callbacks for a deal details screen: four report the stages of loading a deal, and the rest fill
 * the page, open booking confirmation or open a map.
 */
package callavan.com.callavan.ui.dealdetails.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.DealDetails

interface DealDetailsView {
    fun detailPageIdle()
    fun detailPageLoadStarted()
    fun detailPageLoadSuccess(dealdetails: DealDetails?)
    fun detailPageLoadFailed(dealLoadError: DataLoadError?)
    fun populateDealDetails(dealdetails: DealDetails)
    fun showBookingConfirmPage()
    fun openMap()
}
