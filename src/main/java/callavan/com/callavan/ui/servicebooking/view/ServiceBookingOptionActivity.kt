/*
 * Shows the priced options of one service, lets the user fill them in, keeps each category total
 * and the grand total current, and then hands the filled values and totals to
 * ServiceBookingActivity. onCreate reads the service id, name and offline flag from the intent
 * extras. It then builds a ServiceBookingOptionViewModel, whose load status drives the idle,
 * loading, success and failure views. On success the loaded ServiceDetails is kept in
 * servicedetails, and showServiceOptions inflates one header view per category with one row per
 * option. Every row listener writes the user's input back into that shared model and calls
 * calculateTotal, which prices each category and updates its view by index. When no option can be
 * shown, or category pricing is off, the screen goes straight to the booking page with no option
 * data.
 */
package callavan.com.callavan.ui.servicebooking.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceOption
import callavan.com.callavan.data.model.ServiceOptionData
import callavan.com.callavan.data.model.ServiceOptionType
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicebooking.adapter.ServiceBookingOptionCheckboxAdapter
import callavan.com.callavan.ui.servicebooking.adapter.ServiceBookingOptionDropdownAdapter
import callavan.com.callavan.ui.servicebooking.adapter.ServiceBookingOptionRadioAdapter
import callavan.com.callavan.ui.servicebooking.viewmodel.ServiceBookingOptionViewModel
import callavan.com.callavan.ui.servicebooking.viewmodel.ServiceBookingOptionViewModelFactory
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.CustomCounterViewWithMax
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontCheckboxText
import callavan.com.callavan.utils.customviews.FontEditText
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.MyTextWatcherWith2Pos
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.getCurrency
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.showPriceWithoutCurrencyIgnoringPoints
import callavan.com.callavan.utils.toDoubleOrZero
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_service_booking_option.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ServiceBookingOptionView. Its callbacks pageIdle, startLoadingServiceDetails,
 * serviceDetailsLoadSuccess and serviceDetailsLoadFailed are driven by the load status observer
 * set up in setViewModel.
 */
class ServiceBookingOptionActivity : BaseActivity(), ServiceBookingOptionView {

    /**
     * Starts as the id from the intent. serviceDetailsLoadSuccess replaces it with the loaded
     * details' id, or 0 when the details or their id are missing. Both navigation methods start
     * the booking page only while it is non-null.
     */
    var serviceid: Int? = null
    /**
     * Starts as the name from the intent and is later replaced by the loaded service name or an
     * empty string. A blank value makes the toolbar title fall back to the generic service string.
     */
    var servicename: String? = null
    /**
     * Passed unchanged to the view model factory. This class does not read it anywhere else.
     */
    var checkofflinedata = false
    /**
     * Assigned only in setViewModel, which skips the assignment entirely when serviceid is 0.
     */
    lateinit var serviceBookingOptionViewModel: ServiceBookingOptionViewModel
    /**
     * The loaded model shared by every option listener. Listeners write the user's values into its
     * categories, calculateTotal reads them back and stores the category totals, and
     * getSelectedOptionStringAndTotalToContinue serializes them. While it is null those methods do
     * nothing with it.
     */
    var servicedetails: ServiceDetails? = null

    /**
     * Extra keys written by newIntent and read back in onCreate. The same constants are used on
     * both sides, so the values always line up.
     */
    companion object {
        val SERVICE_SELECTED = "service selected"
        val SERVICE_NAME = "service name"
        val CHECK_OFFLINE_DATA = "check offline data"
        /**
         * Request code checked in onActivityResult: a RESULT_OK with this code closes the screen.
         */
        val RC_BOOKING_SUCCESS = 555
        /**
         * Packs the id, name and offline flag into one Bundle under the companion keys. The name
         * may be null, in which case onCreate shows the generic title.
         */
        fun newIntent(context: Context, serviceid: Int, servicename: String?, checkofflinedata: Boolean): Intent {
            val intent = Intent(context, ServiceBookingOptionActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(SERVICE_SELECTED, serviceid)
            bundle.putString(SERVICE_NAME, servicename)
            bundle.putBoolean(CHECK_OFFLINE_DATA, checkofflinedata)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_booking_option)
        setSupportActionBar(tb_main)
        // Without extras the fields keep their defaults: serviceid null, servicename null and
        // checkofflinedata false. A bundle lacking SERVICE_SELECTED yields 0 from getInt, which
        // setViewModel treats as no service.
        intent.extras?.let {
            serviceid = it.getInt(SERVICE_SELECTED)
            servicename = it.getString(SERVICE_NAME)
            checkofflinedata = it.getBoolean(CHECK_OFFLINE_DATA)
        }
        // A null or blank name shows the string from R.string.service. The same value is used for
        // the analytics event below.
        val showname = if (servicename.isNullOrBlank()) getString(R.string.service) else servicename
        supportActionBar?.title = showname
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showname?.let {
            CommonUtils.logServiceDetailEvent(this, it)
        }
        // The view model is created last because its factory needs the service id read above.
        setViewModel()
    }

    /**
     * Creates the view model through a factory given the id as text, the fallback error message
     * and the offline flag, then observes its load status. For id 0 it returns at once: no
     * observer is attached and nothing loads.
     */
    private fun setViewModel() {
        if (serviceid == 0)
            return
        serviceBookingOptionViewModel = ViewModelProvider(
            this, ServiceBookingOptionViewModelFactory(
                application, serviceid.toString(), getString(R.string.something_went_wrong_msg), checkofflinedata
            )
        ).get(ServiceBookingOptionViewModel::class.java)
        // Each status maps to exactly one view method, and any other status is ignored. Using this
        // activity as the owner ties the updates to its lifecycle.
        serviceBookingOptionViewModel.servicedetailsloadstatus.observe(this, {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> startLoadingServiceDetails()
                DataLoadStatusEnum.SUCCESS -> serviceDetailsLoadSuccess(it.data)
                DataLoadStatusEnum.FAILED -> serviceDetailsLoadFailed(it.message)
                else -> {}
            }
        })
    }

    /**
     * The toolbar up arrow simply closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * listeners() runs on every onStart, so the click listeners are reassigned whenever the screen
     * becomes visible again. Each assignment replaces the earlier listener rather than adding
     * another.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        // Retry asks the view model to reload. The resulting status changes come back through the
        // observer set in setViewModel.
        btn_retry.setOnClickListener {
            serviceBookingOptionViewModel.loadServiceDetails()
        }
        // The keyboard is hidden before the check. When dataValid returns false, a validation
        // toast appears instead of navigation.
        btn_continue_service_booking_option.setOnClickListener {
            hideKeyBoard(this)
            if (dataValid()) {
                moveToNextPage()
            } else {
                toast(this, getString(R.string.service_option_validation_msg))
            }
        }

    }

    /**
     * Reads the current value of every option view; no option is treated as required,
     * so this always returns true
     */
    private fun dataValid(): Boolean {
        // Does nothing when no details have loaded or the category list is null.
        servicedetails?.let {
            if (it.serviceoptions == null)
                return@let
            // i is both the category index and the child index in llyt_service_options.
            // showServiceOptions adds one header view per category, hidden ones included, in model
            // order.
            for (i in it.serviceoptions!!.indices) {
                val mainoption = it.serviceoptions!![i]
                // Categories without options received no rows, so they are skipped and viewindex
                // starts again at 0 for the next category.
                if (mainoption.servicecategories.isNullOrEmpty())
                    continue
                // Advances only for option types that received a row. With options [counter,
                // unknown type, input], the input row is child 1, not 2.
                var viewindex = 0
                for (j in mainoption.servicecategories!!.indices) {
                    val option = mainoption.servicecategories!![j]
                    // Unit-rate options are checked before the type, as in showServiceOptions,
                    // where they take precedence over the option's declared type.
                    if (option.hasRatePerUnit()) {
                        // Child views are looked up by category index i and by a running count of
                        // the option views inflated in it. The inflated rows must keep the model's order and nesting.
                        val counter = llyt_service_options.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_service_option_details)
                            .getChildAt(viewindex++).findViewById<CustomCounterViewWithMax>(R.id.scv_option_value_counter_unit_price)
                        val currenvalue = counter.getValue()
                    } else {
                        // Each branch finds the row's widget by the id its layout was given in
                        // showServiceOptions and reads the current value from it.
                        when (ServiceOptionType.findEnum(option.type)) {
                            ServiceOptionType.COUNTER -> {
                                val counter = llyt_service_options.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_service_option_details)
                                    .getChildAt(viewindex++).findViewById<CustomCounterViewWithMax>(R.id.scv_option_value_counter)
                                val currenvalue = counter.getValue()

                            }
                            ServiceOptionType.INPUT_BOX -> {
                                val edittext = llyt_service_options.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_service_option_details)
                                    .getChildAt(viewindex++).findViewById<FontEditText>(R.id.edt_option_value_input)
                                val enteredvalue = edittext.text.toString().trim()
                            }
                            ServiceOptionType.SELECT_BOX -> {
                                val spinner = llyt_service_options.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_service_option_details)
                                    .getChildAt(viewindex++).findViewById<Spinner>(R.id.spnr_option_value_select)
                                val selectedposition = spinner.selectedItemPosition
                            }
                            ServiceOptionType.CHECK_BOX -> {
                                val checkBoxOptionsRecyclerView = llyt_service_options.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_service_option_details)
                                        .getChildAt(viewindex++).findViewById<RecyclerView>(R.id.rcv_option_value_checkbox)
                                // The nullable cast means a RecyclerView without an adapter gives
                                // null here instead of throwing.
                                val checkedoptions = (checkBoxOptionsRecyclerView.adapter as ServiceBookingOptionCheckboxAdapter?)?.getSelectedOptions()
                            }
                            ServiceOptionType.RADIO_BTN -> {
                                val radioRecyclerView = llyt_service_options.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_service_option_details)
                                        .getChildAt(viewindex++).findViewById<RecyclerView>(R.id.rcv_option_value_radio)
                                val selectedoption = (radioRecyclerView.adapter as ServiceBookingOptionRadioAdapter?)?.getSelectedOption()
                            }
                            else -> {}
                        }
                    }

                }
            }
        }
        return true
    }

    /**
     * This method will gather all the filled options data and the option totals and send them to the Service Booking page
     */
    private fun moveToNextPage() {
        // first holds the option JSON and second the per-category amount JSON. Either one is an
        // empty string when nothing was collected.
        val filledoptionsanddata = getSelectedOptionStringAndTotalToContinue()
        //The result is written to logcat with the JSON_RESULT tag
        Log.d("JSON_RESULT", filledoptionsanddata.first + " \n " + filledoptionsanddata.second)
        // With a null serviceid the booking page is not opened and this screen stays open.
        serviceid?.let {
            // This screen finishes right after starting the booking page, so going back from
            // booking does not return here.
            startActivity(ServiceBookingActivity.newIntent(this, it, servicename, filledoptionsanddata.first, filledoptionsanddata.second, false, true))
            finish()
        }
    }

    /**
     * This method will return optioanladata and optionalamount from the Filled data
     * @return a pair(first= optionaldata and second= optionalamount)
     */
    private fun getSelectedOptionStringAndTotalToContinue(): Pair<String, String> {
        // Maps category id to an object of option id → entered value, but only for ticked
        // categories that have at least one value.
        val resultoption = JsonObject()
        // Maps category id to that category's totalCalculated as text, for every ticked category
        // even when no option value was given.
        val resultvalue = JsonObject()
        servicedetails?.let {
            it.serviceoptions?.let {
                for (mainoption in it) {
                    // Unticked categories are left out of both objects, which matches
                    // calculateTotal adding only ticked categories to the grand total.
                    if (mainoption.isCategorySelected) {
                        val categoryid = mainoption.id
                        val correctedvalue = JsonObject()
                        // totalCalculated is a Double, so its text keeps the decimal point: 450
                        // becomes "450.0".
                        val calculatedamount = mainoption.totalCalculated.toString()
                        mainoption.servicecategories?.let {
                            for (option in it) {
                                val optionid = option.id
                                // A null result means the user gave no value. Only the first
                                // element, the value text, is stored; calculateTotal also reads
                                // the second element as a selected flag.
                                val useraddedoption = option.getUserAddedOptionValue(option.hasRatePerUnit())
                                useraddedoption?.let {
                                    correctedvalue.addProperty(optionid, it.first)
                                }
                            }
                        }
                        if (correctedvalue.size() > 0)
                            resultoption.add(categoryid, correctedvalue)
                        resultvalue.addProperty(categoryid, calculatedamount)
                    }
                }
            }
        }
        // An empty object becomes an empty string rather than "{}". For category "7" with option
        // "12" set to "3" and a total of 450, the pair is {"7":{"12":"3"}} and {"7":"450.0"}.
        val optionaldata = if (resultoption.size() > 0) resultoption.toString() else ""
        val optionalamount = if (resultvalue.size() > 0) resultvalue.toString() else ""
        return Pair(optionaldata, optionalamount)
    }

    /**
     * Hides every state view: content, action area, progress bar, retry button and empty text.
     */
    override fun pageIdle() {
        llyt_main.visibility = View.GONE
        flyt_action.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
    }

    /**
     * Only the progress bar stays visible while the details load.
     */
    override fun startLoadingServiceDetails() {
        llyt_main.visibility = View.GONE
        flyt_action.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
    }

    /**
     * Stores the loaded details, id and name, then either skips to booking or builds the option
     * views. The check against false means a null pricing flag, or null details, still goes on to
     * the steps below.
     */
    override fun serviceDetailsLoadSuccess(data: ServiceDetails?) {
        // The loaded id and name replace the intent values, so later navigation uses what was
        // loaded.
        serviceid = data?.details?.id ?: 0
        servicename = data?.details?.service_name ?: ""
        servicedetails = data
        // With category pricing off, no option screen is shown. The user goes to booking with null
        // option data and this screen closes.
        if (data?.details?.isCategoryPricingEnabled == false) {
            userNotSelectedAnyOptionMoveToNextPage()
            return
        }
        val showname = if (servicename.isNullOrBlank()) getString(R.string.service) else servicename
        supportActionBar?.title = showname
        // Every state view is hidden first. showServiceOptions later shows llyt_main and
        // flyt_action only when at least one category is visible.
        llyt_main.visibility = View.GONE
        flyt_action.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        data?.details?.let {
            supportActionBar?.title = it.service_name
            // A trimmed availability equal to Constants.SERVICE_NOT_AVAILABLE shows the empty
            // message. The return@let also skips the button refresh below.
            if (it.service_availability.trim() == Constants.SERVICE_NOT_AVAILABLE) {
                txt_empty.visibility = View.VISIBLE
                return@let
            } else {
                showServiceOptions(data.serviceoptions)
            }
            // Launched as a coroutine after the views are built. refreshUserOptionSelectionState
            // then launches another coroutine of its own with a delay.
            lifecycleScope.launch {
                refreshUserOptionSelectionState()
            }
        } ?: run {
            txt_empty.visibility = View.VISIBLE
        }
    }

    /**
     * This method will inflate all the data to view
     */
    private fun showServiceOptions(serviceoptions: ArrayList<ServiceOption>?) {
        // Clearing first keeps each child index equal to its category index when details are shown
        // again. dataValid and showCalculatedTotal both rely on that.
        llyt_service_options.removeAllViews()
        serviceoptions?.let { optionlist ->
            for (i in optionlist.indices) {
                // Rows are inflated with a null parent and attached later with addView.
                val inflater = LayoutInflater.from(this)
                val mainheaderview = inflater.inflate(R.layout.item_service_option_main, null, false)
                mainheaderview.findViewById<FontBoldTextView>(R.id.txt_service_option_title).text = optionlist[i].name
                // Each category starts collapsed: the header is shown and the content hidden.
                mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_main_header).visibility = View.VISIBLE
                mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_main_content).visibility = View.GONE
                // The initial checked state is set before the listener is attached below, so it
                // does not trigger valueChanged.
                mainheaderview.findViewById<FontCheckboxText>(R.id.chbx_category_selection).isChecked = optionlist[i].isCategorySelected
                // The tag carries the category index to the click handler, which uses it to find
                // this same header among the container's children.
                mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_main_header).tag = i
                mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_main_header).setOnClickListener { view ->
                    val position = view.tag as Int? ?: return@setOnClickListener
                    // Animates the expand and collapse toggle inside the options container.
                    TransitionManager.beginDelayedTransition(llyt_service_options)
                    llyt_service_options.getChildAt(position).findViewById<LinearLayout>(R.id.llyt_service_option_main_content).visibility =
                        if (llyt_service_options.getChildAt(position).findViewById<LinearLayout>(R.id.llyt_service_option_main_content).visibility ==
                            View.VISIBLE
                        )
                            View.GONE
                        else
                            View.VISIBLE
                }
                // Ticking or unticking a category updates isCategorySelected on the model,
                // recomputes all totals and refreshes the continue button.
                mainheaderview.findViewById<FontCheckboxText>(R.id.chbx_category_selection).setOnCheckedChangeListener(object : MyOnCheckeChangeListener(i) {
                    override fun valueChanged(pos: Int, value: Boolean) {
                        servicedetails?.serviceoptions?.let {
                            val optionmain = it[pos]
                            optionmain.isCategorySelected = value
                            calculateTotal()
                            lifecycleScope.launch {
                                refreshUserOptionSelectionState()
                            }
                        }
                    }
                })
                // One row per option. The row order inside llyt_service_option_details is the
                // order that dataValid walks with viewindex.
                optionlist[i].servicecategories?.let {
                    for (j in it.indices) {
                        // A rate-per-unit option always gets the unit-price counter row whatever
                        // its type. The continue then skips the type switch.
                        if (it[j].hasRatePerUnit()) {
                            val counterunitview = inflater.inflate(R.layout.item_service_option_counter_unit_price, null, false)
                            // Rows alternate their background by option index j; see
                            // getBackGroundColor.
                            counterunitview.findViewById<LinearLayout>(R.id.llyt_item_service_option_counter_unit_price)
                                .setBackgroundColor(getBackGroundColor(this, j))
                            counterunitview.findViewById<FontTextView>(R.id.txt_option_name_counter_unit_price).text = it[j].name
                            //For Unit piece pricing for each piece
                            val priceforone = it[j].options.toDoubleOrZero()
                            counterunitview.findViewById<FontTextView>(R.id.txt_option_price_counter_unit_price_currency).text = getCurrency(this)
                            counterunitview.findViewById<FontTextView>(R.id.txt_option_price_counter_unit_price).text =
                                CommonUtils.getPriceAsStringWithFreeText(this, priceforone)
                            // Unit counts have no upper limit. Each change stores the count on the
                            // model option at the captured (i, j) and recomputes the totals.
                            counterunitview.findViewById<CustomCounterViewWithMax>(R.id.scv_option_value_counter_unit_price).setCustomCounterListener(
                                Int.MAX_VALUE,
                                object : CustomCounterViewWithMax.CustomCounterListner(i, j) {
                                    override fun countValueChanged(mainpos: Int, subpos: Int, value: Int) {
                                        servicedetails?.serviceoptions?.get(i)?.servicecategories?.get(j)
                                            ?.setCounterValue(value)
                                        calculateTotal()
                                    }
                                }
                            )
                            // The counter starts at 0 every time the views are built; it does not
                            // read a count from the model.
                            counterunitview.findViewById<CustomCounterViewWithMax>(R.id.scv_option_value_counter_unit_price).setCounterView(0)
                            mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).addView(counterunitview)
                            continue
                        }
                        when (ServiceOptionType.findEnum(it[j].type)) {
                            ServiceOptionType.COUNTER -> {
                                val counterview = inflater.inflate(R.layout.item_service_option_counter, null, false)
                                counterview.findViewById<LinearLayout>(R.id.llyt_item_service_option_counter)
                                    .setBackgroundColor(getBackGroundColor(this, j))
                                counterview.findViewById<FontTextView>(R.id.txt_option_name_counter).text = it[j].name
                                val strings = it[j].options.split(",")
                                // The maximum is the last comma-separated entry of options:
                                // "1,2,5" gives 5.
                                val max = if (strings.isNotEmpty()) strings[strings.size - 1].toIntOrZero() else Int.MAX_VALUE
                                counterview.findViewById<CustomCounterViewWithMax>(R.id.scv_option_value_counter)
                                    .setCustomCounterListener(max, object : CustomCounterViewWithMax.CustomCounterListner(i, j) {
                                        override fun countValueChanged(mainpos: Int, subpos: Int, value: Int) {
                                            servicedetails?.serviceoptions?.get(i)?.servicecategories?.get(j)
                                                ?.setCounterValue(value)
                                            calculateTotal()
                                        }
                                    })
                                counterview.findViewById<CustomCounterViewWithMax>(R.id.scv_option_value_counter).setCounterView(0)
                                mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).addView(counterview)
                            }
                            ServiceOptionType.INPUT_BOX -> {
                                val inputview = inflater.inflate(R.layout.item_service_option_input, null, false)
                                inputview.findViewById<LinearLayout>(R.id.llyt_item_service_option_input).setBackgroundColor(getBackGroundColor(this, j))
                                // The name label is hidden when the name is not a valid string,
                                // leaving only the field and its placeholder hint.
                                inputview.findViewById<FontTextView>(R.id.txt_option_name_input).isVisible = it[j].name.isValidString()
                                inputview.findViewById<FontTextView>(R.id.txt_option_name_input).text = it[j].name
                                inputview.findViewById<FontEditText>(R.id.edt_option_value_input).hint = it[j].placeholder
                                // Any watcher stored on the model from an earlier build is removed
                                // from this field. The new watcher is then added and stored with
                                // setTextWatcher.
                                it[j].getTextWatcher()?.let {
                                    inputview.findViewById<FontEditText>(R.id.edt_option_value_input).removeTextChangedListener(it)
                                }
                                val newwatcher = object : MyTextWatcherWith2Pos(i, j) {
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    }

                                    // Only textChanged acts: it stores the trimmed text on the
                                    // option at (i, j) and recomputes totals. Typing " 12 " stores
                                    // "12".
                                    override fun textChanged(data: String, mainpos: Int, subpos: Int) {
                                        val enteredvalue = data.trim()
                                        servicedetails?.serviceoptions?.get(i)?.servicecategories?.get(j)
                                            ?.setTextValue(enteredvalue)
                                        calculateTotal()
                                    }
                                }
                                inputview.findViewById<FontEditText>(R.id.edt_option_value_input).addTextChangedListener(newwatcher)
                                it[j].setTextWatcher(newwatcher)
                                mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).addView(inputview)
                            }
                            ServiceOptionType.SELECT_BOX -> {
                                val selectview = inflater.inflate(R.layout.item_service_option_select, null, false)
                                selectview.findViewById<LinearLayout>(R.id.llyt_item_service_option_select).setBackgroundColor(getBackGroundColor(this, j))
                                selectview.findViewById<FontTextView>(R.id.txt_option_name_select).isVisible = it[j].name.isValidString()
                                selectview.findViewById<FontTextView>(R.id.txt_option_name_select).text = it[j].name
                                // Choices are the comma-separated options with the choose text
                                // inserted at index 0, so position 0 means nothing chosen. The
                                // options "Small,Large" give [choose, Small, Large].
                                val strings = it[j].options.split(",")
                                if (strings.isNotEmpty()) {
                                    val options = ArrayList(strings)
                                    options.add(0, getString(R.string.choose_text))
                                    selectview.findViewById<Spinner>(R.id.spnr_option_value_select).adapter =
                                        ServiceBookingOptionDropdownAdapter(this, options, i, j)
                                    selectview.findViewById<Spinner>(R.id.spnr_option_value_select).onItemSelectedListener =
                                        object : AdapterView.OnItemSelectedListener {
                                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                                                hideKeyBoard(this@ServiceBookingOptionActivity)
                                                // Returns when there is no selected item or the
                                                // parent is missing.
                                                val data = parent?.selectedItem as String? ?: return
                                                val adapter = parent?.adapter as ServiceBookingOptionDropdownAdapter? ?: return
                                                // The category and option indices come from the
                                                // adapter's position data rather than the loop
                                                // variables, and are cast through Number to Int.
                                                val positiondata = adapter.getPositionData()
                                                servicedetails?.serviceoptions?.let {
                                                    // Position 0 stores "0" with the flag false; any
                                                    // other position stores the chosen text with true.
                                                    // Picking Large at position 2 stores "Large" and
                                                    // true.
                                                    it[(positiondata.first as Number).toInt()].servicecategories?.get((positiondata.second as Number).toInt())?.setSelectedValue(
                                                        if (position <= 0) "0" else data,
                                                        position > 0
                                                    )
                                                    calculateTotal()
                                                }
                                            }

                                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                                        }
                                    mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).addView(selectview)
                                }
                            }
                            ServiceOptionType.CHECK_BOX -> {
                                val checkboxview = inflater.inflate(R.layout.item_service_option_checkbox, null, false)
                                checkboxview.findViewById<LinearLayout>(R.id.llyt_item_service_option_checkbox)
                                    .setBackgroundColor(getBackGroundColor(this, j))
                                checkboxview.findViewById<FontTextView>(R.id.txt_option_name_checkbox).isVisible = it[j].name.isValidString()
                                checkboxview.findViewById<FontTextView>(R.id.txt_option_name_checkbox).text = it[j].name
                                val strings = it[j].options.split(",")
                                if (strings.isNotEmpty()) {
                                    // The choices become ServiceOptionData items. The callback
                                    // uses position as the category index and value as the option
                                    // index, and stores the list of checked values on that option.
                                    checkboxview.findViewById<RecyclerView>(R.id.rcv_option_value_checkbox).adapter =
                                        ServiceBookingOptionCheckboxAdapter(
                                            i, j, ServiceOptionData.getServiceOptionDataList(strings),
                                            object : AdapterClickListenerWithTwoValues<ArrayList<String>> {
                                                override fun clickedInItem(position: Int, data: ArrayList<String>?, value: Int, adapteractionenum: AdapterActionEnum) {
                                                    hideKeyBoard(this@ServiceBookingOptionActivity)
                                                    servicedetails?.serviceoptions?.let {
                                                        val mainoptions = it[position]
                                                        mainoptions.servicecategories?.get(value)?.setCheckedValues(data)
                                                        calculateTotal()
                                                    }
                                                }
                                            })
                                    mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).addView(checkboxview)
                                }
                            }
                            ServiceOptionType.RADIO_BTN -> {
                                val radiobtnview = inflater.inflate(R.layout.item_service_option_radio, null, false)
                                radiobtnview.findViewById<LinearLayout>(R.id.llyt_item_service_option_radio).setBackgroundColor(getBackGroundColor(this, j))
                                radiobtnview.findViewById<FontTextView>(R.id.txt_option_name_radio).isVisible = it[j].name.isValidString()
                                radiobtnview.findViewById<FontTextView>(R.id.txt_option_name_radio).text = it[j].name
                                val strings = it[j].options.split(",")
                                if (strings.isNotEmpty()) {
                                    // Radio choices flow left-aligned, at most two per line.
                                    radiobtnview.findViewById<RecyclerView>(R.id.rcv_option_value_radio)
                                        .setLayoutManager(FlowLayoutManager().maxItemsPerLine(2).apply { isAutoMeasureEnabled = true }.apply {
                                            setAlignment(Alignment.LEFT)
                                        })
                                    radiobtnview.findViewById<RecyclerView>(R.id.rcv_option_value_radio).adapter =
                                        ServiceBookingOptionRadioAdapter(i, j, ArrayList(strings), object : AdapterClickListenerWithTwoValues<String> {
                                            override fun clickedInItem(position: Int, data: String?, value: Int, adapteractionenum: AdapterActionEnum) {
                                                hideKeyBoard(this@ServiceBookingOptionActivity)
                                                servicedetails?.serviceoptions?.let {
                                                    val mainoption = it[position]
                                                    mainoption.servicecategories?.get(value)?.setRadioValue(data)
                                                    calculateTotal()
                                                }
                                            }
                                        })
                                    mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).addView(radiobtnview)
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // A category with no rows is hidden but still added, so child indices stay aligned
                // with category indices.
                mainheaderview.visibility =
                    if (mainheaderview.findViewById<LinearLayout>(R.id.llyt_service_option_details).childCount > 0) View.VISIBLE else View.GONE
                llyt_service_options.addView(mainheaderview)
            }
            // If every category is hidden, nothing can be chosen, so the user goes straight to
            // booking.
            if (llyt_service_options.children.any { it.visibility == View.VISIBLE }) {
                llyt_main.visibility = View.VISIBLE
                flyt_action.visibility = View.VISIBLE
            } else {
                userNotSelectedAnyOptionMoveToNextPage()
            }
        } ?: kotlin.run {
            // A null option list also goes straight to booking.
            userNotSelectedAnyOptionMoveToNextPage()
        }
    }

    /**
     * This method will move the user to next page if he don't have to choose any option for this service
     */
    private fun userNotSelectedAnyOptionMoveToNextPage() {
        serviceid?.let {
            startActivity(ServiceBookingActivity.newIntent(this, it, servicename, null, null, false, true))
        }
        finish()
    }

    /**
     * Even indices get the grey resource colour and odd ones white, so rows 0, 1 and 2 show grey,
     * white, grey.
     */
    private fun getBackGroundColor(context: Context, index: Int): Int {
        return if (index % 2 == 0)
            ContextCompat.getColor(context, R.color.service_option_grey)
        else
            Color.WHITE
    }

    /**
     * Binds a category index to a checkbox listener, so one class serves every category.
     * onCheckedChanged forwards that index together with the new checked state.
     */
    abstract class MyOnCheckeChangeListener(val pos: Int) : CompoundButton.OnCheckedChangeListener {
        abstract fun valueChanged(pos: Int, value: Boolean)
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            valueChanged(pos, isChecked)
        }
    }

    /**
     * Recomputes each category's totalCalculated and description from the values stored on the
     * model, then updates that category's view. Afterwards it shows the grand total of ticked
     * categories and refreshes the continue button. Unit-rate categories sum count × unit price;
     * the others look up the chosen values among active payment types.
     */
    fun calculateTotal() {
        var overalltotal = 0.0
        servicedetails?.serviceoptions?.let {
            for (i in it.indices) {
                val mainoption = it[i]
                // Collects option id → value for priced options without a unit rate. Its JSON text
                // is later compared with each payment type's service JSON.
                val selectedstring = JsonObject()
                var hasunitprice = false
                var atleastoneoptonselected = false
                var nonunitpricecalculatedamount = 0.0
                mainoption.servicecategories?.let {
                    for (option in it) {
                        // A null pair means the option has no user value and adds nothing. A true
                        // second element marks the category as having a selection.
                        option.getUserAddedOptionValue(option.hasRatePerUnit())?.let {
                            if (it.second)
                                atleastoneoptonselected = true
                            // Only options with hasPriceChange feed the price, but any option can
                            // still mark the category as selected.
                            if (option.hasPriceChange()) {
                                option.id.let { categoryid ->
                                    if (option.hasRatePerUnit()) {
                                        // Adds count × unit price: a count of 3 at "150" adds
                                        // 450.0.
                                        nonunitpricecalculatedamount += it.first.toDoubleOrZero() * option.options.toDoubleOrZero()
                                        hasunitprice = true
                                    } else
                                        selectedstring.addProperty(categoryid, it.first)
                                }
                            }
                        }
                    }
                }
                // If any priced option has a unit rate, payment-type matching is skipped for the
                // whole category. The values collected in selectedstring are then not used.
                if (hasunitprice) {
                    //if there any option under this category has any unit pricing
                    if (atleastoneoptonselected) {
                        // The minimum charge is a floor applied only once something is selected:
                        // 450 with mincharge "500" becomes 500. The else branch keeps the raw sum
                        // without the floor.
                        nonunitpricecalculatedamount = nonunitpricecalculatedamount.coerceAtLeast(mainoption.mincharge.toDoubleOrZero())
                        mainoption.totalCalculated = nonunitpricecalculatedamount
                        mainoption.description = ""
                        showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, false, mainoption.totalCalculated, mainoption.description)
                    } else {
                        mainoption.totalCalculated = nonunitpricecalculatedamount
                        mainoption.description = ""
                        showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, false, mainoption.totalCalculated, mainoption.description)
                    }
                } else {
                    // With no priced values collected, the else branch below derives the total
                    // from an empty amount string and clears the description.
                    if (selectedstring.size() > 0) {
                        var optionfoundafterfilterationofpyamenttypes = false
                        var optioncalculatedamount = ""
                        var description = ""
                        mainoption.paymenttypes?.let {
                            // Every active payment type is checked. The loop does not stop on a
                            // match, so the last matching type sets the amount and description.
                            for (paymenttyp in it) {
                                if (paymenttyp.isActive()) {
                                    // Values are compared as JSON text, so key order and value
                                    // types must match. {"12":"Large"} matches a service of
                                    // {"12":"Large"}, but not a reordered object or
                                    // {"12":"Large","13":"x"}.
                                    val existingstring = selectedstring.toString()
                                    // A service string that does not parse as a JSON object counts
                                    // as no match and does not abort the calculation.
                                    val paymentservice = try {
                                        JsonParser.parseString(paymenttyp.service).asJsonObject
                                    } catch (e: Exception) {
                                        null
                                    }
                                    paymentservice?.let {
                                        if (existingstring == it.toString()){
                                            optionfoundafterfilterationofpyamenttypes = true
                                            optioncalculatedamount = paymenttyp.amount
                                            description = paymenttyp.description
                                        }

                                    }
                                }
                            }
                        }
                        if (atleastoneoptonselected) {
                            // A match with amount "300" and mincharge "350" gives totalCalculated
                            // 350 and the payment type's description. Without a match, the floor
                            // is not applied and the description stays empty.
                            if (optionfoundafterfilterationofpyamenttypes) {
                                nonunitpricecalculatedamount =
                                    optioncalculatedamount.toDoubleOrZero().coerceAtLeast(mainoption.mincharge.toDoubleOrZero())
                                mainoption.totalCalculated = nonunitpricecalculatedamount
                                mainoption.description = description
                                showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, optionfoundafterfilterationofpyamenttypes, mainoption.totalCalculated, mainoption.description)
                            } else {
                                mainoption.totalCalculated = optioncalculatedamount.toDoubleOrZero()
                                mainoption.description = description
                                showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, optionfoundafterfilterationofpyamenttypes, mainoption.totalCalculated, mainoption.description)
                            }
                        } else {
                            if (optionfoundafterfilterationofpyamenttypes) {
                                nonunitpricecalculatedamount =
                                    optioncalculatedamount.toDoubleOrZero().coerceAtLeast(mainoption.mincharge.toDoubleOrZero())
                                mainoption.totalCalculated = nonunitpricecalculatedamount
                                mainoption.description = description

                                showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, optionfoundafterfilterationofpyamenttypes, mainoption.totalCalculated, mainoption.description)
                            } else {
                                mainoption.totalCalculated = optioncalculatedamount.toDoubleOrZero()
                                mainoption.description = description

                                showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, optionfoundafterfilterationofpyamenttypes, mainoption.totalCalculated, mainoption.description)
                            }
                        }
                    } else {
                        val optioncalculatedamount = ""
                        val calculatedamount = optioncalculatedamount.toDoubleOrZero()
                        mainoption.totalCalculated = calculatedamount
                        mainoption.description = ""
                        showCalculatedTotal(i, mainoption.isCategorySelected, atleastoneoptonselected, hasunitprice, false, mainoption.totalCalculated, mainoption.description)
                    }
                }
                // Only ticked categories count toward the grand total, though every category's
                // total is computed and shown.
                if (mainoption.isCategorySelected) {
                    overalltotal += mainoption.totalCalculated
                }
            }
        }
        showCalculatedGrandTotal(overalltotal)
        // Every recalculation ends with a button refresh, which itself runs after a delay.
        refreshUserOptionSelectionState()
    }

    /**
     * The grand total row is made visible on the first calculation and stays visible afterwards.
     */
    private fun showCalculatedGrandTotal(overalltotal: Double) {
        rlyt_grand_total.visibility = View.VISIBLE
        txt_total_amount_currency.text = getCurrency(this)
        txt_total_amount.text = overalltotal.showPriceWithoutCurrencyIgnoringPoints(this)
    }

    /**
     * Updates the category view at index, which must equal the category's position in the model.
     * Unticked categories hide the total, quote and not-included panels. Ticked ones hide
     * not-included and show either the total with currency or the quote message. Unit-rate totals
     * of 0, and non-unit categories without a matching payment type, show the quote message.
     */
    private fun showCalculatedTotal(
            index: Int,
            iscategoryselected: Boolean,
            atleastoneoptonselected: Boolean,
            hasunitprice: Boolean,
            optioncombinaionfound: Boolean,
            totalCalculated: Double,
            description: String
    ) {
        val mainview = llyt_service_options.getChildAt(index)
        if (iscategoryselected) {
            mainview.findViewById<LinearLayout>(R.id.llyt_not_included_msg).visibility = View.GONE
            if (atleastoneoptonselected) {
                if (hasunitprice) {
                    // Unit counts that are all 0 with no minimum charge give 0.0 here, so the
                    // quote message appears instead of a zero price.
                    if (totalCalculated == 0.0) {
                        mainview.findViewById<LinearLayout>(R.id.llyt_category_total).visibility = View.GONE
                        mainview.findViewById<LinearLayout>(R.id.llyt_quote_provide_msg).visibility = View.VISIBLE
                        mainview.findViewById<FontBoldTextView>(R.id.txt_total_currency).text = ""
                        mainview.findViewById<FontBoldTextView>(R.id.txt_service_option_total).text = ""
                    } else {
                        mainview.findViewById<LinearLayout>(R.id.llyt_category_total).visibility = View.VISIBLE
                        mainview.findViewById<LinearLayout>(R.id.llyt_quote_provide_msg).visibility = View.GONE
                        mainview.findViewById<FontBoldTextView>(R.id.txt_total_currency).text = getCurrency(this)
                        mainview.findViewById<FontBoldTextView>(R.id.txt_service_option_total).text = totalCalculated.showPriceWithoutCurrencyIgnoringPoints(this)
                    }
                } else {
                    if (optioncombinaionfound) {
                        mainview.findViewById<LinearLayout>(R.id.llyt_category_total).visibility = View.VISIBLE
                        mainview.findViewById<LinearLayout>(R.id.llyt_quote_provide_msg).visibility = View.GONE
                        mainview.findViewById<FontBoldTextView>(R.id.txt_total_currency).text = getCurrency(this)
                        mainview.findViewById<FontBoldTextView>(R.id.txt_service_option_total).text = totalCalculated.showPriceWithoutCurrencyIgnoringPoints(this)
                    } else {
                        mainview.findViewById<LinearLayout>(R.id.llyt_category_total).visibility = View.GONE
                        mainview.findViewById<LinearLayout>(R.id.llyt_quote_provide_msg).visibility = View.VISIBLE
                        mainview.findViewById<FontBoldTextView>(R.id.txt_total_currency).text = ""
                        mainview.findViewById<FontBoldTextView>(R.id.txt_service_option_total).text = ""
                    }
                }
            } else {
                mainview.findViewById<LinearLayout>(R.id.llyt_category_total).visibility = View.GONE
                mainview.findViewById<LinearLayout>(R.id.llyt_quote_provide_msg).visibility = View.VISIBLE
                mainview.findViewById<FontBoldTextView>(R.id.txt_total_currency).text = ""
                mainview.findViewById<FontBoldTextView>(R.id.txt_service_option_total).text = ""
            }
        } else {
            mainview.findViewById<LinearLayout>(R.id.llyt_category_total).visibility = View.GONE
            mainview.findViewById<LinearLayout>(R.id.llyt_quote_provide_msg).visibility = View.GONE
            mainview.findViewById<LinearLayout>(R.id.llyt_not_included_msg).visibility = View.GONE
        }
        // The description panel follows the description text in every case, including unticked
        // categories.
        mainview.findViewById<FrameLayout>(R.id.flyt_description).visibility = if (description.isValidString()) View.VISIBLE else View.GONE
        // Any failure inside this block is caught below and only logged, leaving the views as far
        // as they got.
        try {
            if (description.isValidString()) {
                // The description is trimmed and rendered as HTML. Read more appears only when the
                // rendered text is longer than Constants.TWO_LINE_COUNT characters.
                val descriptionspan = description.trim().fromHtml()
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_short).text = descriptionspan
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_short_read_more).visibility =
                    if (descriptionspan.length > Constants.TWO_LINE_COUNT) View.VISIBLE else View.GONE
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_long).text = descriptionspan
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_long_read_less).visibility = View.VISIBLE
                // Each recalculation resets the description to its short form.
                mainview.findViewById<LinearLayout>(R.id.llyt_short_description).visibility = View.VISIBLE
                mainview.findViewById<LinearLayout>(R.id.llyt_long_description).visibility = View.GONE
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_short_read_more).tag = index
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_long_read_less).tag = index
                // Read more and read less swap the short and long layouts of the category at the
                // captured index.
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_short_read_more).setOnClickListener {
                    val position = it.tag as Int? ?: return@setOnClickListener
                    llyt_service_options.getChildAt(index).findViewById<LinearLayout>(R.id.llyt_long_description).visibility = View.VISIBLE
                    llyt_service_options.getChildAt(index).findViewById<LinearLayout>(R.id.llyt_short_description).visibility = View.GONE
                }
                mainview.findViewById<FontTextView>(R.id.txt_service_option_description_long_read_less).setOnClickListener {
                    val position = it.tag as Int? ?: return@setOnClickListener
                    llyt_service_options.getChildAt(index).findViewById<LinearLayout>(R.id.llyt_long_description).visibility = View.GONE
                    llyt_service_options.getChildAt(index).findViewById<LinearLayout>(R.id.llyt_short_description).visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            Log.d("Exception", "Occured")
        }
    }

    /**
     * Shows only the retry button, and toasts the message when one is given.
     */
    override fun serviceDetailsLoadFailed(message: String?) {
        llyt_main.visibility = View.GONE
        flyt_action.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        txt_empty.visibility = View.GONE
        message?.let {
            toast(this, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match before the screen closes.
        if (resultCode == RESULT_OK && requestCode == RC_BOOKING_SUCCESS) {
            finish()
        }
    }

    /**
     * Waits 350 ms in a coroutine, then sets the continue button's selected state and text colour
     * from dataValid, which walks the option views. Every call launches its own coroutine. Because
     * they run in lifecycleScope, they are cancelled when the activity is destroyed.
     */
    fun refreshUserOptionSelectionState() {
        lifecycleScope.launch {
            delay(350)
            // dataValid is evaluated twice here: once for the selected state and once for the
            // colour.
            btn_continue_service_booking_option.isSelected = dataValid()
            btn_continue_service_booking_option.setTextColor(
                    ContextCompat.getColorStateList(
                            this@ServiceBookingOptionActivity,
                            if (dataValid()) {
                                R.color.white_to_dark_blue
                            } else {
                                R.color.white_to_grey
                            }
                    )
            )
        }
    }
}
