/*
 * Walks the app the way a user would, through product options, the cart, store and deal promo
 * codes, deal booking and booked-ticket details. After each step it checks two things: what the
 * screens show and the rows the server's db ends up holding. Every test starts from a new
 * AppDriver, either a first run or a signed-in home screen, and stop() releases that driver
 * afterwards. bookToConfirm, cartWith and checkoutCashOnDelivery chain the screens by passing each
 * started activity's result back to the screen that started it. The product, promo and deal
 * lookups filter db rows by the user's saved country or city, so they only work once a run has
 * stored those.
 */
package callavan.com.callavan

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Db
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.ui.cart.view.CartActivity
import callavan.com.callavan.ui.dealbookingconfirmation.view.DealBookingConfirmActivity
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.dealhistorydetails.view.DealHistoryDetailsActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.splashscreen.view.SplashActivity
import callavan.com.callavan.ui.storebookingsuccess.view.StoreBookingSuccessActivity
import callavan.com.callavan.ui.storehistorydetails.view.StoreHistoryDetailActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.ui.storepromocodes.view.StorePromoCodeAdapter
import callavan.com.callavan.utils.Constants
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Product details, the cart, store and deal codes, deal booking and booked tickets from the first run, as a user
 * goes through them,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CartDealJobsTest {
    /**
     * JUnit builds a new instance of this class for each test method, so every test gets its own
     * driver and server db.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value, so each read goes through the current driver.server.
     */
    private val db get() = driver.server.db

    @After
    fun stop() = driver.stop()

    @Test
    fun productDetailsPriceAnOptionAddItToTheCartAndBuyItNow() {
        // firstRun leaves the user signed out, which is why continuing below lands on sign-in.
        val main = driver.firstRun()
        val details = openFeatured(main, "USB-C Cable") as StoreProductDetailsActivity
        assertTrue(driver.waitUntil { "USB-C Cable" in driver.texts(details) })
        // Buy now is chosen before the base amount is read, so the base and the later amount come
        // from the same mode.
        driver.view<View>(details, R.id.btn_buy_now).performClick()
        val base = amount(details.txt_continue_amount!!.text)
        // Taps the second value (index 1) of the first option group on the details screen.
        driver.tap(driver.row(details.llyt_options!!.getChildAt(0).findViewById(R.id.rcv_option_list), 1))
        // Reads that same value from the product row: the first group's values list, index 1,
        // which is the row tapped above.
        val option = product("USB-C Cable").let { (it["_options"] as List<*>).map { o -> (o as Map<*, *>)["values"] as List<*> }[0][1] as Map<*, *> }
        // The shown amount must rise by exactly that option's price; for example, a base of 200
        // and an option_price of 25 must give 225, within 0.01.
        assertEquals(base + option["option_price"].toString().toDouble(), amount(details.txt_continue_amount!!.text), 0.01)
        details.llyt_continue!!.performClick()
        // Continuing while signed out opens sign-in instead of adding anything.
        assertTrue(driver.next(details) is SignInActivity)

        // Once signed in, the same details screen is used again, with the option still selected.
        driver.signIn(main)
        driver.view<View>(details, R.id.btn_add_to_cart).performClick()
        details.llyt_continue!!.performClick()
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.cart_add_success) })
        // The stored line must carry the tapped option's id and the ADD_TO_CART value in its
        // buynow field.
        assertTrue(cart().any { it["option_id"] == option["id"] && it["buynow"] == Constants.ADD_TO_CART })
        driver.view<View>(details, R.id.btn_buy_now).performClick()
        details.llyt_continue!!.performClick()
        // Buy now opens the cart with IS_BUY_NOW set, and the cart lists only the one buy-now
        // line. The db holds both lines, so the list shows 1 row while the db has 2.
        val cart = driver.next(details) as CartActivity
        assertTrue(cart.intent.getBooleanExtra(CartActivity.IS_BUY_NOW, false))
        assertTrue(driver.waitUntil { cartRows(cart)?.adapter?.itemCount == 1 })
        assertEquals(2, cart().size)
    }

    @Test
    fun cartQuantityRemoveAddressAndCashOnDeliveryToAStoredOrder() {
        val cart = cartWith(driver.signedIn(), "Red Apples 1 kg", "Onions 1 kg")
        // The total with every quantity at 1, used as the baseline for the plus tap.
        val total = amount(driver.view<TextView>(cart, R.id.btn_total).text)
        driver.tap(driver.row(cartRows(cart)!!, 0).findViewById(R.id.txt_plus))
        // The server stores quantity as text, so the check compares against "2" and not the
        // number.
        assertTrue(driver.waitUntil { cart().any { it["quantity"] == "2" } && amount(cart.findViewById<TextView>(R.id.btn_total).text) > total })
        // Removes the second line, which leaves only the one whose quantity was raised.
        driver.row(cartRows(cart)!!, 1).findViewById<View>(R.id.flyt_remove).performClick()
        assertTrue(driver.waitUntil { cartRows(cart)?.adapter?.itemCount == 1 })
        assertEquals(1, cart().size)

        // Proceeding without an address only shows a toast and opens no screen.
        driver.view<View>(cart, R.id.btn_proceed).performClick()
        assertEquals(context.getString(R.string.delivery_address_not_selected_msg), ShadowToast.getTextOfLatestToast())
        val order = checkoutCashOnDelivery(cart)
        // A cash-on-delivery order is stored as UNPAID, and placing it empties the customer's
        // cart.
        assertEquals(Constants.UNPAID, order["payment_status"])
        assertTrue(cart().isEmpty())

        // A push of type 5 carrying the order id, launched through the splash screen, takes two
        // screen hops to reach the store order's details.
        val push = Intent(context, SplashActivity::class.java).putExtra(Constants.PUSH_TYPE, 5).putExtra(Constants.PUSH_ID, order["order_id"].toString())
        val details = driver.next(driver.next(driver.launch(SplashActivity::class.java, push))!!)
        assertTrue(details is StoreHistoryDetailActivity)
        assertTrue(driver.waitUntil { driver.texts(details!!).containsAll(listOf(order["order_code"].toString(), context.getString(R.string.unpaid))) })
    }

    @Test
    fun aQuantityTheServerRefusesShowsItsMessageAndTheFeaturedCounterStaysUsable() {
        val main = driver.signedIn()
        val list = driver.view<RecyclerView>(main, R.id.rcv_featured_products)
        // The row position is looked up once; counter() then re-reads the row each time, because
        // the list can rebind its views.
        val position = featuredPosition(main, "Red Apples 1 kg")
        fun counter() = driver.row(list, position).findViewById<View>(R.id.sccv_product)
        counter().findViewById<View>(R.id.llyt_add).performClick()
        // Each step waits until both the db and the counter read the new quantity before tapping
        // again, so taps never get ahead of the server.
        for (quantity in 2..50) {
            counter().findViewById<View>(R.id.txt_plus).performClick()
            assertTrue(driver.waitUntil { cart().firstOrNull()?.get("quantity") == "$quantity" && counter().findViewById<TextView>(R.id.txt_count).text == "$quantity" })
        }
        // This is the 51st tap, past the range the server accepts.
        counter().findViewById<View>(R.id.txt_plus).performClick()
        assertTrue(driver.waitUntil { ShadowToast.showedToast("Please choose a quantity between 1 and 50") })
        // After the refusal the counter must still be visible and usable, not hidden or reset.
        assertTrue(driver.waitUntil { counter().visibility == View.VISIBLE })
        // The refused tap leaves the stored quantity at 50.
        assertEquals("50", cart().single()["quantity"])
    }

    @Test
    fun aCartLinesOptionWithAnOperatorOtherThanPlusOrMinusLeavesItsPrice() {
        // The operator is neither "+" nor "-", so the option_price of 20 is not applied and
        // getPrice returns the ogprice of 100 as "100.0".
        val line = Gson().fromJson("""{"ogprice":"100","discount_startdate":"","option_price":"20","option_price_operator":""}""", Cart::class.java)
        assertEquals("100.0", line.getPrice(""))
    }

    @Test
    fun storeCodesFromTheListAndDealCodesTypedOnTheBooking() {
        val main = driver.signedIn()
        val cart = cartWith(main, "Red Apples 1 kg")
        // Opens the store code list from the cart, finds the row whose title matches the promo's
        // offer_title in the db, taps its coupon button and hands the result back to the cart.
        fun applyFromList(code: String) {
            driver.view<View>(cart, R.id.cv_apply_promocode).performClick()
            val codes = driver.next(cart)!!
            val list = driver.view<RecyclerView>(codes, R.id.rcv_promo_codes)
            driver.waitUntil { list.adapter is StorePromoCodeAdapter }
            val position = (0 until list.adapter!!.itemCount).first { (driver.row(list, it).findViewById<TextView>(R.id.txt_offer_title).text.toString()) == promo(code)["offer_title"] }
            // A second tap before the list is laid out again is ignored.
            val coupon = driver.row(list, position).findViewById<View>(R.id.btn_get_coupon)
            repeat(2) { coupon.performClick() }
            driver.returnResult(cart, codes)
        }
        // The total with one apple, before any code is applied.
        val one = amount(driver.view<TextView>(cart, R.id.btn_total).text)
        applyFromList("STORE5")
        // With a quantity of 1 the code shows no applied-code line and leaves the total unchanged.
        assertFalse(cart.findViewById<View>(R.id.txt_apply_promo_code_2).isShown)
        assertEquals(one, amount(cart.findViewById<TextView>(R.id.btn_total).text), 0.01)

        // Raising the quantity to 2 gives a new total, and applying STORE5 again must then lower
        // it.
        driver.tap(driver.row(cartRows(cart)!!, 0).findViewById(R.id.txt_plus))
        assertTrue(driver.waitUntil { amount(cart.findViewById<TextView>(R.id.btn_total).text) > one })
        val two = amount(cart.findViewById<TextView>(R.id.btn_total).text)
        applyFromList("STORE5")
        assertTrue(driver.waitUntil { amount(cart.findViewById<TextView>(R.id.btn_total).text) < two })
        // The stored order's discount_id must be the promo's offer_id.
        assertEquals(promo("STORE5")["offer_id"].toString(), checkoutCashOnDelivery(cart)["discount_id"].toString())

        val confirm = bookToConfirm(main, "Weekend Brunch Buffet")
        val total = amount(driver.view<TextView>(confirm, R.id.txt_total_amount).text)
        // An unknown code must give a toast mentioning "promo" and leave the total where it was.
        driver.view<EditText>(confirm, R.id.edt_promo_code).setText("NOSUCH")
        driver.view<View>(confirm, R.id.txt_apply).performClick()
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("promo", ignoreCase = true) == true })
        assertEquals(total, amount(confirm.findViewById<TextView>(R.id.txt_total_amount).text), 0.01)
        // A valid deal code, by contrast, lowers the total.
        driver.view<EditText>(confirm, R.id.edt_promo_code).setText("DEAL20")
        driver.view<View>(confirm, R.id.txt_apply).performClick()
        assertTrue(driver.waitUntil { amount(confirm.findViewById<TextView>(R.id.txt_total_amount).text) < total })
    }

    @Test
    fun aFreeDealIsBookedThroughDateTicketsAndVisitorsAndAPaidOneReachesPayment() {
        val main = driver.signedIn()
        // This deal is free: the confirm screen shows neither a total nor a promo field, and
        // confirming books it straight away.
        val free = bookToConfirm(main, "Online Yoga Session")
        assertFalse(free.findViewById<View>(R.id.txt_total_amount).isShown || free.findViewById<View>(R.id.edt_promo_code).isShown)
        driver.view<View>(free, R.id.btn_confirm).performClick()
        assertTrue(driver.next(free) is DealHistoryDetailsActivity)
        // Exactly one booking exists, and it points at the deal's id.
        val booking = db.all("deal_bookings").single()
        assertEquals(deal("Online Yoga Session")["id"], booking["_deal"])
        // _visitors holds one list of field maps per visitor; the first visitor's values must
        // include the name typed in bookToConfirm.
        assertTrue("Asha" in ((booking["_visitors"] as List<*>)[0] as List<*>).map { (it as Map<*, *>)["value"] })

        val paid = bookToConfirm(main, "Weekend Brunch Buffet")
        // The first open day picked for the brunch must fall on a weekend.
        assertTrue(paid.findViewById<TextView>(R.id.txt_date).text.let { "Saturday" in it || "Sunday" in it })
        assertTrue(driver.texts(paid).containsAll(listOf(context.getString(R.string.total_amount), context.getString(R.string.promo_code_caps))))
        val total = paid.findViewById<TextView>(R.id.txt_total_amount).text.toString()
        driver.view<View>(paid, R.id.btn_confirm).performClick()
        val payment = driver.next(paid)!!
        assertTrue(payment is PaymentActivity)
        // The payment screen must show the same amount the confirm screen showed.
        assertTrue(driver.waitUntil { amount(payment.findViewById<TextView>(R.id.txt_payment_amount).text) == amount(total) })
    }

    @Test
    fun theBookedTicketsDetailsShowItsCodeTicketsAmountAndAReadableQrCode() {
        val main = driver.signedIn()
        val confirm = bookToConfirm(main, "Online Yoga Session")
        driver.view<View>(confirm, R.id.btn_confirm).performClick()
        driver.next(confirm)
        // The booking's code, which both the details text and the QR image must carry.
        val code = db.all("deal_bookings").single()["code"].toString()

        // Launches the splash screen with a push of type 4 and the booking id, then follows two
        // screen hops to the booking details.
        fun open(id: Any?) = driver.next(driver.next(driver.launch(SplashActivity::class.java, Intent(context, SplashActivity::class.java)
            .putExtra(Constants.PUSH_TYPE, 4).putExtra(Constants.PUSH_ID, id.toString())))!!)!!
        val details = open(db.all("deal_bookings").single()["id"])
        assertTrue(details is DealHistoryDetailsActivity)
        assertTrue(driver.waitUntil { driver.texts(details).containsAll(listOf(code, "Online Yoga Session", context.getString(R.string.free))) })
        val tickets = driver.view<ViewGroup>(details, R.id.llyt_ticket_data)
        // One ticket was added in bookToConfirm, so the quantity reads "1".
        assertEquals("1", tickets.findViewById<TextView>(R.id.txt_qty).text.toString())
        val bitmap = (driver.view<android.widget.ImageView>(details, R.id.img_qr_code).drawable as BitmapDrawable).bitmap
        // Copies every pixel into one array, row by row, so the barcode reader can scan the image.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Decoding the QR image must give back exactly the booking code.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(code, read.text)

        // a paid booking as the backend stores one: two early-bird Standard tickets, two VIP ones without an early-bird price
        val music = db.where("deals") { it["city_id"] == deal("Online Yoga Session")["city_id"] && "Music" in it["name"].toString() }.single()
        // Destructuring takes the music deal's first two rates as Standard and VIP.
        val (standard, vip) = (music["rates"] as List<*>).map { it as Map<*, *> }
        // The expected prices: the early-bird amount for Standard and the plain amount for VIP.
        val prices = listOf(standard["earlybird_amount"], vip["amount"]).map { it.toString().toDouble() }
        // Adds a copy of the existing booking under id 99 for the music deal, with two Standard
        // and two VIP tickets at those prices.
        db.add("deal_bookings", HashMap(db.all("deal_bookings").single()).apply { putAll(Db.m("id", "99", "_deal", music["id"], "_tickets",
            Db.l(arrayOf(standard["id"], "Standard", 2, prices[0]), arrayOf(vip["id"], "VIP", 2, prices[1])))) })
        val paid = open("99")
        assertTrue(driver.waitUntil { "VIP" in driver.texts(paid) })
        // The first two rows of the ticket list, in the order the tickets were stored.
        val (early, plain) = driver.view<ViewGroup>(paid, R.id.llyt_ticket_data).let { t -> (0..1).map { t.getChildAt(it) } }
        // Each row's price must match the stored ticket price.
        assertEquals(prices, listOf(early, plain).map { amount(it.findViewById<TextView>(R.id.txt_price).text) })
        val struck = early.findViewById<TextView>(R.id.txt_org_price)
        // The early-bird row shows the original price struck through.
        assertTrue(struck.isShown && struck.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // The struck price must be the Standard rate's full amount.
        assertEquals(standard["amount"].toString().toDouble(), amount(struck.text), 0.01)
        // The currency is whatever is left of the price text once digits and dots are removed; the
        // struck price must show the same currency.
        val currency = early.findViewById<TextView>(R.id.txt_price).text.filterNot { it.isDigit() || it == '.' }.trim()
        assertTrue(currency.isNotEmpty() && currency in struck.text)
        // VIP has no early-bird price, so its row shows no original price.
        assertFalse(plain.findViewById<View>(R.id.txt_org_price).isShown)
    }

    /** Deal details from the home screen, then date (first open day, first slot), one ticket, visitors: the confirm screen. */
    private fun bookToConfirm(main: MainActivity, name: String): DealBookingConfirmActivity {
        // Opens the deal by its db id, the way the home screen does.
        main.showDealDetails(deal(name)["id"].toString())
        val details = driver.next(main) as DealDetailsActivity
        assertTrue(driver.waitUntil { name in driver.texts(details) })
        // The location row must be shown only for deals that are not online events.
        assertEquals(deal(name)["event_type"] != Constants.EVENT_TYPE_ONLINE, details.findViewById<View>(R.id.txt_location).isShown)
        driver.view<View>(details, R.id.btn_register).performClick()
        val date = driver.next(details)!!
        // The wait's result is ignored, because some deals never show time slots.
        driver.waitUntil(3) { date.findViewById<RecyclerView>(R.id.rcv_time_slots)?.adapter?.itemCount ?: 0 > 0 }
        // Taps the first slot only when the slot list is visible.
        date.findViewById<RecyclerView>(R.id.rcv_time_slots).takeIf { it.isShown }?.let { driver.tap(driver.row(it, 0)) }
        driver.view<View>(date, R.id.btn_continue).performClick()
        // Handing the date result back to the details screen makes it start the ticket screen.
        driver.returnResult(details, date)
        val tickets = driver.next(details)!!
        // Adds one ticket of the first rate.
        driver.row(driver.view(tickets, R.id.rcv_tickets), 0).findViewById<View>(R.id.btn_add).performClick()
        driver.view<View>(tickets, R.id.btn_continue).performClick()
        driver.returnResult(details, tickets)
        var next = driver.next(details)!!
        // When the deal asks for visitor data, a visitor screen comes before confirm. An empty
        // proceed must show the validation toast and keep that screen open; the visitor's name is
        // then filled in and the second spinner entry picked.
        if (next !is DealBookingConfirmActivity) {
            driver.view<View>(next, R.id.btn_proceed).performClick()
            assertEquals(context.getString(R.string.data_validation_msg), ShadowToast.getTextOfLatestToast())
            assertFalse(next.isFinishing)
            driver.view<EditText>(next, R.id.edt_data).setText("Asha")
            driver.view<Spinner>(next, R.id.spnr_data).setSelection(1)
            driver.view<View>(next, R.id.btn_proceed).performClick()
            driver.returnResult(details, next)
            next = driver.next(details)!!
        }
        return next as DealBookingConfirmActivity
    }


    /** Each named grocery added from the home screen's featured products: the cart. */
    private fun cartWith(main: MainActivity, vararg names: String): CartActivity {
        for ((i, name) in names.withIndex()) {
            featuredRow(main, name).findViewById<View>(R.id.llyt_add).performClick()
            // Waiting for i + 1 cart rows makes sure each add is stored before the next one is
            // tapped.
            assertTrue(driver.waitUntil { cart().size == i + 1 })
        }
        main.showCartPage()
        val cart = driver.next(main) as CartActivity
        // The cart must list exactly one row per added name.
        assertTrue(driver.waitUntil { cartRows(cart)?.adapter?.itemCount == names.size })
        return cart
    }

    /** Picks the first saved address and cash on delivery, proceeds to the success screen: the stored order. */
    private fun checkoutCashOnDelivery(cart: CartActivity): Map<String, Any?> {
        driver.view<View>(cart, R.id.btn_add_address).performClick()
        val addresses = driver.next(cart)!!
        // Picks the first saved address, whose result fills in the cart's delivery address.
        driver.clickRow(addresses, R.id.rcv_user_address, 0)
        driver.returnResult(cart, addresses)
        driver.view<View>(cart, R.id.rb_cash_on_delivery).performClick()
        driver.view<View>(cart, R.id.btn_proceed).performClick()
        assertTrue(driver.next(cart) is StoreBookingSuccessActivity)
        // The newest store order row is the one this checkout created.
        return db.all("store_orders").last()
    }

    private fun openFeatured(main: MainActivity, name: String): Activity {
        // Tapping the product area, not the add button, opens the details screen.
        featuredRow(main, name).findViewById<View>(R.id.flyt_product).performClick()
        return driver.next(main)!!
    }

    private fun featuredRow(main: MainActivity, name: String): View =
        driver.row(driver.view(main, R.id.rcv_featured_products), featuredPosition(main, name))

    private fun featuredPosition(main: MainActivity, name: String): Int {
        val list = driver.view<RecyclerView>(main, R.id.rcv_featured_products)
        // Waits for the list to fill. If no row's title matches, first throws
        // NoSuchElementException.
        driver.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return (0 until list.adapter!!.itemCount).first { driver.row(list, it).findViewById<TextView>(R.id.txt_product).text == name }
    }

    private fun cartRows(cart: CartActivity) = cart.findViewById<RecyclerView>(R.id.rcv_cart)
    /**
     * Cart rows for customer "1", compared as text so that both number and text ids match.
     */
    private fun cart() = db.where("cart") { it["_customer"].toString() == "1" }
    /**
     * Keeps only digits and dots; for example, "Rs 1,250.50" becomes "1250.50" and then 1250.5.
     */
    private fun amount(text: CharSequence) = text.filter { it.isDigit() || it == '.' }.toString().toDouble()
    /**
     * Fails with a NullPointerException when no country has been saved yet.
     */
    private fun country() = callavan.com.callavan.data.repositories.UserRepository().getUserCountry(context)!!.country_id.toString()
    /**
     * first() throws if the product is missing for the user's country.
     */
    private fun product(name: String) = db.where("products") { it["productname"] == name && it["_country"].toString() == country() }.first()
    private fun promo(code: String) = db.where("promos") { it["promo_code"] == code && it["_country"].toString() == country() }.first()
    /**
     * Deals are matched by name and the user's saved city id, and first() throws if none match.
     */
    private fun deal(name: String) = db.where("deals") { it["name"] == name && it["city_id"].toString() ==
        callavan.com.callavan.data.repositories.UserRepository().getUserCity(context)!!.cityId.toString() }.first()
}
