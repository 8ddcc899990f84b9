/*
 * Pays an invoiced service order online through each country's gateways, and checks the share
 * actions on service and deal screens against the test server's database. orderDetails reaches an
 * order through the history list, payWith taps Pay and then a method, and checked passes the
 * finished payment screen's result back to the details and closes the status dialog. The payment
 * tests call these in that order. Both payment tests end with the order still unpaid, and the
 * share test compares the shared text with the short link the server stored.
 */
package callavan.com.callavan

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.Constants
import com.razorpay.CheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Paying a service order online and sharing a service or a deal from the launcher, against the backend
 * stand-in and its short-link endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentShareJobsTest {
    /**
     * A new instance per test method means a new driver per test.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** The order's details from the order history, as its customer. */
    private fun orderDetails(main: MainActivity, order: Map<String, Any?>): ServiceHistoryDetailActivity {
        // Opens the history from main, then scrolls to each row until one shows the order's
        // registration number. first() fails the test if no row does.
        main.showOrderHistory()
        val history = driver.next(main)!!
        val list = driver.view<androidx.recyclerview.widget.RecyclerView>(history, R.id.rcv_service_history)
        driver.waitUntil { driver.shownRow(list, 0) != null }
        // Scrolling comes before the wait because findViewHolderForAdapterPosition returns only
        // rows that are bound.
        val row = (0 until list.adapter!!.itemCount).first { position ->
            list.scrollToPosition(position)
            driver.waitUntil(2) { list.findViewHolderForAdapterPosition(position) != null }
            texts(list.findViewHolderForAdapterPosition(position)!!.itemView).any { it.contains(order["order_reg_no"].toString()) }
        }
        driver.clickRow(history, R.id.rcv_service_history, row)
        return driver.next(history) as ServiceHistoryDetailActivity
    }

    /**
     * Collects the text of every TextView under the view, depth first. Other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is android.widget.TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOf()

    /** Pay on the order's details, then the payment method row [method]: the payment screen. */
    private fun payWith(details: ServiceHistoryDetailActivity, method: Int): PaymentActivity {
        // The Pay tap must start the payment screen, and the method row is then tapped on it.
        driver.view<View>(details, R.id.btn_pay).performClick()
        val payment = driver.next(details) as PaymentActivity
        driver.view<View>(payment, method).performClick()
        return payment
    }

    /** The payment screen's answer back on the details: the status its check dialog shows, closed with its button. */
    private fun checked(details: ServiceHistoryDetailActivity, payment: PaymentActivity, status: String) {
        // The payment screen must be finishing before its result code and data are handed to the
        // details by hand. That handed-over result is what makes the details show a status dialog.
        assertTrue(driver.waitUntil { payment.isFinishing })
        shadowOf(details).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        var dialog: DialogFragment? = null
        // Looks for the status text in the first DialogFragment's view. The status string doubles
        // as the assertion message.
        assertTrue(status, driver.waitUntil {
            dialog = details.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            dialog?.view?.let { texts(it).contains(status) } == true
        })
        // Closes the dialog with its back button, then lets the app settle.
        dialog!!.requireView().findViewById<View>(R.id.btn_back).performClick()
        driver.waitUntil(2) { false }
    }

    @Test
    fun payingAnIndianOrderWithRazorpayOrPaytmEndsUnpaid() {
        // firstRun reaches the main screen and signIn signs in customer 1, whose orders the
        // history lists.
        val main = driver.firstRun()
        driver.signIn(main)
        // the provider invoices the customer's order with quotations (the backend's part)
        val order = driver.server.db.where("orders") { "${it["_customer"]}/${it["status_id"]}" == "1/10" }.first()
        order["status_id"] = 8
        order["transaction_total_amount"] = "708.00"
        val details = orderDetails(main, order)

        val payment = payWith(details, R.id.llyt_card)
        var checkout: Intent? = null
        // Polls intents started for a result, keeping the last one seen, until one targets
        // Razorpay's CheckoutActivity.
        driver.waitUntil { shadowOf(payment).nextStartedActivityForResult?.let { checkout = it.intent }; checkout?.component?.className == CheckoutActivity::class.java.name }
        assertEquals(CheckoutActivity::class.java.name, checkout!!.component!!.className)
        // The checkout is launched from the captured intent so the test can drive its back
        // handling.
        val sdk = driver.launch(CheckoutActivity::class.java, checkout)
        // the user leaves the checkout, which can't reach Razorpay here, and confirms its "cancel payment?" question
        sdk.onBackPressed()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(driver.waitUntil { sdk.isFinishing })
        // Passing the checkout's result back makes the payment screen toast payment_failed and
        // stay open with its methods.
        shadowOf(payment).receiveResult(checkout, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.payment_failed) })
        assertTrue(payment.findViewById<View>(R.id.llyt_card).isShown && !payment.isFinishing)
        // Paytm's answer (cancelled) leaves the payment screen and its methods as they are
        driver.view<View>(payment, R.id.llyt_paytm).performClick()
        // The Paytm tap adds a second payment row. The bounded wait for finishing is expected to
        // run out, because the screen stays open.
        assertTrue(driver.waitUntil { driver.server.db.all("payments").size == 2 })
        driver.waitUntil(2) { payment.isFinishing }
        assertTrue(payment.findViewById<View>(R.id.llyt_paytm).isShown && !payment.isFinishing)
        // a paid answer from Razorpay's checkout, fed by the test: the details verify it with the backend, whose gateway got nothing
        payment.onPaymentSuccess("pay_test${order["id"]}")
        checked(details, payment, context.getString(R.string.transaction_status_msg_fail))
        // Both gateway rows stay in created, and nothing marks the order paid.
        assertEquals(listOf("razorpay/created", "paytm/created"), driver.server.db.all("payments").map { "${it["gateway"]}/${it["status"]}" })
        assertEquals("unpaid", order["transaction_status"])
    }

    @Test
    fun payingAnAzerbaijaniOrderWithStripeOrPashaBankEndsUnpaid() {
        val main = driver.firstRun(country = 1)
        driver.signIn(main, "501234567")
        // single() requires exactly one order of customer 2 with status 8.
        val order = driver.server.db.where("orders") { "${it["_customer"]}/${it["status_id"]}" == "2/8" }.single()
        val details = orderDetails(main, order)

        checked(details, payWith(details, R.id.llyt_stripe), context.getString(R.string.transaction_status_msg_fail))

        val payment = payWith(details, R.id.llyt_pashabank)
        // Pasha Bank opens its own screen holding a WebView.
        val bank = driver.next(payment)!!
        // the host's browser shows the bank's page; the user taps its Pay link
        val web = bank.findViewById<WebView>(R.id.wv_payment)
        // Robolectric's WebView does not load pages, so the page is fetched straight from the last
        // loaded URL. The href of the element with id pay is then taken from it.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val pay = Regex("id=\"pay\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // The app's WebViewClient gets the first chance at the link, and the WebView loads it only
        // when the client does not take it.
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, pay)) web.loadUrl(pay)
        assertTrue(driver.waitUntil { bank.isFinishing })
        shadowOf(payment).receiveResult(bank.intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        val pasha = driver.server.db.where("payments") { it["gateway"] == "pashabank" }.single()
        // The dialog must show the exact result text the server stored for the Pasha Bank payment.
        checked(details, payment, pasha["result"].toString())
        assertEquals(listOf("stripe", "pashabank"), driver.server.db.all("payments").map { it["gateway"] })
        assertTrue(driver.server.db.all("payments").none { it["status"] == "paid" })
        assertEquals("unpaid", order["transaction_status"])
    }

    /** The short link the stand-in made from the long link naming [id] and [type]. */
    private fun shortLink(id: Any?, type: String): String =
        driver.server.db.where("short_links") { it["long_link"].toString().contains("id=$id/$type") }.single()["short_link"].toString()

    /**
     * For the service and the deal alike, the shared text must equal the stored short link
     * exactly.
     */
    @Test
    fun sharingAServiceAndADealOffersTheShortLinkMadeFromItsLongLink() {
        val main = driver.firstRun()
        driver.clickRow(main, R.id.rcv_featured_services)
        val service = driver.next(main) as ServiceBookingActivity
        // The condition never holds, so the call only gives the service screen time to load before
        // the share menu item is clicked.
        driver.waitUntil(3) { false }
        shadowOf(service).clickMenuItem(R.id.mi_share)
        val serviceId = service.intent.getIntExtra(ServiceBookingActivity.SERVICE_SELECTED, 0)
        val sharedService = driver.shared(service)
        assertEquals(shortLink(serviceId, Constants.SHARE_TYPE_SERVICE), sharedService)

        driver.clickRow(main, R.id.rcv_featured_deals)
        val deal = driver.next(main) as DealDetailsActivity
        driver.view<View>(deal, R.id.llyt_share).performClick()
        val dealId = deal.intent.getStringExtra(DealDetailsActivity.DEAL_ID)
        val sharedDeal = driver.shared(deal)
        assertEquals(shortLink(dealId, Constants.SHARE_TYPE_DEAL), sharedDeal)
    }
}
