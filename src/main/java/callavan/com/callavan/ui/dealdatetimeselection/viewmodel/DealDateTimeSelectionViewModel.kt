/*
 * Holds the state of a deal date-and-time picker. At construction it asks
 * DateUtils.getDealDaysAndSlots for the days and per-day slots, and publishes the result once
 * through datetimelistlivedata. The screen reports taps through userSelectedDate and
 * userSelectedTimeSlot, which keep the choice in plain fields. Only the date is also pushed to
 * selecteddatelivedata for observers.
 */
package callavan.com.callavan.ui.dealdatetimeselection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DealTimeSlot
import callavan.com.callavan.utils.DateUtils

class DealDateTimeSelectionViewModel(
    application: Application,
    val startdate: String,
    val enddate: String,
    val today: String,
    val ismultipledateselection: Boolean,
    val availability: Availability?,
    val isvaryingtimeslots: Boolean, val timeslots: ArrayList<DealTimeSlot>, val offerenddate: String
) : AndroidViewModel(application) {
    private val selecteddatelivedata = MutableLiveData<Calendar>()
    private val datetimelistlivedata: MutableLiveData<Pair<Triple<Calendar, Calendar?, ArrayList<Calendar>>, ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>>>> =
        MutableLiveData(null)
    var dateslotselected: Calendar? = null
    var timeslotselected: DealTimeSlot.Slot? = null

    /**
     * Runs once per view model instance, so the day and slot lists are computed once. If the call
     * returns null, datetimelistlivedata keeps its null value.
     */
    init {
        (DateUtils.getDealDaysAndSlots(
            startdate,
            enddate,
            today,
            availability,
            ismultipledateselection,
            isvaryingtimeslots,
            timeslots,
            offerenddate
        )?.let {
            datetimelistlivedata.value = it
        })
    }

    fun getDatetimelistlivedata(): MutableLiveData<Pair<Triple<Calendar, Calendar?, ArrayList<Calendar>>, ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>>>> {
        return datetimelistlivedata
    }


    fun userSelectedDate(date: Calendar) {
        dateslotselected = date
        selecteddatelivedata.value = date
    }

    fun userSelectedTimeSlot(slot: DealTimeSlot.Slot) {
        timeslotselected = slot
    }

    /**
     * Resets only the fields, so selecteddatelivedata still holds the last date for its observers.
     */
    fun clearDateTimeSelection() {
        dateslotselected = null
        timeslotselected = null
    }

    fun getSelectedDate(): LiveData<Calendar> {
        return selecteddatelivedata
    }
}
