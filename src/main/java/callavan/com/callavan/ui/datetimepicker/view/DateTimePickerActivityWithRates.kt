/*
 * Lets the user choose when a service should happen, either as an urgent booking or as a chosen
 * day and time slot, and shows the rate chart with the reason any surcharge applies. newIntent
 * packs every input into one nested bundle, and onCreate unpacks it into fields before it builds
 * the view model from them. onCreate then observes the view model's slots, days, date errors,
 * selected date, reschedule status and urgency triple, and only after that seeds the urgency from
 * the service type. Taps on days, slots and urgency buttons end in
 * refreshUserDateTimeSelectionState, which re-checks the selection through dateTimeSelectionValid.
 * Continue either returns the chosen slot as the activity result or, when rescheduling, asks the
 * view model to reschedule and waits for the status observer to finish.
 */
package callavan.com.callavan.ui.datetimepicker.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DateErrorEnum
import callavan.com.callavan.data.model.NightSlot
import callavan.com.callavan.data.model.RateChart
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.ServiceRateVariation
import callavan.com.callavan.data.model.ServiceRateVariationEnum
import callavan.com.callavan.data.model.ServiceRateVariationTypeEnum
import callavan.com.callavan.data.model.ServiceType
import callavan.com.callavan.data.model.StateHoliday
import callavan.com.callavan.data.model.TimeSlot
import callavan.com.callavan.ui.datetimepicker.adapter.ServiceTimeSlotAdapterWIthRates
import callavan.com.callavan.ui.datetimepicker.viewmodel.DateTImePickerViewModelWithRatesFactory
import callavan.com.callavan.ui.datetimepicker.viewmodel.DateTimePickerViewModelWithRates
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicebooking.adapter.ServiceRateChartsAdapterWithRates
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.changeFontToBold
import callavan.com.callavan.utils.changeFontToNormal
import callavan.com.callavan.utils.printData
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_date_time_picker_with_rates.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateTimePickerActivityWithRates : BaseActivity(), DateTimePickerViewWithRates {

    /**
     * Assigned in onCreate before any observer or click listener uses it; listeners() runs from
     * onStart, which comes after onCreate, so the view model exists by then.
     */
    lateinit var dateTimePickerViewModelWithRates: DateTimePickerViewModelWithRates
    var serviceid: String = ""
    var orderid: String = ""
    /**
     * This default survives only when the intent carries no bundle at all; with a bundle, getInt
     * replaces it and gives 0 if the key is missing.
     */
    var servicetype = ServiceType.URGENT
    var availabilitydays: Availability? = null

    /**
     * Passed straight to the view model factory; this activity never reads it again.
     */
    var availabletimeslots: ArrayList<TimeSlot>? = null
    var minimumtimerequired: Int = 0
    var isrescheduling: Boolean = false
    var hascategorypricing: Boolean = false

    /**
     * The initial date handed to the view model factory, read from the extras as three separate
     * ints.
     */
    var selectedyear = 0
    var selectedmonth = 0
    var selectedday = 0

    /**
     * Stays null when the caller passed no rate chart; refreshUserDateTimeSelectionState then
     * hides the rate chart block.
     */
    var rateChartData: ArrayList<RateChart>? = null
    var serviceRateVariation: ServiceRateVariation? = null
    var nightSlot: NightSlot? = null
    var serviceholidays: ArrayList<StateHoliday>? = null
    var weekend: Availability? = null
    var currency = ""

    /**
     * Latest urgency triple from the view model: first means urgent is the only mode, second means
     * the urgency buttons are shown, third means the urgent option is selected.
     * dateTimeSelectionValid and the rate lookup both read the third value.
     */
    var isurgentorscheduled: Triple<Boolean, Boolean, Boolean> = Triple(false, false, false)

    /**
     * As with servicetype, the constant default is replaced by getInt, which yields 0 when a
     * bundle is present without this key.
     */
    var bookingdaysallowed = Constants.SERVICE_DAY_SELECTION_LIMIT_NEW

    var hasRateVariation : Boolean = false

    /**
     * All extras travel inside one nested Bundle stored under BUNDLE. The result intent uses the
     * same BUNDLE key, with the chosen slot under SERVICE_DATE_TIME_SLOT_SELECTED.
     */
    companion object {
        val BUNDLE = "bundle"
        val SERVICE_ID = "service id"
        val ORDER_ID = "order id"
        val SERVICE_TYPE = "service type"
        val AVAILABILITY_DAYS = "availability days"
        val AVAILABLE_SLOTS = "available slots"
        val MIN_TURN_AROUND_TIME = "minimum turn around time"
        val BOOKING_DAYS_ALLOWED = "booking days allowed"
        val SELECTED_YEAR = "year"
        val SELECTED_MONTH = "month"
        val SELECTED_DAY = "day"
        val SERVICE_DATE_TIME_SLOT_SELECTED = "service date time slot selected"
        val IS_RESCHEDULING = "is rescheduling"
        val HAS_CATEGORY_PRICING_ENABLED = "has category pricing enabled"
        val RATE_CHART = "rate chart"
        val SERVICE_RATE_VARIATION = "service rate variation"
        val NIGHT_SLOT = "night slot"
        val SERVICE_HOLIDAYS = "service holidays"
        val WEEKEND = "weekend"
        val CURRENCY = "currency"
        val HAS_RATE_VARIATION = "has rate variation"

        /**
         * Builds the launch intent. Nullable lists and parcelables are only put when non-null,
         * which is why onCreate checks containsKey before reading them. The service rate variation
         * is always put.
         */
        fun newIntent(
            context: Context,
            serviceid: String,
            orderid: String,
            servicetype: Int,
            availabilitydays: Availability?,
            availabletimeslots: ArrayList<TimeSlot>?,
            minimumtimerequired: Int,
            bookingdaysallowed: Int,
            isrescheduling: Boolean,
            year: Int,
            month: Int,
            day: Int,
            rateChartData: ArrayList<RateChart>?,
            serviceRateVariation: ServiceRateVariation,
            nightSlot: NightSlot?,
            serviceholidays: ArrayList<StateHoliday>?,
            weekend: Availability?,
            currency: String,
            hascategorypricingvalue: Boolean,
            hasratevariation: Boolean
        ): Intent {
            val i = Intent(context, DateTimePickerActivityWithRates::class.java)
            val bundle = Bundle()
            bundle.putString(SERVICE_ID, serviceid)
            bundle.putString(ORDER_ID, orderid)
            bundle.putInt(SERVICE_TYPE, servicetype)
            bundle.putParcelable(AVAILABILITY_DAYS, availabilitydays)
            bundle.putParcelableArrayList(AVAILABLE_SLOTS, availabletimeslots)
            bundle.putInt(MIN_TURN_AROUND_TIME, minimumtimerequired)
            bundle.putInt(BOOKING_DAYS_ALLOWED, bookingdaysallowed)
            bundle.putBoolean(IS_RESCHEDULING, isrescheduling)
            bundle.putInt(SELECTED_YEAR, year)
            bundle.putInt(SELECTED_MONTH, month)
            bundle.putInt(SELECTED_DAY, day)
            rateChartData?.let { bundle.putParcelableArrayList(RATE_CHART, it) }
            bundle.putParcelable(SERVICE_RATE_VARIATION, serviceRateVariation)
            nightSlot?.let { bundle.putParcelable(NIGHT_SLOT, it) }
            serviceholidays?.let { bundle.putParcelableArrayList(SERVICE_HOLIDAYS, it) }
            weekend?.let { bundle.putParcelable(WEEKEND, it) }
            bundle.putString(CURRENCY, currency)
            bundle.putBoolean(HAS_CATEGORY_PRICING_ENABLED, hascategorypricingvalue)
            bundle.putBoolean(HAS_RATE_VARIATION, hasratevariation)
            i.putExtra(BUNDLE, bundle)
            return i
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_time_picker_with_rates)

        //TOOL BAR
        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.select_date_and_time)

        // If the intent has no BUNDLE extra, every field keeps its declared default and the view
        // model is built from those defaults.
        intent.getBundleExtra(BUNDLE)?.let { bundle ->
            serviceid = bundle.getString(SERVICE_ID) ?: ""
            orderid = bundle.getString(ORDER_ID) ?: ""
            // getInt returns 0 for a missing key, so a caller that skips this extra gets type 0
            // rather than the URGENT default.
            servicetype = bundle.getInt(SERVICE_TYPE)
            availabilitydays = bundle.getParcelable(AVAILABILITY_DAYS)
            availabletimeslots = bundle.getParcelableArrayList(AVAILABLE_SLOTS)
            minimumtimerequired = bundle.getInt(MIN_TURN_AROUND_TIME)
            bookingdaysallowed = bundle.getInt(BOOKING_DAYS_ALLOWED)
            isrescheduling = bundle.getBoolean(IS_RESCHEDULING)
            selectedyear = bundle.getInt(SELECTED_YEAR)
            selectedmonth = bundle.getInt(SELECTED_MONTH)
            selectedday = bundle.getInt(SELECTED_DAY)
            // The containsKey guards leave these fields null when newIntent skipped a null value.
            if(bundle.containsKey(RATE_CHART)) {
                rateChartData = bundle.getParcelableArrayList(RATE_CHART)
            }
            if(bundle.containsKey(SERVICE_RATE_VARIATION)) {
                serviceRateVariation = bundle.getParcelable(SERVICE_RATE_VARIATION)
            }
            if (bundle.containsKey(NIGHT_SLOT)) {
                nightSlot = bundle.getParcelable(NIGHT_SLOT)
            }
            if (bundle.containsKey(SERVICE_HOLIDAYS)) {
                serviceholidays = bundle.getParcelableArrayList(SERVICE_HOLIDAYS)
            }
            if (bundle.containsKey(WEEKEND)) {
                weekend = bundle.getParcelable(WEEKEND)
            }
            currency = bundle.getString(CURRENCY) ?: ""
            hascategorypricing = bundle.getBoolean(HAS_CATEGORY_PRICING_ENABLED)
            hasRateVariation = bundle.getBoolean(HAS_RATE_VARIATION)
        }

        // The factory takes the values parsed above, so this must run after the bundle is read.
        // ViewModelProvider hands back the same view model instance for this activity across
        // configuration changes, so the factory only builds it once.
        dateTimePickerViewModelWithRates = ViewModelProvider(
            this,
            DateTImePickerViewModelWithRatesFactory(
                this.application,
                serviceid,
                servicetype,
                availabilitydays,
                availabletimeslots,
                minimumtimerequired,
                bookingdaysallowed,
                isrescheduling,
                selectedyear,
                selectedmonth,
                selectedday
            )
        ).get(DateTimePickerViewModelWithRates::class.java)

        // Every new slot list replaces the time slot adapter through populateTimeSlots.
        dateTimePickerViewModelWithRates
            .getServiceTimeSlots()
            .observe(this@DateTimePickerActivityWithRates, {
                populateTimeSlots(it)
            })

        dateTimePickerViewModelWithRates
            .getServiceDays()
            .observe(this@DateTimePickerActivityWithRates, {
                // Each new list of days replaces the day adapter. Tapping a day routes through
                // userSelectedDate, so the view model and the continue button state stay in step.
                rcv_service_dates.adapter = ServiceDayAdapter(
                    it,
                    object : AdapterClickListener<Calendar> {
                        override fun clickedInItem(
                            position: Int,
                            data: Calendar?,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            data?.let {
                                this@DateTimePickerActivityWithRates.userSelectedDate(
                                    it
                                )
                            }
                        }
                    }
                )
                // Preselect the first available day once the adapter is laid out
                lifecycleScope.launch {
                    // A new preselection is launched for every emission of days. Any exception is
                    // caught and ignored, so a missing adapter or no first day simply leaves
                    // nothing preselected.
                    delay(750)
                    try {
                        (rcv_service_dates.adapter as ServiceDayAdapter?)?.getFirstDay()?.let {
                            this@DateTimePickerActivityWithRates.userSelectedDate(
                                it
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            })

        dateTimePickerViewModelWithRates
            .getDateError()
            .observe(this, {
                // Only the out-of-region error is handled here; any other DateErrorEnum value is
                // ignored by this observer.
                if (it == DateErrorEnum.DATE_NOT_IN_SPECIFIC_REGION) {
                    toast(
                        this,
                        getString(R.string.select_another_date_msg)
                    )
                    // LiveData replays its latest value to a new observer, for example after
                    // rotation, so the handled error is reset here.
                    dateTimePickerViewModelWithRates.clearDateError()
                }
            })

        // Keeps the day list's highlight in line with the view model. The as? cast yields null, so
        // nothing happens, if the day adapter has not been set yet.
        dateTimePickerViewModelWithRates
            .getSelectedDate()
            .observe(this, {
                (rcv_service_dates.adapter as? ServiceDayAdapter?)?.selectedDate(it)
            })

        dateTimePickerViewModelWithRates
            .getRescheduleStatus()
            .observe(this, {
                // Maps each load state to a UI state. The progress layout takes the continue
                // button's place while a reschedule request runs.
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> {
                        this.rescheduleIdle()
                    }
                    DataLoadStatusEnum.STARTED -> {
                        this.rescheduleStarted()
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        // The SUCCESS payload, a Boolean?, is passed along.
                        this.rescheduleSuccess(it.data)
                    }
                    DataLoadStatusEnum.FAILED -> {
                        this.rescheduleFailed(it.error)
                    }
                }
            })

        //----------------------------------------- URGENCY BTNS --------------------------------------------------
        dateTimePickerViewModelWithRates
            .getBookingIsUrgent()
            .observe(this, {
                // Three layouts. Only-urgent hides the urgency buttons, dates and slots and marks
                // book-now. Urgency-layout shows the two buttons and reveals dates only when
                // scheduling. The last case hides the buttons but still shows dates. Example:
                // URGENT_REQUIRE_DATE seeds (false, true, false), so the buttons show with
                // schedule-later selected, the dates are visible, and the time slots stay GONE
                // because that type needs no time.
                isurgentorscheduled = it
                if (it.first) {
                    llyt_urgency.visibility = View.GONE
                    rcv_service_dates.visibility = View.GONE
                    flyt_time_slots.visibility = View.GONE
                    btn_book_now.isSelected = true
                    btn_schedule_later.isSelected = false
                } else if (it.second) {
                    llyt_urgency.visibility = View.VISIBLE
                    btn_book_now.isSelected = it.third
                    btn_schedule_later.isSelected = !it.third
                    rcv_service_dates.visibility = if (!it.third) View.VISIBLE else View.GONE
                    // Time slots appear only for the two types that need a time, and only while
                    // scheduling rather than booking urgently.
                    if (this.servicetype == ServiceType.REQUIRE_DATE_TIME || this.servicetype == ServiceType.URGENT_REQUIRE_DATE_AND_TIME) {
                        flyt_time_slots.visibility = if (it.third) View.GONE else View.VISIBLE
                    } else {
                        flyt_time_slots.visibility = View.GONE
                    }
                } else {
                    llyt_urgency.visibility = View.GONE
                    btn_book_now.isSelected = it.third
                    btn_schedule_later.isSelected = !it.third
                    rcv_service_dates.visibility = if (!it.third) View.VISIBLE else View.GONE
                    if (this.servicetype == ServiceType.REQUIRE_DATE_TIME || this.servicetype == ServiceType.URGENT_REQUIRE_DATE_AND_TIME) {
                        flyt_time_slots.visibility = if (it.third) View.GONE else View.VISIBLE
                    } else {
                        flyt_time_slots.visibility = View.GONE
                    }
                }
                // Fonts follow the selected state set above, so the selected button is bold and
                // the other is normal.
                if (btn_book_now.isSelected) {
                    btn_book_now.changeFontToBold()
                } else {
                    btn_book_now.changeFontToNormal()
                }
                if (btn_schedule_later.isSelected) {
                    btn_schedule_later.changeFontToBold()
                } else {
                    btn_schedule_later.changeFontToNormal()
                }
            })
        //----------------------------------------- URGENCY BTNS --------------------------------------------------

        if (this.servicetype == ServiceType.URGENT) {
            setUrgency(true, false, true)
        } else if (this.servicetype == ServiceType.URGENT_REQUIRE_DATE_AND_TIME) {
            setUrgency(false, true, false)
        } else if (this.servicetype == ServiceType.URGENT_REQUIRE_DATE) {
            setUrgency(false, true, false)
        } else if (this.servicetype == ServiceType.REQUIRE_DATE_TIME) {
            setUrgency(false, false, false)
        } else if (this.servicetype == ServiceType.REQUIRE_DATE) {
            setUrgency(false, false, false)
        }

        // The same button label switches to reschedule when an existing order is being moved.
        btn_continue.text =
            if (this.isrescheduling) getString(R.string.reschedule) else getString(R.string.continue_caps)
    }

    /**
     * Passes the three flags through to the view model unchanged. The UI reacts only through the
     * getBookingIsUrgent observer.
     */
    private fun setUrgency(
        isonlyurgent: Boolean,
        isurgentlayoutneeded: Boolean,
        isurgentoptonselected: Boolean
    ) {
        dateTimePickerViewModelWithRates
            .setBookingIsUrgent(
                isonlyurgent,
                isurgentlayoutneeded,
                isurgentoptonselected
            )
    }

    private fun rescheduleIdle() {
        btn_continue.apply {
            this.visibility = View.VISIBLE
        }
        llyt_reschedule_progress.visibility = View.INVISIBLE
    }

    private fun rescheduleStarted() {
        btn_continue.apply {
            this.visibility = View.INVISIBLE
        }
        llyt_reschedule_progress.visibility = View.VISIBLE
    }

    /**
     * Setting RESULT_OK and finishing hands control back to the caller. No result intent is
     * attached, so the data payload is not used here.
     */
    private fun rescheduleSuccess(data: Boolean?) {
        btn_continue.apply {
            this.visibility = View.VISIBLE
        }
        llyt_reschedule_progress.visibility = View.INVISIBLE
        this.setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Restores the continue button so the user can retry. The error message is shown if there is
     * one, otherwise a generic one.
     */
    private fun rescheduleFailed(error: DataLoadError?) {
        btn_continue.apply {
            this.visibility = View.VISIBLE
        }
        llyt_reschedule_progress.visibility = View.INVISIBLE
        toast(
            this,
            error?.message ?: getString(R.string.something_went_wrong_msg)
        )
    }

    /**
     * Creates a new flow layout manager and adapter on every call. A slot tap with
     * SELECTED_TIME_SLOT re-runs the validity check, and other adapter actions are ignored.
     */
    fun setAdapter(servicetimeslots: ArrayList<ServiceDateTimeSlot>) {
        rcv_time_slots.layoutManager =
            FlowLayoutManager().also {
                it.setAutoMeasureEnabled(true)
                it.setAlignment(Alignment.LEFT)
            }
        rcv_time_slots.adapter =
            ServiceTimeSlotAdapterWIthRates(
                servicetimeslots,
                object : AdapterClickListener<ServiceDateTimeSlot> {
                    override fun clickedInItem(
                        position: Int,
                        data: ServiceDateTimeSlot?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        if (adapteractionenum == AdapterActionEnum.SELECTED_TIME_SLOT) {
                            this@DateTimePickerActivityWithRates.refreshUserDateTimeSelectionState()
                        }
                    }

                }
            )
        // INVISIBLE rather than GONE keeps the slot list's space in the layout while the no-slots
        // message is shown.
        if (servicetimeslots.isEmpty()) {
            txt_no_time_slots_available.visibility = View.VISIBLE
            rcv_time_slots.visibility = View.INVISIBLE
        } else {
            txt_no_time_slots_available.visibility = View.INVISIBLE
            rcv_time_slots.visibility = View.VISIBLE
        }
    }

    /**
     * Up navigation finishes without calling setResult, so the caller receives the default
     * cancelled result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Listeners are set again on each start. setOnClickListener replaces the previous listener, so
     * handlers do not stack.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        // When the selection is valid but carries no slot, which happens for a service type
        // outside the known five, the tap does nothing. Otherwise an invalid selection shows a
        // toast matched to what the type requires.
        btn_continue.setOnClickListener {
            if (dateTimeSelectionValid().first) {
                dateTimeSelectionValid().second?.let {
                    this.userSelectedDateAndTimeSlot(
                        it
                    )
                }
            } else if (servicetype == ServiceType.URGENT) {
                toast(this, getString(R.string.select_date_and_time_slot_msg))
            } else if (servicetype == ServiceType.URGENT_REQUIRE_DATE_AND_TIME) {
                toast(this, getString(R.string.select_date_and_time_slot_msg))
            } else if (servicetype == ServiceType.URGENT_REQUIRE_DATE) {
                toast(this, getString(R.string.select_date_msg))
            } else if (servicetype == ServiceType.REQUIRE_DATE_TIME) {
                toast(this, getString(R.string.select_date_and_time_slot_msg))
            } else if (servicetype == ServiceType.REQUIRE_DATE) {
                toast(this, getString(R.string.select_date_msg))
            }
        }

        // Both buttons keep the urgency layout and only flip the third flag, so they can never
        // switch the screen into the only-urgent mode. Any exception from the view model is caught
        // and ignored.
        btn_book_now.setOnClickListener {
            try {
                dateTimePickerViewModelWithRates.setBookingIsUrgent(false, true, true)
                this.refreshUserDateTimeSelectionState()
            } catch (e: Exception) {
            }
        }
        btn_schedule_later.setOnClickListener {
            try {
                dateTimePickerViewModelWithRates.setBookingIsUrgent(false, true, false)
                this.refreshUserDateTimeSelectionState()
            } catch (e: Exception) {
            }
        }
    }

    override fun populateTimeSlots(servicedatetimeslots: ArrayList<ServiceDateTimeSlot>) {
        this.setAdapter(servicedatetimeslots)
    }

    /**
     * The view model records the day first, so the delayed validity check that follows sees the
     * new date.
     */
    override fun userSelectedDate(calendar: Calendar) {
        dateTimePickerViewModelWithRates.userSelectedADate(calendar)
        this.refreshUserDateTimeSelectionState()
    }

    /**
     * For a new booking, the chosen slot is returned in the result bundle. When rescheduling, the
     * view model is asked to reschedule and the screen stays open until the status observer
     * finishes it. A blank order id makes the tap do nothing.
     */
    override fun userSelectedDateAndTimeSlot(servicetimeslot: ServiceDateTimeSlot) {
        if (!this.isrescheduling) {
            val i = Intent()
            val bundle = Bundle()
            bundle.putParcelable(SERVICE_DATE_TIME_SLOT_SELECTED, servicetimeslot)
            i.putExtra(BUNDLE, bundle)
            setResult(Activity.RESULT_OK, i)
            finish()
        } else {
            if (this.orderid.trim().isNotEmpty()) {
                dateTimePickerViewModelWithRates.reschedule(this.orderid, servicetimeslot)
            }
        }
    }

    /**
     * Runs 350 ms later on the lifecycle scope, so it reads whatever selection the adapters and
     * view model hold by then. It is cancelled if the activity is destroyed first.
     */
    fun refreshUserDateTimeSelectionState() {
        lifecycleScope
            .launch {
                delay(350L)
                dateTimeSelectionValid().let { valid ->
                    btn_continue.isSelected = valid.first
                    // The colour state list follows validity, so the continue button's text colour
                    // matches its selected state.
                    btn_continue.setTextColor(
                        ContextCompat.getColorStateList(
                            this@DateTimePickerActivityWithRates,
                            if (valid.first) R.color.white_to_dark_blue else R.color.white_to_grey
                        )
                    )
                    if(valid.first) {
                        // The rate lookup gets the chosen slot, the urgent flag from the triple's
                        // third value, the holidays, weekend, night slot and base variation. It
                        // returns a kind, a type and an amount string, and these drive both the
                        // chart adapter and the reason text.
                        rateChartData?.let { rateChartData ->
                            valid.second?.let { serviceDateTimeSlot ->

                                val serviceRateVariation: Triple<
                                        ServiceRateVariationEnum,
                                        ServiceRateVariationTypeEnum,
                                        String
                                        > = ServiceBookingUtils.getServiceRateVariation(
                                    this@DateTimePickerActivityWithRates,
                                    serviceDateTimeSlot,
                                    isurgentorscheduled.third,
                                    serviceholidays,
                                    weekend,
                                    nightSlot,
                                    this@DateTimePickerActivityWithRates.serviceRateVariation
                                )

                                Log.d(
                                    "VAR",
                                    serviceRateVariation.first.name
                                )
                                Log.d("VAR_TYPE", serviceRateVariation.second.name)
                                Log.d("VAR_AMOUNT", serviceRateVariation.third)

                                printData(serviceDateTimeSlot)
                                rcv_rate_charts.adapter = ServiceRateChartsAdapterWithRates(
                                    rateChartData,
                                    currency,
                                    serviceRateVariation
                                )
                                // The chart shows only if it has entries, category pricing is off
                                // and rate variation is on. Example: three chart entries,
                                // hascategorypricing false and hasRateVariation true give VISIBLE,
                                // while turning category pricing on gives GONE.
                                llyt_rate_chart.visibility =
                                    if (rateChartData.isEmpty() || hascategorypricing || !hasRateVariation) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }

                                // Scheduled and on-demand variants of weekend, holiday and night
                                // share one message each. NONE hides the reason text.
                                when (serviceRateVariation.first) {
                                    ServiceRateVariationEnum.NONE -> {
                                        txt_reason.visibility = View.GONE
                                    }
                                    ServiceRateVariationEnum.NORMAL_ON_DEMAND -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.ondemand_rates_apply)
                                    }
                                    ServiceRateVariationEnum.WEEKEND_ON_DEMAND -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.weekend_rates_apply)
                                    }
                                    ServiceRateVariationEnum.WEEKEND_SCHEDULED -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.weekend_rates_apply)
                                    }
                                    ServiceRateVariationEnum.HOLIDAY_ON_DEMAND -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.holidays_rates_apply)
                                    }
                                    ServiceRateVariationEnum.HOLIDAY_SCHEDULED -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.holidays_rates_apply)
                                    }
                                    ServiceRateVariationEnum.NIGHT_ON_DEMAND -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.nignt_rates_apply)
                                    }
                                    ServiceRateVariationEnum.NIGHT_SCHEDULED -> {
                                        txt_reason.visibility = View.VISIBLE
                                        txt_reason.text =
                                            getString(R.string.nignt_rates_apply)
                                    }
                                }
                            }

                        } ?: kotlin.run {
                            // The elvis operator runs when rateChartData is null or when the valid
                            // selection carries no slot, since the inner let then also yields
                            // null.
                            llyt_rate_chart.visibility = View.GONE
                        }

                    } else {
                        llyt_rate_chart.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Returns whether the current choice can be submitted, together with the slot to submit.
     * Example: URGENT_REQUIRE_DATE_AND_TIME while scheduling with no slot tapped gets null from
     * the slot adapter, so the result is (false, null). URGENT always gives (true, urgent slot).
     */
    private fun dateTimeSelectionValid(): Pair<Boolean, ServiceDateTimeSlot?> {
        val valid: Boolean

        val slot: ServiceDateTimeSlot? = if (servicetype == ServiceType.URGENT) {
            valid = true
            ServiceBookingUtils.getUrgentServiceDateTimeSlot()
        } else if (servicetype == ServiceType.URGENT_REQUIRE_DATE_AND_TIME) {
            // The third triple value means the urgent option is selected. In that case no date or
            // time is needed and the urgent slot is used.
            if (this.isurgentorscheduled.third) {
                valid = true
                ServiceBookingUtils.getUrgentServiceDateTimeSlot()
            } else {
                valid =
                    getUserSelectedDateAndTimeAsServiceDateTimeSlot()?.checkDateAndTimeAdded()
                        ?: false
                getUserSelectedDateAndTimeAsServiceDateTimeSlot()
            }
        } else if (servicetype == ServiceType.URGENT_REQUIRE_DATE) {
            if (this.isurgentorscheduled.third) {
                valid = true
                ServiceBookingUtils.getUrgentServiceDateTimeSlot()
            } else {
                valid =
                    getUserSelectedDateAsServiceDateTimeSlot()?.checkDateAdded()
                        ?: false
                getUserSelectedDateAsServiceDateTimeSlot()
            }
        } else if (servicetype == ServiceType.REQUIRE_DATE_TIME) {
            valid =
                getUserSelectedDateAndTimeAsServiceDateTimeSlot()?.checkDateAndTimeAdded()
                    ?: false
            getUserSelectedDateAndTimeAsServiceDateTimeSlot()
        } else if (servicetype == ServiceType.REQUIRE_DATE) {
            valid =
                getUserSelectedDateAsServiceDateTimeSlot()?.checkDateAdded()
                    ?: false
            getUserSelectedDateAsServiceDateTimeSlot()
        } else {
            valid = true
            null
        }

        return Pair(valid, slot)
    }

    /**
     * Builds a date-only slot from the view model's chosen day, or returns null if none is chosen.
     * Month keeps Calendar's zero-based value, so March becomes 2. The time fields are zero
     * because checkDateAdded is the check applied to it.
     */
    fun getUserSelectedDateAsServiceDateTimeSlot(): ServiceDateTimeSlot? {
       return dateTimePickerViewModelWithRates.getUserSelectedDate()?.let {
            val year = it.get(Calendar.YEAR)
            val month = it.get(Calendar.MONTH)
            val day = it.get(Calendar.DAY_OF_MONTH)
            ServiceDateTimeSlot(year, month, day, 0, 0, 0, 0, 0, 0, null)
        }
    }

    /**
     * Reads the tapped slot from the time slot adapter. The nullable cast gives null before
     * setAdapter has ever run.
     */
    fun getUserSelectedDateAndTimeAsServiceDateTimeSlot(): ServiceDateTimeSlot? {
        return (rcv_time_slots.adapter as ServiceTimeSlotAdapterWIthRates?)?.getSelectedTimeSLot()
    }

}
