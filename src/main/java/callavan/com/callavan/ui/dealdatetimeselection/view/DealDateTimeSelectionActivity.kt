/*
 * Shows a calendar and an optional list of time slots so the user can pick a date and slot for a
 * deal, then returns the choice to the caller as a DealSelectedDateTime under
 * SELECTED_DEAL_DATE_TIME. The newInstance intent carries the deal's dates, flags, an availability
 * JSON string and the time slots; onCreate reads them and hands them to the view model factory.
 * The activity then observes the view model's availability LiveData and caches each emission in
 * avaialbedatetimelist, which the date checks and slot lookups read. The flags isdaterequired,
 * istimerequired and isdealclosed are set while handling that data, and isDateTimeSelectionValid
 * uses them both to style the continue button and to decide the result on click.
 */
package callavan.com.callavan.ui.dealdatetimeselection.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import callavan.com.callavan.R
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DealSelectedDateTime
import callavan.com.callavan.data.model.DealTimeSlot
import callavan.com.callavan.ui.dealdatetimeselection.adapter.TimeSlotAdapter
import callavan.com.callavan.ui.dealdatetimeselection.viewmodel.DealDateTImeSelectionViewModelFactory
import callavan.com.callavan.ui.dealdatetimeselection.viewmodel.DealDateTimeSelectionViewModel
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.utils.getCalendar2
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.isSameDay
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_deal_date_time_selection.*

class DealDateTimeSelectionActivity : BaseActivity() {

    // Assigned in onCreate before either observer is registered, so observer callbacks can use it.
    lateinit var dealDateTimeSelectionViewModel: DealDateTimeSelectionViewModel

    // Latest availability from the view model: the triple holds the earliest selectable day, the
    // latest selectable day (null means booking is closed) and the disabled days; the list pairs
    // each bookable day with its slots, and its order decides the preselected day.
    var avaialbedatetimelist: Pair<Triple<Calendar, Calendar?, ArrayList<Calendar>>, ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>>>? =
        null

    // Set true by selectedDate, then reset to false on each new availability and after the
    // automatic preselection, so it stays true only after a tap on the calendar.
    var isUserSelected = false

    // Each of these four strings becomes "" rather than null in onCreate when its extra is
    // missing.
    var startdate: String? = null
    var enddate: String? = null
    var today: String? = null
    var offerenddate: String? = null
    var ismultipledateselection: Boolean = false
    var availability: Availability? = null
    var isvaryingtimeslots: Boolean = false
    // Filled once from the intent extra; an empty list also changes the toolbar title chosen in
    // onCreate.
    val timeslots = ArrayList<DealTimeSlot>()

    // Written by the availability observer and selectedDate, and read by isDateTimeSelectionValid
    // to decide which parts of a selection are mandatory.
    var isdaterequired = false
    var istimerequired = false
    var isdealclosed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_date_time_selection)

        startdate = intent.getStringExtra(START_DATE) ?: ""
        enddate = intent.getStringExtra(END_DATE) ?: ""
        today = intent.getStringExtra(TODAY) ?: ""
        offerenddate = intent.getStringExtra(OFFER_END_DATE) ?: ""
        ismultipledateselection = intent.getBooleanExtra(IS_MULTIPLE_DATE_SELECTION, false)

        // Gson returns null for an empty string, and a malformed one throws into the empty catch,
        // so in both cases availability stays null.
        try {
            val availabilitystr = intent.getStringExtra(AVAILABILITY) ?: ""
            availability = Gson().fromJson(availabilitystr, Availability::class.java)
        } catch (e: Exception) {

        }

        isvaryingtimeslots = intent.getBooleanExtra(IS_VARYING_TIME_SLOT, false)

        try {
            // Cleared first so the list holds only this intent's slots; if reading the extra
            // throws, it stays empty.
            timeslots.clear()
            timeslots.addAll(intent.getParcelableArrayListExtra(TIME_SLOTS) ?: ArrayList())
        } catch (e: Exception) {

        }


        var titlestr = ""

        // Multiple-date mode titles the screen for date and time when slots were passed, otherwise
        // for date only; single mode shows a time title only when slots exist and a blank title
        // otherwise.
        if (ismultipledateselection) {
            titlestr = if (!timeslots.isNullOrEmpty()) {
                getString(R.string.select_date_time_caps)
            } else {
                getString(R.string.select_date_caps)
            }

        } else {
            titlestr = if (!timeslots.isNullOrEmpty()) {
                getString(R.string.select_time_caps)
            } else {
                ""
            }


        }


        /*toolbar*/
        setSupportActionBar(tb_main)
        supportActionBar?.title = titlestr
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        /*toolbar*/


        dealDateTimeSelectionViewModel = ViewModelProvider(
            this,
            DealDateTImeSelectionViewModelFactory(
                application,
                startdate ?: "",
                enddate ?: "",
                today ?: "",
                ismultipledateselection,
                availability,
                isvaryingtimeslots,
                timeslots,
                offerenddate ?: ""
            )
        ).get(DealDateTimeSelectionViewModel::class.java)


        // Every emission replaces the cached availability and drops any earlier selection, because
        // a previously chosen day may no longer be bookable.
        dealDateTimeSelectionViewModel.getDatetimelistlivedata().observe(
            this,
            Observer<Pair<Triple<Calendar, Calendar?, ArrayList<Calendar>>, ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>>>?> { it ->
                avaialbedatetimelist = it
                isUserSelected = false

                dealDateTimeSelectionViewModel.clearDateTimeSelection()

                // Three cases show the closed state: no data, no latest day, or no bookable days;
                // each hides both pickers and the continue button and sets isdealclosed.
                if (it == null) {

                    llyt_date_selection.visibility = View.GONE
                    llyt_time_selection.visibility = View.GONE
                    rcv_time_slots.setAdapter(null)
                    txt_booking_closed.visibility = View.VISIBLE
                    btn_continue.visibility = View.GONE
                    isdealclosed = true
                } else {
                    if (it.first.second == null) {

                        llyt_date_selection.visibility = View.GONE
                        llyt_time_selection.visibility = View.GONE
                        rcv_time_slots.adapter = null
                        txt_booking_closed.visibility = View.VISIBLE
                        btn_continue.visibility = View.GONE
                        isdealclosed = true
                    } else {


                        if (it.second.size == 0) {

                            llyt_date_selection.visibility = View.GONE
                            llyt_time_selection.visibility = View.GONE
                            rcv_time_slots.adapter = null
                            txt_booking_closed.visibility = View.VISIBLE
                            btn_continue.visibility = View.GONE
                            isdealclosed = true


                        } else {
                            txt_booking_closed.visibility = View.GONE
                            llyt_date_selection.visibility = View.VISIBLE
                            llyt_time_selection.visibility = View.GONE
                            btn_continue.visibility = View.VISIBLE
                            rcv_time_slots.adapter = null

                            // Bounds the calendar to the earliest and latest days and greys out
                            // the disabled ones.
                            cldr_main.setMinimumDate(it.first.first)
                            // The assertion holds because a null latest day was handled by the
                            // branch above.
                            cldr_main.setMaximumDate(it.first.second!!)
                            cldr_main.setDisabledDays(it.first.third)

                            Log.d("Time", it.first.first[DAY_OF_MONTH].toString())
                            Log.d("Time", it.first.second?.get(HOUR_OF_DAY).toString())
                            // A date is always required once bookable days exist; time becomes
                            // required only when selectedDate finds slots for the chosen day.
                            isdaterequired = true
                            istimerequired = false
                            isdealclosed = false


                            // Preselects the first bookable day in list order, then clears
                            // isUserSelected since the user did not tap it.
                            val inidate = getInitialDate()
                            if (inidate != null) {
                                selectedDate(inidate)
                                isUserSelected = false
                            }

                            // Each tap goes through selectedDate, which ignores days missing from
                            // the bookable list.
                            cldr_main.setOnDayClickListener {
                                val resultingCalendar: Calendar? = it.calendar

                                if (resultingCalendar != null) {
                                    selectedDate(resultingCalendar)
                                }

                            }

                        }

                    }
                }
            })


        // Keeps the calendar in step with the date held by the view model and restyles the
        // continue button.
        dealDateTimeSelectionViewModel.getSelectedDate().observe(this, Observer {
            if (it != null) {
                cldr_main.setDate(it)
                Log.d("Time", it[DAY_OF_MONTH].toString())
                refreshContinueBtn()
            }
        })


        // Styles the button once before any date or slot has been chosen.
        refreshContinueBtn()

        hideKeyBoard(this)
    }


    // Only changes the selected look; the button stays clickable and continueWithSelection does
    // its own check.
    private fun refreshContinueBtn() {
        btn_continue.isSelected = checkValid()
    }

    // Records the day in the view model and shows its slots; a day with no slots hides the slot
    // list and makes time optional. Days not in the cached list are ignored.
    private fun selectedDate(date: Calendar) {
        if (isValidDate(date)) {
            dealDateTimeSelectionViewModel.userSelectedDate(date)
            isUserSelected = true

            var slots = getTimeSlots(date)
            if (slots.isNotEmpty()) {
                llyt_time_selection.visibility = View.VISIBLE

                istimerequired = true

                if (avaialbedatetimelist != null) {
                    // A new flow layout manager is set on every date change so slots wrap
                    // left-aligned across lines.
                    rcv_time_slots.layoutManager = FlowLayoutManager()
                        .apply {
                            // enable auto-measure model, dynamically
                            // calculate the item height(HORIZONTAL) and width(VERTICAL)
                            isAutoMeasureEnabled = true

                            // Align left on the line.
                            alignment = Alignment.LEFT

                        }

                    // A new adapter per date means a slot picked on an earlier day is discarded,
                    // and the continue checks read the choice back from this adapter.
                    val adapter =
                        TimeSlotAdapter(
                            slots, object : AdapterClickListener<DealTimeSlot.Slot> {
                                override fun clickedInItem(
                                    position: Int,
                                    data: DealTimeSlot.Slot?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    // A slot tap updates the view model and restyles the continue
                                    // button immediately.
                                    data?.let {
                                        dealDateTimeSelectionViewModel.userSelectedTimeSlot(it)
                                        refreshContinueBtn()
                                    }
                                }

                            }
                        )
                    rcv_time_slots.adapter = adapter

                }


            } else {
                llyt_time_selection.visibility = View.GONE
                rcv_time_slots.adapter = null

                istimerequired = false
            }


        }
    }


    // Returns the day of the first entry in the bookable list (the loop returns on its first
    // pass), or null when there is no cached data or the list is empty.
    private fun getInitialDate(): Calendar? {
        if (avaialbedatetimelist != null) {

            for (i in avaialbedatetimelist!!.second.iterator()) {

                return i.first
            }

        }

        return null
    }


    // Scans every entry and keeps the slots of the last one on the same calendar day; an empty
    // list means the day has no slots or is not bookable. Example: entries for the 3rd and 5th
    // with checkingdate on the 5th return the 5th's slots.
    private fun getTimeSlots(checkingdate: Calendar): ArrayList<DealTimeSlot.Slot> {
        val slots = ArrayList<DealTimeSlot.Slot>()
        if (avaialbedatetimelist != null) {
            for (i in avaialbedatetimelist!!.second.iterator()) {
                if (isSameDay(checkingdate, i.first)) {

                    slots.clear()
                    slots.addAll(i.second)
                }
            }

        }

        return slots
    }

    // True only for a non-null date whose calendar day matches a bookable entry; the time of day
    // is ignored.
    private fun isValidDate(checkingdate: Calendar?): Boolean {

        if (checkingdate != null) {
            if (avaialbedatetimelist != null) {
                for (i in avaialbedatetimelist!!.second.iterator()) {
                    if (isSameDay(checkingdate, i.first)) {
                        return true
                    }
                }
            }
        }

        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow finishes without setting a result, so the caller receives RESULT_CANCELED.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onStart() {
        super.onStart()
        // Set in onStart, so each start replaces the listener; the calendar's date counts only if
        // it is a bookable day.
        btn_continue.setOnClickListener {
            var selecteddate: Calendar? = null
            if (isValidDate(cldr_main.firstSelectedDate)) {
                selecteddate = cldr_main.firstSelectedDate
            }

            var selectedslot: DealTimeSlot.Slot? = null

            // With no adapter, as after a closed state or a day without slots, the cast throws and
            // the slot stays null.
            try {
                selectedslot = (rcv_time_slots.adapter as TimeSlotAdapter).selectedTimeSlot
            } catch (e: Exception) {

            }

            continueWithSelection(selecteddate, selectedslot)
        }
    }


    // Builds the same date and slot as the click handler, so the button's look matches what a
    // click would accept.
    private fun checkValid(): Boolean {

        var selecteddate: Calendar? = null
        if (isValidDate(cldr_main.firstSelectedDate)) {
            selecteddate = cldr_main.firstSelectedDate
        }

        var selectedslot: DealTimeSlot.Slot? = null

        try {
            selectedslot = (rcv_time_slots.adapter as TimeSlotAdapter).selectedTimeSlot
        } catch (e: Exception) {

        }

        val datetimecheck = isDateTimeSelectionValid(selecteddate, selectedslot)

        return datetimecheck.first.first && datetimecheck.first.second

    }

    // A closed deal shows a message and finishes with no result; otherwise a valid selection is
    // returned with RESULT_OK and the result object.
    private fun continueWithSelection(
        dateselected: Calendar?,
        timeslotselcted: DealTimeSlot.Slot?
    ) {
        if (!isdealclosed) {
            val datetimecheck = isDateTimeSelectionValid(dateselected, timeslotselcted)

            if (datetimecheck.first.first && datetimecheck.first.second) {
                val result = Intent()
                if (datetimecheck.second != null) {
                    result.putExtra(SELECTED_DEAL_DATE_TIME, datetimecheck.second as Parcelable)
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            } else {

                // Picks the message from the flags: a valid date means the slot is missing, a
                // valid slot means the date is missing, otherwise both are.
                if (datetimecheck.first.first) {
                    toast(this, getString(R.string.select_time_slot_msg))
                } else if (datetimecheck.first.second) {
                    toast(this, getString(R.string.select_date_msg))
                } else {
                    toast(this, getString(R.string.select_date_and_time_slot_msg))
                }
            }

        } else {
            toast(this, getString(R.string.deal_closed))
            finish()
        }
    }

    // Returns (date ok, time ok) plus the result object. A missing date is encoded as year 0,
    // month -1, day 0 and a missing slot as empty strings. Example: date and time required, a day
    // chosen but no slot gives (true, false), so continuing asks for a time slot.
    private fun isDateTimeSelectionValid(
        dateselected: Calendar?,
        timeslotselcted: DealTimeSlot.Slot?
    ): Pair<Pair<Boolean, Boolean>, DealSelectedDateTime> {
        val isdateselected = dateselected != null
        val istimeslotselected = timeslotselcted != null

        var selectedyear = 0
        var selectedmonth = -1
        var selectedday = 0

        if (dateselected != null) {
            selectedyear = dateselected[YEAR]
            selectedmonth = dateselected[MONTH]
            selectedday = dateselected[DAY_OF_MONTH]
        }


        var timestart = ""
        var timeend = ""
        if (timeslotselcted != null) {
            timestart = timeslotselcted.from
            timeend = timeslotselcted.to
        }

        val selecteddatetime = DealSelectedDateTime(
            selectedyear, selectedmonth, selectedday,
            timestart, timeend
            , false, ""
        )


        // A closed deal never validates, whatever was selected.
        if (isdealclosed) {
            return Pair(Pair(false, false), selecteddatetime)
        } else {

            if (isdaterequired) {

                if (istimerequired) {
                    return Pair(Pair(isdateselected, istimeslotselected), selecteddatetime)
                } else {
                    // Time is not required, so only the date decides.
                    return Pair(Pair(isdateselected, true), selecteddatetime)
                }

            } else {

                // When no date is required, the result takes its date from startdate as parsed by
                // getCalendar2; if parsing gives null, the fields keep their earlier values.
                if (startdate != null) {
                    val startdatecal = getCalendar2(startdate!!)
                    if (startdatecal != null) {
                        selecteddatetime.year = startdatecal[YEAR]
                        selecteddatetime.month = startdatecal[MONTH]
                        selecteddatetime.day = startdatecal[DAY_OF_MONTH]
                    }
                }

                if (istimerequired) {
                    return Pair(Pair(true, istimeslotselected), selecteddatetime)
                } else {
                    return Pair(Pair(true, true), selecteddatetime)
                }
            }

        }


    }


    companion object {
        /**
         * Extra keys shared by newInstance, onCreate and the caller that reads the result.
         */
        val SELECTED_DEAL_DATE_TIME: String = "selected deal date time"
        val START_DATE: String = "start date"
        val END_DATE: String = "end date"
        val TODAY: String = "today"
        val OFFER_END_DATE: String = "offer end date"
        val IS_MULTIPLE_DATE_SELECTION: String = "is multiple date selection"
        val AVAILABILITY: String = "availability"
        val IS_VARYING_TIME_SLOT: String = "is varying time slot"
        val TIME_SLOTS: String = "time slots"

        /**
         * Builds the launch intent: availability is a JSON string that onCreate decodes with Gson,
         * and each argument goes under the key that onCreate reads back.
         */
        fun newInstance(
            context: Context,
            startdate: String,
            enddate: String,
            today: String,
            ismultipledateselection: Boolean,
            availability: String,
            isvaryingtimeslots: Boolean,
            timeslots: ArrayList<DealTimeSlot>,
            offerenddate: String
        ): Intent {
            val newCompanyIntent = Intent(context, DealDateTimeSelectionActivity::class.java)
            newCompanyIntent.putExtra(START_DATE, startdate)
            newCompanyIntent.putExtra(END_DATE, enddate)
            newCompanyIntent.putExtra(TODAY, today)
            newCompanyIntent.putExtra(IS_MULTIPLE_DATE_SELECTION, ismultipledateselection)
            newCompanyIntent.putExtra(AVAILABILITY, availability)
            newCompanyIntent.putExtra(IS_VARYING_TIME_SLOT, isvaryingtimeslots)
            newCompanyIntent.putExtra(TIME_SLOTS, timeslots)
            newCompanyIntent.putExtra(OFFER_END_DATE, offerenddate)

            return newCompanyIntent
        }

    }
}
