/*
 * Runs the order screens end to end under Robolectric, signed in as seeded customers, and checks
 * each user action against the rows in the test server's database. Each test works through the
 * AppDriver: it launches activities, follows the next started one, waits on conditions and reads
 * the texts on screen. The tests also write straight to the database rows, to set up states such
 * as status, transaction status or extra bookings, and read them back to see what the app wrote.
 * Helpers look up a customer's orders, open an order's details and pick a calendar day. The @After
 * hook stops the driver after every test.
 */
package callavan.com.callavan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Db
import callavan.com.callavan.data.model.ServiceBookingData
import callavan.com.callavan.data.model.TimeSlot
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.adminchat.view.AdminChatActivity
import callavan.com.callavan.ui.chat.view.ChatActivity
import callavan.com.callavan.ui.datetimepicker.view.DateTimePickerActivity
import callavan.com.callavan.ui.feedback.view.FeedBackActivity
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.servicebookingoverview.view.ServiceBookingOverviewActivity
import callavan.com.callavan.ui.servicehistory.view.HistoryActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.serviceordercancel.view.ServiceOrderCancelActivity
import callavan.com.callavan.ui.unpaidorder.view.UnpaidOrderListActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The order jobs (orders, their details, payment, feedback and chats) from the
 * first run, signed in as the seed's demo customers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver and no
     * driver is shared between tests.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value, so each use reads the current driver's server
     * database.
     */
    private val db get() = driver.server.db

    /**
     * JUnit runs this after a failed test too, so the driver is stopped either way.
     */
    @After
    fun stop() = driver.stop()

    /**
     * Returns a customer's orders sorted by ascending id, and the tests rely on that order (the
     * first two are destructured and last() is the newest). The tests treat these maps as the
     * server's live rows: they write to them to set up states and read them to see the app's
     * changes.
     */
    private fun orders(customer: Int) = db.where("orders", "_customer", customer).sortedBy { it["id"] as Int }

    /**
     * Opens the details for the order's id, passed as a string. It returns only after waiting for
     * the order's registration number to appear, so callers always get a loaded screen.
     */
    private fun details(order: Map<String, Any?>): ServiceHistoryDetailActivity =
        driver.launch(ServiceHistoryDetailActivity::class.java,
            ServiceHistoryDetailActivity.newInstance(context, order["id"].toString(), false)).also { assertTrue(driver.waitUntil { order["order_reg_no"] in driver.texts(it) }) }

    /**
     * Gives false, not an exception, when the id is not in the layout, because of the safe call
     * and the comparison with true.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    /**
     * Compares the latest toast with the string resource as resolved in the application context.
     */
    private fun toasted(text: Int) = driver.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(text) }

    /** Clicks day [day] (a future day) on the date picker's calendar, paging to its month. */
    private fun pickDay(picker: Activity, day: Calendar) {
        // The day cells are found by walking this view's tree, not by id.
        val calendar = driver.view<ViewGroup>(picker, R.id.cv_main)
        // LLLL is the stand-alone full month name, so the header is matched as the month name
        // followed by the four-digit year in the default locale.
        val month = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(day.time)
        val cells = ArrayList<TextView>()
        // Collects every TextView below v, depth first, so headers, the paging arrows and day
        // numbers all end up in cells in layout order.
        fun walk(v: View) { if (v is TextView) cells.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(calendar)
        // If no cell shows the target month, one tap on the › arrow pages forward. Only one page
        // is ever turned, so the day must be in the shown month or the next one.
        if (cells.none { it.text.toString() == month }) cells.first { it.text == "\u203A" }.performClick()
        // Collects the cells again after paging, because the old list holds views from the month
        // shown before.
        cells.clear(); walk(calendar)
        // Disabled cells are skipped. If the day number shows more than once, the last matching
        // cell is clicked, and last() throws when none match, which fails the test.
        cells.filter { it.text.toString() == day.get(Calendar.DAY_OF_MONTH).toString() && it.isEnabled }.last().performClick()
    }

    @Test
    fun historyTabsListTheCustomersOrdersAndARowOpensItsDetails() {
        // signedIn hands back the main screen, whose showOrderHistory starts the history screen
        // that next() picks up.
        val main = driver.signedIn()
        main.showOrderHistory()
        val history = driver.next(main) as HistoryActivity
        // Registration numbers of all of customer 1's service orders. Every one must show on the
        // default tab.
        val mine = orders(1).map { it["order_reg_no"].toString() }
        assertTrue(driver.waitUntil { driver.texts(history).containsAll(mine) })
        // For this customer, the deal tab and the store tab each start with the no-orders text.
        driver.view<View>(history, R.id.txt_deal).performClick()
        assertTrue(driver.view<TextView>(history, R.id.txt_empty).text == context.getString(R.string.no_orders_found))
        driver.view<View>(history, R.id.txt_store).performClick()
        assertTrue(driver.view<TextView>(history, R.id.txt_empty).text == context.getString(R.string.no_orders_found))

        // The backend has since recorded a store order and a deal booking of this customer.
        db.add("store_orders", "order_id", Db.m("order_id", "901", "order_code", "ST00901", "customer_id", "1", "_store_name", "India Store",
            "order_status", "1", "statusname", "Placed", "created_on", Db.now(), "updated_on", Db.now(), "orderitems", Db.l<Any>()))
        // The deal booking points at the first deal in the database, three days ahead, with empty
        // ticket and visitor lists. Both rows are added after the tabs were shown empty.
        db.add("deal_bookings", Db.m("id", "902", "code", "DL100902", "_user", 1, "_deal", db.all("deals").first()["id"], "selected_date", Db.day(3),
            "selected_timeslot", "", "subtotal", "0.00", "discount", "0.00", "total", "0.00", "coupons_required", "1",
            "_tickets", ArrayList<Array<Any>>(), "_visitors", Db.l<Any>(), "eventbookedon", Db.now()))
        // The same tabs now list the new codes, so each tab click fetches from the server again
        // instead of keeping the earlier empty result.
        driver.view<View>(history, R.id.txt_deal).performClick()
        assertTrue(driver.waitUntil { "DL100902" in driver.texts(history) })
        driver.view<View>(history, R.id.txt_store).performClick()
        assertTrue(driver.waitUntil { "ST00901" in driver.texts(history) })

        // Row 0 is expected to open the order with the highest id (mine.last()), so the service
        // list runs newest first.
        driver.view<View>(history, R.id.txt_service).performClick()
        driver.clickRow(history, R.id.rcv_service_history, 0)
        val details = driver.next(history) as ServiceHistoryDetailActivity
        assertTrue(driver.waitUntil { mine.last() in driver.texts(details) })
    }

    @Test
    fun orderDetailsCancelRescheduleAcceptCallAndPayOnlyWhenInvoicedUnpaid() {
        driver.signedIn()
        // Takes the first two orders by id: the lower is treated as completed and the other as
        // still holding quotations. This fails unless customer 1 has at least two orders.
        val (completed, quoted) = orders(1)
        var details = details(quoted)
        assertFalse(shown(details, R.id.btn_pay) || shown(details, R.id.llyt_invoice_receipt))

        // accept the first quotation: its provider is assigned, and Call dials the provider
        val quotation = driver.view<RecyclerView>(details, R.id.rcv_quotation_providerlist)
        // Waits until the first quotation row is bound before clicking its Accept button.
        assertTrue(driver.waitUntil { quotation.findViewHolderForAdapterPosition(0) != null })
        quotation.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_accept).performClick()
        // Accepting writes provider 11 onto the order row and hides the quotation list. The same
        // id is used below to look up the dialled number.
        assertTrue(driver.waitUntil { quoted["_provider"] == 11 && !shown(details, R.id.llyt_quotation_providerlist) })
        // CALL_PHONE is granted first so that the Call tap starts an ACTION_CALL intent, whose
        // data must be tel: followed by provider 11's mobile.
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE)
        driver.view<View>(details, R.id.img_call).performClick()
        val call = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + db.one("providers", "id", 11)["mobile"], call.data.toString())

        // reschedule the date alone: the time stays; then date and slot
        val time = quoted["schedule_time"]
        // Five days ahead stays within the shown or next month, the only months pickDay can reach.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }
        driver.view<View>(details, R.id.img_reschedule).performClick()
        var picker = driver.next(details) as DateTimePickerActivity
        pickDay(picker, day)
        driver.view<View>(picker, R.id.btn_continue).performClick()
        // Hands the picker's result back to the details screen. After that the order row holds the
        // new date while keeping the old time, because no slot was chosen.
        driver.returnResult(details, picker)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time), quoted["schedule_date"])
        assertEquals(time, quoted["schedule_time"])
        // The second reschedule moves one day further, so its date differs from the first.
        day.add(Calendar.DAY_OF_MONTH, 1)
        assertTrue(driver.waitUntil { shown(details, R.id.img_reschedule) })
        driver.view<View>(details, R.id.img_reschedule).performClick()
        picker = driver.next(details) as DateTimePickerActivity
        pickDay(picker, day)
        // Slot row index 3 is the fourth slot, which the assertion below expects to read 04:00 PM
        // - 06:00 PM.
        driver.clickRow(picker, R.id.rcv_time_slots, 3)
        // The condition never holds, so the call only lets the app run up to its bound after the
        // slot tap, before Continue is pressed.
        driver.waitUntil(1) { false }
        driver.view<View>(picker, R.id.btn_continue).performClick()
        driver.returnResult(details, picker)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time), quoted["schedule_date"])
        assertEquals("04:00 PM - 06:00 PM", quoted["schedule_time"])

        // cancel: no reason chosen gives its message; a reason cancels
        assertTrue(driver.waitUntil { shown(details, R.id.img_cancel_service) })
        driver.view<View>(details, R.id.img_cancel_service).performClick()
        val cancel = driver.next(details) as ServiceOrderCancelActivity
        // Submitting before a reason is chosen must only toast please_select_reason.
        driver.view<View>(cancel, R.id.btn_submit).performClick()
        assertTrue(toasted(R.string.please_select_reason))
        // Reason row 1 must match row 1 of cancel_reasons in the database, as the _cancel_reason
        // assertion checks.
        driver.clickRow(cancel, R.id.rcv_service_cancel_reasons, 1)
        driver.view<View>(cancel, R.id.btn_submit).performClick()
        driver.returnResult(details, cancel)
        // A successful cancel leaves status_id 6 on the row.
        assertEquals(6, quoted["status_id"])
        assertEquals(db.all("cancel_reasons")[1]["reason_id"].toString(), quoted["_cancel_reason"].toString())
        // The cancel block hides and the status text shows in its place.
        assertTrue(driver.waitUntil { !shown(details, R.id.llyt_cancel_service) && shown(details, R.id.txt_order_status) })

        // the bill shows on an invoiced order, Pay only while it is unpaid
        completed["status_id"] = 8
        // With status 8 written on the row, a newly opened details screen shows the invoice. With
        // the row's transaction status as seeded, it shows the Paid label and no Pay button.
        details = details(completed)
        assertTrue(shown(details, R.id.llyt_invoice_receipt) && !shown(details, R.id.btn_pay))
        assertTrue(context.getString(R.string.paid) in driver.texts(details))
        // Changing only transaction_status to unpaid is enough to bring Pay back on a new details
        // screen.
        completed["transaction_status"] = "unpaid"
        details = details(completed)
        assertTrue(shown(details, R.id.llyt_invoice_receipt) && shown(details, R.id.btn_pay))
        // No shown text may still hold an unfilled %1$s placeholder, which means every formatted
        // string got its argument.
        assertFalse(driver.texts(details).any { "%1\$s" in it })
    }

    @Test
    fun cashChosenOnTheOverviewStoresTheOrderUnpaidWithCashMode() {
        driver.signedIn()
        // The city and the first saved address come through the app's own repository, so the
        // booking uses values the server already holds.
        val users = UserRepository()
        val city = users.getUserCity(context)!!.cityId
        val address = runBlocking { users.getUserAddressList(context, "1", city) }.data!!.first()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        // Books service 1003 two days ahead in the 09:00 AM - 11:00 AM slot. The date string uses
        // the same yyyy-MM-dd form the stored order must carry.
        val booking = ServiceBookingData("1003", "Electrician", 0, date, "09:00 AM - 11:00 AM", day.get(Calendar.DAY_OF_MONTH),
            day.get(Calendar.MONTH), day.get(Calendar.YEAR), TimeSlot("09:00 AM", "11:00 AM"), ArrayList(), "₹", 0.0, 0.0,
            address, 1, null, 0, 0, true)
        val overview = driver.launch(ServiceBookingOverviewActivity::class.java,
            ServiceBookingOverviewActivity.newInstance(context, booking, null, null, true))
        // The order count before booking, so the new order is detected when the count grows by
        // exactly one.
        val before = orders(1).size
        // Continuing with no payment method must toast payment_not_selected_msg and create no
        // order.
        driver.view<View>(overview, R.id.btn_continue_booking).performClick()
        assertTrue(toasted(R.string.payment_not_selected_msg))
        driver.view<View>(overview, R.id.rb_cash_on_delivery).performClick()
        // Lets the app take in the cash choice before Continue is pressed again.
        driver.waitUntil(1) { false }
        driver.view<View>(overview, R.id.btn_continue_booking).performClick()
        assertTrue(driver.waitUntil { orders(1).size == before + 1 })
        val order = orders(1).last()
        assertEquals(1003, order["_service"])
        // Cash is stored as payment_mode "1", and the new order starts unpaid.
        assertEquals("1", order["payment_mode"])
        assertEquals("unpaid", order["transaction_status"])
        assertEquals(date, order["schedule_date"])
    }

    @Test
    fun theFeedbackBannerOpensFeedbackForItsOrderAndARatingIsStored() {
        val main = driver.signedIn()
        // The lowest-id order of customer 1 is the completed one the pending-feedback banner is
        // expected to be for.
        val completed = orders(1).first()
        assertTrue(driver.waitUntil { shown(main, R.id.flyt_pending_feedback) })
        driver.view<View>(main, R.id.llyt_pending_feedback).performClick()
        val feedback = driver.next(main) as FeedBackActivity
        assertTrue(completed["order_reg_no"] in driver.texts(feedback))
        // Submitting with no ratings set must toast the validation message first.
        driver.view<View>(feedback, R.id.btn_submit).performClick()
        assertTrue(toasted(R.string.rating_validation_msg))
        // The ratings are set directly on the bars. They are stored as float text, so 4f becomes
        // "4.0".
        driver.view<RatingBar>(feedback, R.id.rb_provider).rating = 4f
        driver.view<RatingBar>(feedback, R.id.rb_callavan).rating = 5f
        driver.view<EditText>(feedback, R.id.edt_comment).setText("Quick and tidy")
        driver.view<View>(feedback, R.id.btn_submit).performClick()
        // Once the result is back on main, the rating row must exist (the !! fails the test
        // otherwise) and the banner must hide.
        driver.returnResult(main, feedback)
        val rating = db.one("ratings", "order", completed["id"])!!
        assertEquals(listOf("4.0", "5.0", "Quick and tidy"), listOf(rating["rating"], rating["app_rating"], rating["feedback"]))
        assertTrue(driver.waitUntil { !shown(main, R.id.flyt_pending_feedback) })
    }

    @Test
    fun thePaymentBannerOpensTheUnpaidListItsOrderAndPay() {
        // Signs in as the second seeded customer, with country 1 and this mobile. That customer's
        // first order is expected to be invoiced and unpaid.
        val main = driver.signedIn(country = 1, mobile = "501234567")
        val invoiced = orders(2).first()
        assertTrue(driver.waitUntil { shown(main, R.id.flyt_pending_payment) })
        driver.view<View>(main, R.id.llyt_pending_payment).performClick()
        val unpaid = driver.next(main) as UnpaidOrderListActivity
        assertTrue(driver.waitUntil { invoiced["order_reg_no"] in driver.texts(unpaid) })
        val row = driver.view<RecyclerView>(unpaid, R.id.rcv_unpaid_orders)
        // View more on the first unpaid row opens that order's details screen.
        row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_view_more).performClick()
        val details = driver.next(unpaid) as ServiceHistoryDetailActivity
        assertTrue(driver.waitUntil { shown(details, R.id.btn_pay) && shown(details, R.id.llyt_invoice_receipt) })
        assertTrue(context.getString(R.string.unpaid) in driver.texts(details))
        driver.view<View>(details, R.id.btn_pay).performClick()
        // Reads started intents until one names a component. The sequence ends at null, and
        // first() then throws, which fails the test.
        val payment = generateSequence { shadowOf(details).nextStartedActivity }.first { it.component != null }
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
    }

    @Test
    fun messagesToTheProviderAndToSupportAreStoredAndListed() {
        val main = driver.signedIn()
        val order = orders(1).first()
        // Sends each message, then waits for the send button to be back. Non-blank messages must
        // also appear in the chat, while blank ones only wait for the button.
        fun send(chat: Activity, vararg messages: String) {
            for (message in messages) {
                driver.view<EditText>(chat, R.id.edt_msg).setText(message)
                driver.view<View>(chat, R.id.img_send).performClick()
                driver.waitUntil { shown(chat, R.id.img_send) && (message.isBlank() || message in driver.texts(chat)) }
            }
        }
        // The messages stored for a chat room, whose key is order_req_id, in the database's row
        // order.
        fun stored(orderId: String) = db.where("chats", "order_req_id", orderId).map { it["message"] }

        val details = details(order)
        driver.view<View>(details, R.id.img_chat).performClick()
        val chat = driver.next(details) as ChatActivity
        // The blank middle message must not be stored: only the two non-blank ones may appear, in
        // the order they were sent.
        send(chat, "Please bring a ladder", " ", "Gate code 42")
        assertEquals(listOf("Please bring a ladder", "Gate code 42"), stored(order["id"].toString()))
        assertTrue(driver.texts(chat).containsAll(listOf("Please bring a ladder", "Gate code 42")))

        main.chatWithAdmin()
        val support = driver.next(main) as AdminChatActivity
        // The empty message likewise stores nothing.
        send(support, "Where is my refund?", "", "Order ${order["order_reg_no"]}")
        // The support room is found from its first message, and single() fails if that text was
        // stored more than once.
        val room = db.where("chats") { it["message"] == "Where is my refund?" }.single()["order_req_id"].toString()
        // Support messages go to a room whose key differs from the order's id.
        assertNotEquals(order["id"].toString(), room)
        assertEquals(listOf("Where is my refund?", "Order ${order["order_reg_no"]}"), stored(room))
        assertTrue(driver.texts(support).containsAll(stored(room).map { it.toString() }))
    }
}
