/*
 * Works out the range of dates a user may pick, checks each picked date against it, builds the
 * bookable time slots around that date and sends reschedule requests. The init block calls
 * setUpIntialDates, which publishes today, startdate and enddate. Each later userSelectedADate
 * call works those dates out again, then posts either the date and its filtered slots or a range
 * error. calculateTimeSlots depends on startdate and enddate being set, and it is only reached
 * after checkDateIsBetween has seen both as non-null. reschedule runs in viewModelScope and
 * reports started, then success or fail, through getRescheduleStatus.
 */
package callavan.com.callavan.ui.datetimepicker.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.applandeo.materialcalendarview.CalendarUtils

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DateErrorEnum
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.TimeSlot
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils

import kotlinx.coroutines.launch

class DateTimePickerViewModel(application: Application,
                              val availabilitydays: Availability?,
                              val availabletimeslots : ArrayList<TimeSlot>?,
                              val minimumtimerequired : Int,
                              val isrescheduling: Boolean,
                              val selectedyear : Int,
                              val selectedmonth : Int,
                              val selectedday : Int)
    : AndroidViewModel(application){

    /**
     * Holds the current moment, except when rescheduling to a booked day later than now. In that
     * case it holds that day with the current clock time.
     */
    private var today  : Calendar? = null
    private var enddate : Calendar? = null
    private var startdate : Calendar? = null
    var userselecteddate : Calendar? = null
        private set
    private val initialdateslivedata = MutableLiveData<Triple<Calendar?, Calendar?, Calendar?>>()
    private val selecteddatelivedata = MutableLiveData<Calendar>()
    private val dateerrorlivedata = MutableLiveData<DateErrorEnum?>()
    private val servicetimeslotslivedata = MutableLiveData<ArrayList<ServiceDateTimeSlot>>()
    /**
     * Starts as idle, so observers see a defined state before reschedule is ever called.
     */
    private val rescheduledataloadlivedata = MutableLiveData<DataLoadStatus<Boolean>>(DataLoadStatus.idle())

   fun  initialDates() : LiveData<Triple<Calendar?, Calendar?, Calendar?>> = initialdateslivedata

    init {
        setUpIntialDates()
    }

    /**
     * This sets LiveData with value rather than postValue, so it and userSelectedADate must run on
     * the main thread.
     */
    fun setUpIntialDates(){
        today = Calendar.getInstance()
        today?.let {
            // The month is used as a Calendar month index, so 0 is January, which is why the check
            // below allows a month of 0.
            if (isrescheduling){
                // an incomplete booked date leaves the dates unset
                if ((selectedyear <= 0) || (selectedmonth < 0) || (selectedday <= 0 )) return
                val selectedCal = DateUtils.getCalendar(selectedday, selectedmonth, selectedyear)
                selectedCal.set(Calendar.HOUR_OF_DAY, 0)
                selectedCal.set(Calendar.MINUTE, 0)
                selectedCal.set(Calendar.SECOND, 0)
                // The booked date is taken at midnight, so a booking later today does not move
                // today. Only a later day does, and today then keeps the current hour and minute.
                if (DateUtils.checkDateAfter(selectedCal, it)) {
                    it.set(Calendar.YEAR, selectedyear)
                    it.set(Calendar.MONTH, selectedmonth)
                    it.set(Calendar.DAY_OF_MONTH, selectedday)
                }
            }
        }

        // start dates
        // subtract 1 day so that  midnight time of today falls in any time of the following day

        startdate = Calendar.getInstance()
        startdate?.let {
           today?.let {todayCal ->
               it.set(Calendar.YEAR, todayCal.get(Calendar.YEAR))
               it.set(Calendar.MONTH, todayCal.get(Calendar.MONTH))
               it.set(Calendar.DAY_OF_MONTH, todayCal.get(Calendar.DAY_OF_MONTH)) }
        }
        // Example: with today at 10 Mar 15:30, startdate becomes 9 Mar 00:00:00.
        startdate?.add(Calendar.DATE, -1)
        startdate?.set(Calendar.HOUR_OF_DAY, 0)
        startdate?.set(Calendar.MINUTE, 0)
        startdate?.set(Calendar.SECOND, 0)

        // enddate starts from the same day as today. After midnight is set and the limit added,
        // today 10 Mar with a limit of 7 gives 17 Mar 00:00:00.
        enddate = Calendar.getInstance()
        enddate?.let {
            today?.let {todayCal ->
                it.set(Calendar.YEAR, todayCal.get(Calendar.YEAR))
                it.set(Calendar.MONTH, todayCal.get(Calendar.MONTH))
                it.set(Calendar.DAY_OF_MONTH, todayCal.get(Calendar.DAY_OF_MONTH)) }
        }
        // set the hour,minute and second of the end date
        // to 00: 00: 00 to act as a midnight for end date
        enddate?.set(Calendar.HOUR_OF_DAY, 0)
        enddate?.set(Calendar.MINUTE, 0)
        enddate?.set(Calendar.SECOND, 0)
        // move the end date out by the day selection limit
        enddate?.add(Calendar.DATE, Constants.SERVICE_DAY_SELECTION_LIMIT)
        initialdateslivedata.value = Triple(today, startdate, enddate)
    }

    /**
     * Working the range out again on every pick lets the range follow the clock past midnight. It
     * also refreshes today, which the slot filter uses.
     */
    fun userSelectedADate(calendar: Calendar){
        // recalculate startdate and enddate for when user swithces in between dates
        setUpIntialDates()
        // determine if user selected date is within the valid range
        if (checkDateIsBetween(calendar, startdate, enddate)){
            userselecteddate = calendar
            selecteddatelivedata.postValue(calendar)
            calculateTimeSlots(calendar)
        }else {
            dateerrorlivedata.postValue(DateErrorEnum.DATE_NOT_IN_SPECIFIC_REGION)
        }
    }

    /**
     * The !! uses are only reached after checkDateIsBetween has seen both startdate and enddate as
     * non-null.
     */
    private fun calculateTimeSlots(selectedcalendar: Calendar){
        // get all the dates from the day before startdate to the day after enddate
        val startDate = Calendar.getInstance()
        // Copying the time into a new Calendar keeps the shifts below from changing the startdate
        // field itself.
        startDate.time = startdate!!.time
        // cater for midnight service
        startDate.add(Calendar.DATE, -1)
        val endDate = Calendar.getInstance()
        endDate.time = enddate!!.time
        // The range is given as startdate - 1 to enddate + 1 and getDatesRange leaves out both ends.
        // For example, with today 10 Mar and a limit of 7, the days are 9 Mar to 17 Mar.
        endDate.add(Calendar.DATE, 1)

        val workdays = CalendarUtils.getDatesRange(startDate, endDate)

        val serviceSlotList = arrayListOf<ServiceDateTimeSlot>()
        // for each day create  service timeslots array from the availiable timeslots array
        workdays.forEach { workday ->
            val  isserviceavalidavailable = DateUtils.isServiceAvailableInDay(workday, availabilitydays)
            if (isserviceavalidavailable){
                availabletimeslots?.forEach { avaialtimeslots ->
                    val servicetimeslot = DateUtils.convertTimeSlotToServiceDateTimeSlot(workday, avaialtimeslots)
                    serviceSlotList.add(servicetimeslot)
                }
            }
        }
        val filteredList = arrayListOf<ServiceDateTimeSlot>()
        // create a calendar object for the minimum time required
        val minutesCal : Calendar = Calendar.getInstance()
        today?.let{
            minutesCal.set(Calendar.YEAR, it.get(Calendar.YEAR))
            minutesCal.set(Calendar.MONTH, it.get(Calendar.MONTH))
            minutesCal.set(Calendar.DAY_OF_MONTH,it.get(Calendar.DAY_OF_MONTH))
        }
        minutesCal.add(Calendar.HOUR, minimumtimerequired)
        // The full slot list, the earliest allowed moment and the picked day are passed to
        // DateUtils.filterServiceTimeSlots. Its result is what observers of getServiceTimeSlots
        // receive.
        filteredList.addAll(
                DateUtils.filterServiceTimeSlots(serviceSlotList, minutesCal, selectedcalendar)
        )

        servicetimeslotslivedata.postValue(filteredList)
    }

    /**
     * When either bound is null, as after an early return in setUpIntialDates, this returns false.
     * Every pick then posts DATE_NOT_IN_SPECIFIC_REGION.
     */
    fun checkDateIsBetween(checkingdate: Calendar, startdate: Calendar?, enddate: Calendar?) : Boolean {
        return if ((startdate != null) && (enddate != null)){
            DateUtils.checkDateBetweenTwoDates(checkingdate,startdate, enddate)
        }else
            false
    }

    fun getDateError() : LiveData<DateErrorEnum?> = dateerrorlivedata

    /**
     * Setting the error back to null lets the screen clear a shown error so that it is not shown
     * again to a new observer. This uses value, so it must run on the main thread.
     */
    fun clearDateError() {
        dateerrorlivedata.value = null
    }

    fun getServiceTimeSlots() :  LiveData<ArrayList<ServiceDateTimeSlot>> = servicetimeslotslivedata

    fun getUserSelectedDate() : Calendar? = userselecteddate

    /**
     * This posts the date without range checks or slot building, and it leaves userselecteddate
     * unchanged.
     */
    fun setCurrentDate(calendar: Calendar){
        selecteddatelivedata.postValue(calendar)
    }

    fun getSelectedDate() : LiveData<Calendar> = selecteddatelivedata

    fun reschedule(orderid: String, serviceDateTimeSlot: ServiceDateTimeSlot){
        viewModelScope.launch {
            try {
                rescheduledataloadlivedata.postValue(DataLoadStatus.started())
                // Only year, month and day are taken from the slot. The time part goes to the
                // server separately as serviceTime.
                val selectedcal =  Calendar.getInstance()
                selectedcal.set(Calendar.YEAR,serviceDateTimeSlot.year)
                selectedcal.set(Calendar.MONTH,serviceDateTimeSlot.month)
                selectedcal.set(Calendar.DAY_OF_MONTH, serviceDateTimeSlot.day)
                val serviceDate = DateUtils.convertToServerDateStringFormat(selectedcal)
                val serviceTime = serviceDateTimeSlot.converToServerDate()
                val repository = CallavanRepository()
                val reschedulingresponse = repository.reschedule(getApplication(), orderid,serviceDate, serviceTime)
                // Any status other than SUCCESS becomes fail, with the response error or an empty
                // message when that error is null.
                if (reschedulingresponse.status == RetrofitClient.SUCCESS){
                    rescheduledataloadlivedata.postValue(DataLoadStatus.success(reschedulingresponse.data))
                }else{
                    rescheduledataloadlivedata
                            .postValue(DataLoadStatus.fail(reschedulingresponse.error?:""))
                }
            }catch (ex : Exception){
                rescheduledataloadlivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    fun getRescheduleStatus() : LiveData<DataLoadStatus<Boolean>> = rescheduledataloadlivedata

}
