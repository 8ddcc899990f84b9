/*
 * Works out which days a service can be booked on and which time slots are offered, and runs a
 * reschedule request, reporting each result through LiveData. Construction runs setUpIntialDates,
 * which fixes the anchor day, the window bounds and the list of service days. Later calls to
 * userSelectedADate depend on those bounds. When a date inside the window is chosen, it is stored
 * and posted, and then calculateTimeSlots expands the availability into dated slots and filters
 * them by the lead time. reschedule and setBookingIsUrgent only publish status and flag values.
 */
package callavan.com.callavan.ui.datetimepicker.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.applandeo.materialcalendarview.CalendarUtils
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DateErrorEnum
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.TimeSlot
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.printData
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Every constructor value is fixed for the ViewModel's life, so the window and the slots never
 * change after init. When isrescheduling is true, selectedmonth is compared with 0, so it is a
 * zero-based Calendar month.
 */
class DateTimePickerViewModelWithRates(application: Application, val serviceid: String, val servicetype: Int, val availabilitydays: Availability?, val availabletimeslots: ArrayList<TimeSlot>?, val minimumtimerequired: Int, val bookingdaysallowed: Int, val isrescheduling: Boolean, val selectedyear: Int, val selectedmonth: Int, val selectedday: Int) : AndroidViewModel(application) {

    private val serviceavailabledateslivedata = MutableLiveData<ArrayList<Calendar>>()
    private val selecteddatelivedata = MutableLiveData<Calendar>()
    private var dateerrorlivedata = MutableLiveData<DateErrorEnum?>()
    private val servicetimeslotslivedata = MutableLiveData<ArrayList<ServiceDateTimeSlot>>()
    private val rescheduledataloadlivedata = MutableLiveData<DataLoadStatus<Boolean>>(DataLoadStatus.idle()) // 1- loading started, 2- success, 3- failed

    private val isurgentlivedata = MutableLiveData<Triple<Boolean,Boolean,Boolean>>(Triple(false,false,false)) // 1- is only urgent, 2- urgent layout needed, 3- urgent option selected

    /**
     * Window bounds, both at midnight; they stay null if setUpIntialDates returns early.
     */
    private var startdate : Calendar? = null
    private var enddate : Calendar? = null

    /**
     * Last date that passed the window check; null until then.
     */
    private var userselecteddate : Calendar? = null
    /**
     * The anchor day: now, or the booked day at midnight when rescheduling to a later date.
     */
    private var today : Calendar? = null

    init
    {
        setUpIntialDates()
    }

    /**
     * Returns the same field as getUserSelectedDate.
     */
    fun getUserselecteddate() : Calendar?
    {
        return userselecteddate
    }

    fun getServiceDays() : LiveData<ArrayList<Calendar>> = serviceavailabledateslivedata

    fun setUpIntialDates()
    {
        today = Calendar.getInstance()
        //check rescheduling date
        if (isrescheduling)
        {
            // Returns early when the booked date is incomplete, leaving startdate and enddate
            // null; every later selection then fails checkDateIsBetween, and getServiceDays never
            // receives a value.
            if (selectedyear <= 0 || selectedmonth < 0 || selectedday <= 0) {
                return
            }
            //start from the booked date if it is after today
            val selecteddatepickerdate = DateUtils.getCalendar(selectedday, selectedmonth, selectedyear)
            selecteddatepickerdate.set(Calendar.HOUR_OF_DAY, 0)
            selecteddatepickerdate.set(Calendar.MINUTE, 0)
            selecteddatepickerdate.set(Calendar.SECOND, 0)
            // Only a booked date later than now moves the anchor; a past or current booking keeps
            // now as the anchor.
            if (DateUtils.checkDateAfter(selecteddatepickerdate, today!!))
                {
                    today!!.set(Calendar.YEAR, selectedyear)
                    today!!.set(Calendar.MONTH, selectedmonth)
                    today!!.set(Calendar.DAY_OF_MONTH, selectedday)
                    today!!.set(Calendar.HOUR_OF_DAY, 0)
                    today!!.set(Calendar.MINUTE, 0)
                    today!!.set(Calendar.SECOND, 0)
                }
        }

        startdate = Calendar.getInstance()
        // Copies only year, month and day from the anchor, so the time fields still hold the
        // current clock time until they are cleared below.
        startdate?.let{date-> today?.let{ currentday-> date.set(Calendar.YEAR,currentday.get(Calendar.YEAR)); date.set(Calendar.MONTH, currentday.get(
            Calendar.MONTH )); date.set(Calendar.DAY_OF_MONTH, currentday.get(Calendar.DAY_OF_MONTH)) }}
        // The window opens at midnight one day before the anchor day. For example, with an anchor
        // on the 10th and bookingdaysallowed = 7, it runs from the 9th 00:00 to the 17th 00:00;
        // getDatesRange leaves out both ends, so the days offered are the 10th to the 16th.
        startdate?.add(Calendar.DAY_OF_MONTH,-1)
        startdate?.set(Calendar.HOUR_OF_DAY,0)
        startdate?.set(Calendar.MINUTE,0)
        startdate?.set(Calendar.SECOND,0)

        //set enddate
        enddate = Calendar.getInstance()
        enddate?.let{date-> today?.let{ currentday-> date.set(Calendar.YEAR,currentday.get(Calendar.YEAR)); date.set(Calendar.MONTH, currentday.get(
            Calendar.MONTH)); date.set(Calendar.DAY_OF_MONTH, currentday.get(Calendar.DAY_OF_MONTH)) }}
        enddate?.set(Calendar.HOUR_OF_DAY,0)
        enddate?.set(Calendar.MINUTE,0)
        enddate?.set(Calendar.SECOND,0)
        // Adding days rolls over months and years as needed, so a window that crosses a month end
        // still ends on the right day.
        enddate?.add(Calendar.DAY_OF_MONTH,bookingdaysallowed)

        // The library receives copies, so the stored bounds are not the objects passed to
        // getDatesRange.
        var startdatestrigdateformat = Calendar.getInstance()
        startdatestrigdateformat.time = startdate!!.time
        var enddatestrigdateformat = Calendar.getInstance()
        enddatestrigdateformat.time = enddate!!.time
        val serviceavailabletempdays = ArrayList<Calendar>()


        CalendarUtils.getDatesRange(startdatestrigdateformat,enddatestrigdateformat).forEach { singledate->
            printData(singledate)
            // Each day in the range is kept only if DateUtils.isServiceAvailableInDay accepts it
            // for availabilitydays.
            if (DateUtils.isServiceAvailableInDay(singledate,availabilitydays)) {
                serviceavailabletempdays.add(singledate)
            }
        }
        // setValue stores the list right away, and any observer that attaches later receives it.
        serviceavailabledateslivedata.value=serviceavailabletempdays
    }

    fun userSelectedADate(calendar : Calendar)
    {
        // A date outside the window changes nothing except the error LiveData, so the previous
        // selection and slots remain.
        if (checkDateIsBetween(calendar,startdate,enddate)) {
            userselecteddate =calendar
            selecteddatelivedata.postValue(calendar)
            printData(calendar)
            // Slots are recomputed on every valid selection, because the lead-time filter depends
            // on the chosen day.
            calculateTimeSlots(calendar)
        } else
        {
            dateerrorlivedata.postValue(DateErrorEnum.DATE_NOT_IN_SPECIFIC_REGION)
        }
    }

    private fun calculateTimeSlots(selectedcalendar : Calendar)
    {

        var startdatestrigdateformat = Calendar.getInstance()
        startdatestrigdateformat.time = startdate!!.time
        var enddatestrigdateformat = Calendar.getInstance()
        enddatestrigdateformat.time = enddate!!.time
        // Slots are built for every day in the window, not only for the selected one; the
        // selection is applied later in filterServiceTimeSlots.
        val alldaysincludingservice = CalendarUtils.getDatesRange(startdatestrigdateformat,enddatestrigdateformat)
        alldaysincludingservice.forEach { singledate->
            printData(singledate)
        }
        //build time slots for every service day
        val servicedateslots = ArrayList<ServiceDateTimeSlot>()
        alldaysincludingservice.forEach { singledate->
            if (DateUtils.isServiceAvailableInDay(singledate,availabilitydays)) {
                // If availabletimeslots is null, no slots are added, and an empty list is posted.
                availabletimeslots?.forEach { slot->
                    servicedateslots.add(DateUtils.convertTimeSlotToServiceDateTimeSlot(singledate,slot))
                }
            }
        }
        val finalfilteredslots = ArrayList<ServiceDateTimeSlot>()
        //add minimum hours
        var minimumdate = Calendar.getInstance()
        // Takes the anchor's date but keeps the current clock time, then adds the lead time in
        // hours; for example, at 14:30 with minimumtimerequired = 3 the cutoff is 17:30 on the
        // anchor day.
        today?.let{ currentday-> minimumdate.set(Calendar.YEAR,currentday.get(Calendar.YEAR)); minimumdate.set(Calendar.MONTH, currentday.get(
            Calendar.MONTH )); minimumdate.set(Calendar.DAY_OF_MONTH, currentday.get(Calendar.DAY_OF_MONTH)) }
        minimumdate.add(Calendar.HOUR,minimumtimerequired)
        printData(minimumdate)
        // DateUtils.filterServiceTimeSlots gets the cutoff and the selected day, and its result is
        // the entire posted list.
        finalfilteredslots.addAll(DateUtils.filterServiceTimeSlots(servicedateslots,minimumdate,selectedcalendar))
        servicetimeslotslivedata.postValue(finalfilteredslots)
    }

    /**
     * Null bounds count as outside the window, so no selection is accepted before the bounds are
     * set.
     */
    fun checkDateIsBetween(checkingdate : Calendar, startdate : Calendar?, enddate : Calendar?) : Boolean {
        if (startdate != null && enddate != null) {
            return DateUtils.checkDateBetweenTwoDates(checkingdate,startdate,enddate)
        } else
            return false
    }


    fun getDateError() : LiveData<DateErrorEnum?>
    {
        return dateerrorlivedata
    }


    /**
     * Uses setValue, so it has to be called on the main thread; it resets the error so that an
     * observer does not act on it again.
     */
    fun clearDateError()
    {
        dateerrorlivedata.value = null
    }

    fun getServiceTimeSlots() : LiveData<ArrayList<ServiceDateTimeSlot>>
    {
        return servicetimeslotslivedata
    }

    fun getUserSelectedDate() : Calendar?
    {
        return userselecteddate
    }

    fun getSelectedDate() : LiveData<Calendar>
    {
        return selecteddatelivedata
    }

    /**
     * Publishes started, and then exactly one of success or fail; the coroutine belongs to
     * viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun reschedule(orderid: String, serviceDateTimeSlot: ServiceDateTimeSlot) {
        viewModelScope.launch {
            try  {
                rescheduledataloadlivedata.postValue(DataLoadStatus.started())
                val rescheduledate = Calendar.getInstance()
                // Only year, month and day come from the slot; the time is sent separately from
                // converToServerDate.
                rescheduledate.set(Calendar.YEAR,serviceDateTimeSlot.year)
                rescheduledate.set(Calendar.MONTH,serviceDateTimeSlot.month)
                rescheduledate.set(Calendar.DAY_OF_MONTH,serviceDateTimeSlot.day)
                val newscheduleddateinserverformat = DateUtils.convertToServerDateStringFormat(rescheduledate)
                val newscheduletimeinserverformat = serviceDateTimeSlot.converToServerDate()
                val joboyrepository =
                    CallavanRepository()
                val rescheduleresponse = joboyrepository.reschedule(getApplication(),orderid,newscheduleddateinserverformat,newscheduletimeinserverformat)
                // A status other than RetrofitClient.SUCCESS yields fail with the server error, or
                // an empty message when the error is null.
                if (rescheduleresponse.status == RetrofitClient.SUCCESS) {
                    //success
                    rescheduledataloadlivedata.postValue(DataLoadStatus.success(rescheduleresponse.data))
                } else
                {
                    //fail
                    rescheduledataloadlivedata.postValue(DataLoadStatus.fail(rescheduleresponse.error ?: ""))
                }
            } catch (e : Exception)
            {
                //fail
                rescheduledataloadlivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    fun getRescheduleStatus() : LiveData<DataLoadStatus<Boolean>> = rescheduledataloadlivedata


    /**
     * postValue allows calls from any thread, but several posts made before the main thread runs
     * are merged, and only the last triple is delivered.
     */
    fun setBookingIsUrgent(isonlyurgent : Boolean,isurgentlayoutneeded : Boolean, urgentoptionselected : Boolean)
    {
        isurgentlivedata.postValue(Triple(isonlyurgent,isurgentlayoutneeded,urgentoptionselected))
    }

    fun getBookingIsUrgent() : LiveData<Triple<Boolean,Boolean,Boolean>>
    {
        return isurgentlivedata
    }


}
