/*
 * Lets the user pick a service date, and optionally a time slot, then either returns the choice to
 * the caller or asks the view model to reschedule an existing order. newIntent packs the launch
 * options into one nested Bundle, and onCreate unpacks it into fields that configure the view
 * model factory and decide which views appear. The view model pushes LiveData for the date bounds,
 * time slots, selected date, date errors and reschedule progress. Day clicks go to the view model,
 * and slot clicks re-validate the selection. The continue button ends the flow through
 * userSelectedDateAndTimeSlot.
 */
package callavan.com.callavan.ui.datetimepicker.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import java.util.Calendar

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DateErrorEnum
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.TimeSlot
import callavan.com.callavan.ui.datetimepicker.adapter.ServiceTimeSlotAdapter
import callavan.com.callavan.ui.datetimepicker.viewmodel.DateTImePickerViewModelFactory
import callavan.com.callavan.ui.datetimepicker.viewmodel.DateTimePickerViewModel
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_date_time_picker.*

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateTimePickerActivity : BaseActivity(), DateTimePickerView {

    lateinit var dateTimePickerViewModel: DateTimePickerViewModel
    /**
     * Only used when rescheduling; if it is blank after trimming, no reschedule request is made.
     */
    var orderid: String = ""
    /**
     * When this is true it wins for visibility: the calendar is shown and the time slots are
     * hidden whatever showdateandtime says.
     */
    var showdateonly: Boolean = false
    var showdateandtime: Boolean = false
    /**
     * These values and the selected year, month and day below are only read from the extras and
     * handed to the view model factory.
     */
    var availabilitydays: Availability? = null
    var availabletimeslots: ArrayList<TimeSlot>? = null
    var minimumtimerequired: Int = 0
    var isrescheduling: Boolean = false
    var selectedyear: Int = 0
    var selectedmonth: Int = 0
    var selectedday: Int = 0

    companion object {
        /**
         * Every argument goes into a nested Bundle stored under BUNDLE rather than as top-level
         * extras, so onCreate must read them through getBundleExtra(BUNDLE).
         */
        fun newIntent(context: Context,
                      orderid: String,
                      showdateselectiononly: Boolean,
                      showdatetimeselection: Boolean,
                      availabilitydays: Availability?,
                      availabletimeslots: ArrayList<TimeSlot>?,
                      minimumtimerequired: Int,
                      isrescheduling: Boolean,
                      year: Int,
                      month: Int,
                      day: Int) = Intent(context, DateTimePickerActivity::class.java).apply {
            val bundle = Bundle().apply {
                putString(ORDER_ID, orderid)
                putBoolean(DATE_SELECTION_ONLY, showdateselectiononly)
                putBoolean(DATE_TIME_SELECTION, showdatetimeselection)
                putParcelable(AVAILABILITY_DAYS, availabilitydays)
                putParcelableArrayList(AVAILABLE_SLOTS, availabletimeslots)
                putInt(MIN_TURN_AROUND_TIME, minimumtimerequired)
                putBoolean(IS_RESCHEDULING, isrescheduling)
                putInt(SELECTED_YEAR, year)
                putInt(SELECTED_MONTH, month)
                putInt(SELECTED_DAY, day)
            }
            putExtra(BUNDLE, bundle)
        }

        /**
         * These strings are the keys shared by newIntent, onCreate and the result intent, so
         * renaming one breaks the other side.
         */
        val BUNDLE = "bundle"
        val ORDER_ID = "order id"
        val DATE_SELECTION_ONLY = "date selection only"
        val DATE_TIME_SELECTION = "date time selection"
        val AVAILABILITY_DAYS = "availability days"
        val AVAILABLE_SLOTS = "available slots"
        val MIN_TURN_AROUND_TIME = "minimum turn around time"

        val SELECTED_YEAR = "year"
        val SELECTED_MONTH = "month"
        val SELECTED_DAY = "day"

        /**
         * Key for the chosen ServiceDateTimeSlot inside the BUNDLE of the result intent.
         */
        val SERVICE_DATE_TIME_SLOT_SELECTED = "service date time slot selected"
        val IS_RESCHEDULING = "is rescheduling"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_time_picker)
        setSupportActionBar(tb_main)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.title = getString(R.string.select_date_and_time)
        // With no bundle, every field keeps its default: blank order id, both flags false, nulls
        // and zeros, so the calendar and the slots both end up GONE.
        val bundle = intent.getBundleExtra(BUNDLE)
        if (bundle != null) {
            orderid = bundle.getString(ORDER_ID) ?: ""
            showdateonly = bundle.getBoolean(DATE_SELECTION_ONLY)
            showdateandtime = bundle.getBoolean(DATE_TIME_SELECTION)
            availabilitydays = bundle.getParcelable(AVAILABILITY_DAYS)
            availabletimeslots = bundle.getParcelableArrayList(AVAILABLE_SLOTS)
            minimumtimerequired = bundle.getInt(MIN_TURN_AROUND_TIME)
            isrescheduling = bundle.getBoolean(IS_RESCHEDULING)
            selectedyear = bundle.getInt(SELECTED_YEAR)
            selectedmonth = bundle.getInt(SELECTED_MONTH)
            selectedday = bundle.getInt(SELECTED_DAY)
        }

        // The factory passes the unpacked extras to the view model, so these fields must be read
        // before this call.
        dateTimePickerViewModel = ViewModelProvider(
                this, DateTImePickerViewModelFactory(application, availabilitydays, availabletimeslots, minimumtimerequired, isrescheduling, selectedyear, selectedmonth, selectedday)
        ).get(DateTimePickerViewModel::class.java)

        dateTimePickerViewModel.getServiceTimeSlots().observe(this, Observer {
            populateTimeSlots(it)
        })

        // The date bounds are forwarded only when all three calendars are non-null, so a partly
        // filled triple is ignored.
        dateTimePickerViewModel.initialDates().observe(this, Observer {
            if (it.first != null && it.second != null && it.third != null) {
                populateSevenDays(it.first!!, it.second!!, it.third!!)
            }
        })

        // Only the region error shows a toast; after it, the view model is asked to clear the
        // error.
        dateTimePickerViewModel.getDateError().observe(this, Observer {
            it?.let {
                if (it == DateErrorEnum.DATE_NOT_IN_SPECIFIC_REGION) {
                    toast(this, getString(R.string.select_another_date_msg))
                    dateTimePickerViewModel.clearDateError()
                }
            }
        })

        dateTimePickerViewModel.getSelectedDate().observe(this, Observer {
            it?.let {
                cv_main.setDate(it)
            }
        })

        // The button and the progress row swap visibility as the reschedule request moves through
        // its states.
        dateTimePickerViewModel.getRescheduleStatus().observe(this, Observer {
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{ rescheduleIdle() }
                DataLoadStatusEnum.STARTED ->{ rescheduleStarted() }
                DataLoadStatusEnum.SUCCESS ->{ rescheduleSuccess(it.data) }
                DataLoadStatusEnum.FAILED ->{ rescheduleFailed(it.error) }
            }
        })

        // With neither flag set, both the calendar and the slot area are GONE.
        if (showdateonly) {
            cv_main.visibility = View.VISIBLE
            flyt_time_slots.visibility = View.GONE
        } else {
            cv_main.visibility = if (showdateandtime) View.VISIBLE else View.GONE
            flyt_time_slots.visibility = if (showdateandtime) View.VISIBLE else View.GONE
        }

        btn_continue.setText(getString(if (isrescheduling) R.string.reschedule else R.string.continue_caps))

    }

    private fun rescheduleIdle(){
        btn_continue.visibility = View.VISIBLE
        llyt_reschedule_progress.visibility = View.INVISIBLE
    }

    private fun rescheduleStarted(){
        btn_continue.visibility = View.INVISIBLE
        llyt_reschedule_progress.visibility = View.VISIBLE
    }

    /**
     * The Boolean payload is not read; any SUCCESS closes the screen with RESULT_OK and no data
     * intent.
     */
    private fun rescheduleSuccess(success: Boolean?){
        btn_continue.visibility = View.VISIBLE
        llyt_reschedule_progress.visibility = View.INVISIBLE
        setResult(RESULT_OK)
        finish()
    }

    private fun rescheduleFailed(error: DataLoadError?){
        btn_continue.visibility = View.VISIBLE
        llyt_reschedule_progress.visibility = View.INVISIBLE
        // Falls back to a generic message when the error or its message is null.
        toast(this, error?.message ?: getString(R.string.something_went_wrong_msg))
    }

    /**
     * Each call builds a new layout manager and adapter, so a fresh slot list also drops any slot
     * picked earlier.
     */
    fun setAdapter(servicetimeslots: ArrayList<ServiceDateTimeSlot>) {
        rcv_time_slots.layoutManager = FlowLayoutManager().apply {
            setAutoMeasureEnabled(true)
            setAlignment(Alignment.LEFT)
        }
        rcv_time_slots.adapter = ServiceTimeSlotAdapter(servicetimeslots, object :
                AdapterClickListener<ServiceDateTimeSlot> {
            // Only the SELECTED_TIME_SLOT action triggers a re-check of the continue button; other
            // actions are ignored.
            override fun clickedInItem(position: Int, data: ServiceDateTimeSlot?, adapteractionenum: AdapterActionEnum) {
                if (adapteractionenum == AdapterActionEnum.SELECTED_TIME_SLOT) {
                    refreshUserDateTimeSelectionState()
                }
            }
        })
        // INVISIBLE keeps the list's space in the layout while the empty-state text is shown.
        if (servicetimeslots.isEmpty()) {
            txt_no_time_slots_available.visibility = View.VISIBLE
            rcv_time_slots.visibility = View.INVISIBLE
        } else {
            txt_no_time_slots_available.visibility = View.INVISIBLE
            rcv_time_slots.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on each start; the set calls replace the earlier listeners
        // rather than adding more.
        listeners()
    }

    private fun listeners() {

        btn_continue.setOnClickListener {

            if (dateTimeSelectionValid()) {
                // If both flags are true, this date-and-time branch runs first.
                if (showdateandtime) {
                    // The adapter is cast as nullable because time slots may not have arrived yet,
                    // which gives a null slot and no action.
                    val selectedserviceslot = (rcv_time_slots.adapter as ServiceTimeSlotAdapter?)?.selectedTimeSLot
                    if (selectedserviceslot != null) {
                        userSelectedDateAndTimeSlot(selectedserviceslot)
                    }
                } else if (showdateonly) {
                    val selecteddate = cv_main.firstSelectedDate
                    val selectedyear = selecteddate.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so a day picked in March gives 2 here, and the
                    // slot carries that value as is.
                    val selectedmonth = selecteddate.get(Calendar.MONTH)
                    val selectedday = selecteddate.get(Calendar.DAY_OF_MONTH)
                    userSelectedDateAndTimeSlot(
                            ServiceDateTimeSlot(selectedyear, selectedmonth, selectedday, 0, 0, 0, 0, 0, 0, null)
                    )
                }
            } else {
                if (showdateandtime) {
                    toast(this, getString(R.string.select_date_and_time_slot_msg))
                } else if (showdateonly) {
                    toast(this, getString(R.string.select_date_msg))
                }
            }

        }

        cv_main.setOnDayClickListener {
            val calendar = it.calendar
            userSelectedDate(calendar)
        }

    }

    /**
     * The date check fails only in date-only mode with no date picked. The time check fails only
     * in date-and-time mode with no slot selected in the adapter, or no adapter yet. Both checks
     * must pass.
     */
    private fun dateTimeSelectionValid(): Boolean {
        var showdatevalid = false
        var showtimevalid = false
        showdatevalid = if (showdateonly && cv_main.firstSelectedDate == null) {
            false
        } else {
            true
        }
        showtimevalid = if (showdateandtime) {
            val selectedserviceslot = (rcv_time_slots.adapter as ServiceTimeSlotAdapter?)?.selectedTimeSLot
            selectedserviceslot != null
        } else {
            true
        }
        return showdatevalid && showtimevalid
    }

    /**
     * today is not used; only the start and end calendars bound the selectable range.
     */
    override fun populateSevenDays(today: Calendar, startdate: Calendar, enddate: Calendar) {
        cv_main.minimumDate = startdate
        cv_main.maximumDate = enddate
    }

    override fun populateTimeSlots(servicedatetimeslots: ArrayList<ServiceDateTimeSlot>) {
        setAdapter(servicedatetimeslots)
    }

    override fun userSelectedDate(calendar: Calendar) {
        dateTimePickerViewModel.userSelectedADate(calendar)
        refreshUserDateTimeSelectionState()
    }

    override fun userSelectedTimeSlot() {

    }

    override fun userSelectedDateAndTimeSlot(servicetimeslot: ServiceDateTimeSlot) {
        // In normal mode the slot is returned at once in the result bundle. When rescheduling, the
        // screen stays open and closes only through the SUCCESS branch of the reschedule status
        // observer.
        if (!isrescheduling) {
            val intent = Intent().apply {
                val bundle = Bundle().apply {
                    putParcelable(SERVICE_DATE_TIME_SLOT_SELECTED, servicetimeslot)
                }
                putExtra(BUNDLE, bundle)
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            if (orderid.trim().isNotEmpty()) {
                dateTimePickerViewModel.reschedule(orderid, servicetimeslot)
            }
        }
    }

    // Re-checks the selection after a short delay and updates the continue button's state
    fun refreshUserDateTimeSelectionState() {
        // Each call starts its own coroutine in the activity's lifecycle scope, and it is
        // cancelled if the activity is destroyed during the 350 ms wait. After the wait,
        // dateTimeSelectionValid is read again. The button's isSelected flag and colour list then
        // show whether continue will proceed: dark blue when it will, grey when it won't.
        lifecycleScope.launch {
            delay(350)
            val selected = dateTimeSelectionValid()
            btn_continue.isSelected = selected
            val colorstatelist = ContextCompat.getColorStateList(this@DateTimePickerActivity, if (selected) R.color.white_to_dark_blue else R.color.white_to_grey)
            btn_continue.setTextColor(colorstatelist)
        }
    }

}
