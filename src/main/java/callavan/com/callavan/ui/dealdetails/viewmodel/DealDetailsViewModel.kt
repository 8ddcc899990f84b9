/*
 * Holds the state of one deal's detail and booking flow. When it is created it fetches the deal
 * and publishes each load stage through the dealDetails LiveData. The screen then passes in the
 * chosen date and time, tickets and visitors, and these are copied into fields this class owns.
 * createBookingData joins them with the loaded deal and the stored user, city and country into a
 * DealBookingData, which it then saves. A booking can only be built after a successful load, and
 * only when at least one ticket is set.
 */
package callavan.com.callavan.ui.dealdetails.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.DealBookingData
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.data.model.DealInfo
import callavan.com.callavan.data.model.DealSelectedDateTime
import callavan.com.callavan.data.model.DealTicketSelected
import callavan.com.callavan.data.model.DealVisitorDataAdded
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toDoubleOrZero

import kotlinx.coroutines.launch

class DealDetailsViewModel(application : Application, private val dealid : String): AndroidViewModel(application!!), DealDetailsPresenter {

    /**
     * These three values are copied into every booking as they stand: discount as a string such as
     * "0.0", transactionid as "0", and promocode as empty.
     */
    private var discount: Double = 0.0
    private var transactionid: String = "0"
    private var promocode: String = ""

    /**
     * The LiveData starts at idle, so observers have a state before the load coroutine runs.
     */
    private val dealdetailslivedata = MutableLiveData<DataLoadStatus<DealDetails>>(DataLoadStatus.idle())
    val dealDetails: LiveData<DataLoadStatus<DealDetails>> get() = dealdetailslivedata

    /**
     * This one instance is changed in place by the setters. createBookingData stores this same
     * reference in the booking, so later changes here also show in that booking object.
     */
    private val selectedDateTime: DealSelectedDateTime = DealSelectedDateTime(0,0, 0, "", "", false,"")
    /**
     * The setters fill these lists with copies, so the caller's lists can change later without
     * affecting them.
     */
    private val tickets = arrayListOf<DealTicketSelected>()
    private val addedvisitors = arrayListOf<DealVisitorDataAdded>()

    /**
     * Loading starts on construction, which is why the factory has to supply the deal id.
     */
    init {
        loadDealDetails()
    }

    /**
     * Each call publishes started, then either success or fail. Any exception is logged and turned
     * into a fail with an empty message, so observers always reach a final state. The call can be
     * repeated to retry.
     */
    override fun loadDealDetails() {
        viewModelScope.launch {
            try {
                dealdetailslivedata.value = DataLoadStatus.started()
                val response = CallavanRepository().getDealDetails(getApplication(), dealid)
                if (response.status == RetrofitClient.SUCCESS) {
                    dealdetailslivedata.value = DataLoadStatus.success(response.data)
                } else {
                    // A null message from the server becomes an empty string.
                    dealdetailslivedata.value = DataLoadStatus.fail(response.message ?: "")
                }
            } catch (e: Exception) {
                Log.d("Exception", e.localizedMessage ?: e.toString())
                dealdetailslivedata.value = DataLoadStatus.fail("")
            }

        }
    }

    /**
     * The booking summary passes false here, so its date and time text stays on one line.
     */
    fun getSelectedDateTimeAsString(addnewline : Boolean) : String {
        return selectedDateTime.AsString(getApplication(), addnewline)
    }

    /**
     * The fields are overwritten one by one; the held instance itself never changes.
     */
    fun setDateTimeSelected(year: Int, month: Int, day: Int, starttime: String, endtime: String,
                            isdatedetailsalreadyknown: Boolean, datetimeinfo: String?) {
        selectedDateTime.year = year
        selectedDateTime.month = month
        selectedDateTime.day = day
        selectedDateTime.starttime = starttime
        selectedDateTime.endtime = endtime
        selectedDateTime.isdatedetailsalreadyknown = isdatedetailsalreadyknown
        selectedDateTime.datetimeinfo = datetimeinfo
    }

    fun setDateTimeSelected(selectedDateTime: DealSelectedDateTime) {
        this.selectedDateTime.year = selectedDateTime.year
        this.selectedDateTime.month = selectedDateTime.month
        this.selectedDateTime.day = selectedDateTime.day
        this.selectedDateTime.starttime = selectedDateTime.starttime
        this.selectedDateTime.endtime = selectedDateTime.endtime
        this.selectedDateTime.isdatedetailsalreadyknown = selectedDateTime.isdatedetailsalreadyknown
        this.selectedDateTime.datetimeinfo = selectedDateTime.datetimeinfo
    }

    fun setTicketsSelected(tickets: ArrayList<DealTicketSelected>) {
        this.tickets.clear()
        this.tickets.addAll(tickets)
    }

    fun setAddedVisitors(addedvisitors: ArrayList<DealVisitorDataAdded>) {
        this.addedvisitors.clear()
        this.addedvisitors.addAll(addedvisitors)
    }

    /**
     * Returns null when no city is stored, when the deal has not loaded, or when no tickets are
     * selected; in those cases nothing is saved.
     */
    fun createBookingData(onlinestring: String) : DealBookingData? {
        val loginuser = UserRepository().getLoginUser(getApplication())
        val usercity = UserRepository().getUserCity(getApplication())
        val usercountry = UserRepository().getUserCountry(getApplication())
        // If no country is stored, the currency is an empty string.
        val currency:String = usercountry?.currency ?: ""

        var bookingdata: DealBookingData? = null
        if (usercity != null) {
            bookingdata = DealBookingData()
            bookingdata.dealselecteddatetime = selectedDateTime
            bookingdata.userid = loginuser?.id ?: ""
            bookingdata.cityid = usercity.cityId
            bookingdata.dealid = dealid

            val dealdetails = dealDetails.value?.data
            if (dealdetails != null) {
                val address =
                    if (dealdetails.eventType==Constants.EVENT_TYPE_ONLINE) onlinestring else dealdetails.googleshortaddress
                bookingdata.dealInfo = DealInfo(dealdetails.name, getSelectedDateTimeAsString(false), address, currency)
                bookingdata.paymenttype = dealdetails.paymentType
            } else {
                return null
            }
            bookingdata.transactionid = transactionid

            if (tickets.size==0)
                return null
            // Each ticket's subtotal string is converted and summed. For example, "150.0" and
            // "49.5" give 199.5, which is stored as "199.5".
            var subtotal: Double = 0.0
            tickets.forEach{
                subtotal += it.subtotal.toDoubleOrZero()
            }
            bookingdata.subtotal = subtotal.toString()
            bookingdata.discount = discount.toString()
            bookingdata.promocode = promocode

            // Clearing first makes the booking hold exactly the current tickets and visitors.
            bookingdata.ticketsselected.clear()
            bookingdata.ticketsselected.addAll(tickets)

            bookingdata.visitordetails.clear()
            bookingdata.visitordetails.addAll(addedvisitors)

            // The booking is saved only after every check has passed.
            UserRepository().saveDealBookingData(getApplication(), bookingdata)
        }
        return bookingdata
    }

    /**
     * True when a logged-in user is stored.
     */
    fun isUserLogined () : Boolean {
        return (UserRepository().getLoginUser(getApplication()) != null)
    }
}
