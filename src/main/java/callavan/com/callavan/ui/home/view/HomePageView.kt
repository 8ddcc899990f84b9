/*
 * Lists the callbacks a home screen implements. They cover the home data load lifecycle (started,
 * loaded, failed) and setters for the featured deals, deal categories and upcoming schedule
 * sections. They also cover navigation to chat or order details by order id, and cart change
 * states reported per item position.
 */
package callavan.com.callavan.ui.home.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.UpcomingSchedule
import callavan.com.callavan.data.model.api.HomeResponse

interface HomePageView {

    fun initialState()

    fun loadHomeData()

    fun startedLoadingHomeData()

    fun homeDataLoaded(data: HomeResponse?)

    fun homeDataLoadFailed(msg: String?)

    fun setFeaturedDeals(featureddeals:ArrayList<Deal>?)

    fun setDealCategories(dealcategories:ArrayList<DealCategory>?)

    fun setUpcomingSchedule(upcomingschedule:List<UpcomingSchedule>?)

    fun showChatPage(orderid:String)

    fun showOrderDetails(orderid:String)

    fun cartChanged()

    fun cartChangeIdle()

    fun cartChangeStarted(pos:Int)

    fun cartChangeSuccess(pos:Int,ischanged:Boolean)

    fun cartChangeFailed(pos:Int,error: DataLoadError?)

}
