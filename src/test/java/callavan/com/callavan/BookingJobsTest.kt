package callavan.com.callavan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.data.model.NightSlot
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.ServiceRateVariation
import callavan.com.callavan.data.model.ServiceRateVariationEnum
import callavan.com.callavan.ui.datetimepicker.view.DateTimePickerActivityWithRates
import callavan.com.callavan.ui.datetimepicker.view.ServiceDayAdapter
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.profile.view.ProfileActivity
import callavan.com.callavan.ui.promocodes.view.PromoCodeActivity
import callavan.com.callavan.ui.selectaddress.view.SelectAddressActivity
import callavan.com.callavan.ui.selectaddressmap.view.SelectAddressMapActivity
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingActivity
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingOptionActivity
import callavan.com.callavan.ui.servicebookingoverview.view.ServiceBookingOverviewActivity
import callavan.com.callavan.ui.servicebookingsuccess.view.ServiceBookingSuccessActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The home page (with its refer card), the services tab, booking a service (with its promo codes) and the address
 * list from the first run, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server and
     * tracks its own launched activities.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use reads the server's current db.
     */
    private val db get() = driver.server.db

    /**
     * Pauses, stops and destroys every launched activity, newest first, then stops the server,
     * even when the test failed.
     */
    @After
    fun stop() = driver.stop()

    /**
     * Polls for up to ten seconds and matches whole trimmed visible texts, so a substring of a
     * longer label does not count.
     */
    private fun shown(activity: Activity, text: String) = driver.waitUntil { text in driver.texts(activity) }

    /**
     * Only the latest toast is compared, so a toast that a later one replaced is missed.
     */
    private fun toasted(text: String) = driver.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Waits for the view to be shown before clicking; a view that never shows fails with an
     * AssertionError naming its id.
     */
    private fun click(activity: Activity, id: Int) = driver.view<View>(activity, id).performClick()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opens(from: Activity, type: Class<T>): T {
        val next = driver.next(from)
        assertTrue("expected ${type.simpleName}, got $next", type.isInstance(next))
        return next as T
    }

    /**
     * The tapped service decides the screen, options or booking, so callers check the returned
     * type themselves.
     */
    private fun openService(main: MainActivity, name: String): Activity {
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_services
        driver.clickText(main.window.decorView, name)
        return driver.next(main)!!
    }

    /**
     * The day that lies offset days from today in local time; for example, offset 1 gives
     * tomorrow's date in yyyy-MM-dd. Locale.US keeps the digits ASCII so they match the stored
     * strings.
     */
    private fun day(offset: Int, format: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(format, Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    /** From the booking screen: the seed customer's saved address through the address list. */
    private fun pickSavedAddress(booking: Activity) {
        click(booking, R.id.btn_select_address)
        val list = opens(booking, SelectAddressActivity::class.java)
        // A touch reaches whichever view is on top at the middle of the select icon, unlike
        // performClick, which would bypass any overlap.
        driver.touch(list, driver.view<View>(list, R.id.img_select))
        // Waits for the list to finish and hands its result to the booking screen, which is then
        // resumed.
        driver.returnResult(booking, list)
    }

    /** From the booking screen, through the overview (cash on delivery) to the success screen; the order stored. */
    private fun confirm(booking: Activity, promo: Boolean = false): Map<String, Any?> {
        // Counted before the booking so the check below proves exactly one order was added.
        val orders = db.all("orders").size
        click(booking, R.id.btn_continue_service_booking)
        val overview = opens(booking, ServiceBookingOverviewActivity::class.java)
        // An unknown code must toast and leave the promo screen open; only then is the first
        // listed code picked and returned.
        if (promo) {
            click(overview, R.id.llyt_promo_code)
            val promos = opens(overview, PromoCodeActivity::class.java)
            driver.view<EditText>(promos, R.id.edt_promo_code).setText("NOPE")
            click(promos, R.id.btn_apply)
            assertTrue(toasted("Invalid promo code"))
            assertFalse(promos.isFinishing)
            driver.clickRow(promos, R.id.rcv_promo_codes)
            driver.returnResult(overview, promos)
            assertTrue(shown(overview, context.getString(R.string.string_brackets, "WELCOME10")))
        }
        // Before payment, no text containing a percent sign and no pick-up-address heading may
        // show.
        assertFalse(driver.texts(overview).any { "%" in it || it == context.getString(R.string.pick_up_address_caps) })
        click(overview, R.id.rb_cash_on_delivery)
        click(overview, R.id.btn_continue_booking)
        val success = opens(overview, ServiceBookingSuccessActivity::class.java)
        assertTrue(driver.waitUntil { !success.isFinishing })
        assertEquals(orders + 1, db.all("orders").size)
        // Assumes the new order is the last row that db.all returns.
        val order = db.all("orders").last()
        driver.touch(success, driver.view<View>(success, R.id.btn_see_order_status))
        val details = opens(success, ServiceHistoryDetailActivity::class.java)
        // The detail screen shows the stored registration number, which links it to the new order.
        assertTrue(driver.waitUntil { order["order_reg_no"] in driver.texts(details) })
        return order
    }

    @Test
    fun theHomePageShowsTheSeedsSectionsAndASignedInCustomersUpcomingOrder() {
        val main = driver.firstRun()
        for (text in listOf("Home Deep Cleaning", "Groceries", "Red Apples 1 kg", "Concerts", "Kochi Music Night"))
            assertTrue(text, shown(main, text))
        assertTrue(driver.view<View>(main, R.id.bvp_advertisement).isShown)
        assertFalse(driver.view<View>(main, R.id.llyt_main).findViewById<View>(R.id.upcomings).isShown)

        driver.signIn(main)
        // The home page shows its saved copy first and refreshes it behind; a later visit shows the refreshed one.
        val tabs = main.findViewById<BottomNavigationView>(R.id.bnv_main)
        // Stops at the first pass that shows the quotation, so this takes at most three tab round
        // trips of up to four seconds each.
        assertTrue((1..3).any {
            tabs.selectedItemId = R.id.menu_services
            tabs.selectedItemId = R.id.menu_home
            driver.waitUntil(4) { "Quotation" in driver.texts(main) }
        })
        assertEquals("AC Service", driver.view<TextView>(main, R.id.txt_service).text.toString())

        // At the scroll's end the refer card's arrow stands clear of the chat button: a tap there shares the refer text.
        driver.view<NestedScrollView>(main, R.id.nsv_main).apply { scrollTo(0, getChildAt(0).height) }
        driver.touch(main, driver.view<View>(main, R.id.img_arw_refer))
        // shared fails unless exactly one ACTION_SEND was started.
        assertEquals("Use my code DEMO100 to sign up and get 25 points. https://app.example/refer/DEMO100", driver.shared(main))
    }

    @Test
    fun theServicesTabListsTheCategoriesAndOpensTheBookingScreenOfTheTappedService() {
        val main = driver.firstRun()
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_services
        for (text in listOf("Cleaning", "Electrical", "Plumbing", "Appliances", "Sofa Cleaning", "Laptop Repair")) assertTrue(text, shown(main, text))

        // Main still takes clicks here because the driver's activities are not paused when another
        // one starts.
        driver.clickText(main.window.decorView, "Electrician")
        val booking = opens(main, ServiceBookingActivity::class.java)
        // Services with no category pricing open the booking screen directly, carrying their id in
        // this extra.
        assertEquals(1003, booking.intent.getIntExtra("service selected", 0))
        assertTrue(shown(booking, "Electrician"))

        // Home Deep Cleaning has options, so it opens the options screen instead.
        driver.clickText(main.window.decorView, "Home Deep Cleaning")
        val options = opens(main, ServiceBookingOptionActivity::class.java)
        assertTrue(shown(options, "Apartment Cleaning"))
    }

    @Test
    fun aCategoryPricedServiceIsBookedWithItsOptionsDateSlotAndAPromoCode() {
        val main = driver.signedIn()
        val options = openService(main, "Home Deep Cleaning")
        assertTrue(options is ServiceBookingOptionActivity)
        val rows = driver.view<LinearLayout>(options, R.id.llyt_service_options)
        assertTrue(shown(options, "Bathroom Cleaning"))
        // Expands the row's header first so that its checkbox and controls are reached.
        fun row(i: Int): View = rows.getChildAt(i).also { it.findViewById<View>(R.id.llyt_service_option_main_header).performClick() }
        row(0).run {
            findViewById<View>(R.id.chbx_category_selection).performClick()
            findViewById<Spinner>(R.id.spnr_option_value_select).setSelection(1)
        }
        row(1).run {
            findViewById<View>(R.id.chbx_category_selection).performClick()
            findViewById<View>(R.id.txt_plus).performClick()
        }
        // The total is recalculated from the choices above: row 0 with the second spinner value,
        // and row 1 raised by one.
        assertTrue(driver.waitUntil { driver.view<TextView>(options, R.id.txt_total_amount).text.toString() == "1800" })
        click(options, R.id.btn_continue_service_booking_option)

        val booking = opens(options, ServiceBookingActivity::class.java)
        // A service with no pick-up step hides the pick-up address, leaving one select-address
        // label.
        assertFalse(driver.view<View>(booking, R.id.llyt_pick_up_address, 2).isShown)
        assertEquals(1, driver.texts(booking).count { it == context.getString(R.string.select_address_caps) })
        click(booking, R.id.btn_continue_service_booking)
        assertTrue(toasted(context.getString(R.string.delivery_address_not_selected_msg)))
        pickSavedAddress(booking)
        assertTrue(shown(booking, "Flat 4B, Marine Drive"))

        click(booking, R.id.btn_select_date)
        val picker = opens(booking, DateTimePickerActivityWithRates::class.java)
        val days = driver.view<RecyclerView>(picker, R.id.rcv_service_dates)
        // The adapter chooses a date on its own; the first day it lists must be today.
        assertTrue(driver.waitUntil { (days.adapter as ServiceDayAdapter?)?.getSelectedDate() != null })
        assertEquals(day(0), SimpleDateFormat("yyyy-MM-dd", Locale.US).format((days.adapter as ServiceDayAdapter).getFirstDay()!!.time))
        // Row 1 is tomorrow, and slot 0 is the one stored as 09:00 AM - 11:00 AM below.
        driver.clickRow(picker, R.id.rcv_service_dates, 1)
        driver.clickRow(picker, R.id.rcv_time_slots, 0)
        click(picker, R.id.btn_continue)
        driver.returnResult(booking, picker)
        assertTrue(driver.view<TextView>(booking, R.id.txt_selected_date).isShown)

        val order = confirm(booking, promo = true)
        assertEquals(day(1), order["schedule_date"])
        assertEquals("09:00 AM - 11:00 AM", order["schedule_time"])
        assertEquals(1, order["_address"])
        assertEquals(Constants.PAYMENT_TYPE_COD.toString(), order["payment_mode"])
        assertEquals("WELCOME10", order["coupon"])
        assertTrue(order["pricing_data"].toString().contains("1 BHK"))
        // The stored estimate is 180 below the 1800 total shown before the promo code was applied.
        assertEquals("1620.00", order["estimate"])
    }

    @Test
    fun aNightThatBeganTheEveningBeforeRatesTheEarlyMorningSlotsUntilItEnds() {
        val variation = ServiceRateVariation("0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "1", "30", "1", "20")
        // Rates a one-hour slot starting at startHour against a night from 08:00 PM to 06:00 AM
        // that crosses midnight; .first keeps only the variation kind.
        fun rate(startHour: Int) = ServiceBookingUtils.getServiceRateVariation(context,
            ServiceDateTimeSlot(2026, 5, 10, startHour, startHour + 1, 0, 0, 0, 0, null), false, null, null,
            NightSlot("08:00 PM", "06:00 AM"), variation).first
        // The hour from 5 to 6 falls in the night that began the evening before; the hour from 6
        // onward falls after it ends; 21 falls in the evening part.
        assertEquals(ServiceRateVariationEnum.NIGHT_SCHEDULED, rate(5))
        assertEquals(ServiceRateVariationEnum.NONE, rate(6))
        assertEquals(ServiceRateVariationEnum.NIGHT_SCHEDULED, rate(21))
    }

    @Test
    fun aServiceWithoutCategoryPricingIsBookedAtOnce() {
        val main = driver.signedIn()
        val booking = openService(main, "Electrician")
        assertTrue(booking is ServiceBookingActivity)
        assertTrue(shown(booking, "Electrician"))
        // Without category pricing there is no date step, so the order is scheduled for today.
        assertFalse(driver.view<View>(booking, R.id.llyt_date_time, 2).isShown)
        assertFalse(booking.findViewById<View>(R.id.btn_select_date).isShown)
        pickSavedAddress(booking)
        val order = confirm(booking)
        assertEquals(day(0), order["schedule_date"])
        assertEquals(1003, order["_service"])
        // No options were chosen, so pricing_data is stored empty and the estimate is the
        // service's own price.
        assertEquals("", order["pricing_data"])
        assertEquals("270.00", order["estimate"])
    }

    @Test
    fun theProfilesAddressListAddsAndRemovesAddresses() {
        val main = driver.signedIn()
        main.showProfile()
        val profile = opens(main, ProfileActivity::class.java)
        click(profile, R.id.llyt_edit_address)
        val list = opens(profile, SelectAddressActivity::class.java)
        assertTrue(shown(list, "Flat 4B, Marine Drive"))

        click(list, R.id.btn_save_address)
        // Saving with empty fields only toasts the validation message and stores nothing.
        assertTrue(toasted(context.getString(R.string.add_address_validation_msg)))
        driver.view<EditText>(list, R.id.edt_fav_name).setText("Office")
        driver.view<EditText>(list, R.id.edt_adddress_line_1).setText("3rd floor, Infopark")
        click(list, R.id.txt_user_area)
        val map = opens(list, SelectAddressMapActivity::class.java)
        // Plays the map screen: the list gets RESULT_OK with these coordinates and this address,
        // as if the user had picked a place.
        driver.returnResult(list, map, Intent().putExtra(SelectAddressMapActivity.RESULT_LATITUDE, 10.01)
            .putExtra(SelectAddressMapActivity.RESULT_LONGITUDE, 76.36).putExtra(SelectAddressMapActivity.RESULT_ADDRESS, "Kakkanad, Kochi"))
        click(list, R.id.btn_save_address)
        assertTrue(toasted(context.getString(R.string.address_added)))
        // A successful save clears the form and lists the new address.
        assertEquals("", driver.view<EditText>(list, R.id.edt_adddress_line_1).text.toString())
        assertTrue(shown(list, "3rd floor, Infopark"))
        val saved = db.all("addresses").last()
        assertEquals("Office", saved["fav_name"])
        assertEquals("Kakkanad, Kochi", saved["google_address"])

        // Touches the first delete icon in the view tree, then confirms through the dialog's
        // positive button.
        driver.touch(list, driver.view<View>(list, R.id.img_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion keeps the row and sets delete_status to 1; the list then drops the address.
        assertTrue(driver.waitUntil { db.one("addresses", "id", 1)!!["delete_status"] == 1 })
        assertTrue(driver.waitUntil { "Flat 4B, Marine Drive" !in driver.texts(list) })
    }
}
