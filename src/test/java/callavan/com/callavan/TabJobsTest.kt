/*
 * Robolectric tests that start the app through AppDriver, open the Store or Deals tab of
 * MainActivity, and check the screen against rows read from the server's Db. Some tests also check
 * rows that the app's taps have written there. Each test waits on the screen through the driver's
 * waitUntil and texts rather than reading views at once, because loads finish after the click.
 * JUnit builds a new test instance for each test method, so each test gets its own driver, and
 * stop runs after each one, failed or not.
 */
package callavan.com.callavan

import android.app.Activity
import android.view.View
import android.widget.EditText
import callavan.com.callavan.data.preferences.SharedPreferenceManager
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.deal.view.DealFragment
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.store.view.StoreFragment
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nikartm.support.ImageBadgeView

/**
 * The Store and Deals tabs of the main screen from the first run, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TabJobsTest {
    private val driver = AppDriver()
    /**
     * A custom getter, so each use reads the db of the driver's current server rather than a value
     * fixed when the instance was built.
     */
    private val db get() = driver.server.db

    @After
    fun stop() = driver.stop()

    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        // The condition is never true, so this only lets the wait run out its full limit of 2
        // before the caller reads the new tab; the false result is dropped.
        driver.waitUntil(2) { false }
    }

    /**
     * True once every given text is among the screen's texts at the same moment, false if
     * waitUntil gives up first.
     */
    private fun shows(main: Activity, vararg texts: String) = driver.waitUntil { driver.texts(main).containsAll(texts.toList()) }

    /** Waits until [main] shows [texts] and none of [hidden]. */
    private fun showsOnly(main: Activity, texts: List<String>, hidden: List<String>) =
        driver.waitUntil { driver.texts(main).let { shown -> shown.containsAll(texts) && hidden.none { it in shown } } }

    @Test
    fun storeTabShowsCategoriesAndProductsAndAGuestCartBecomesTheCustomersOnSignIn() {
        val main = driver.firstRun()
        tab(main, R.id.menu_store)
        // Featured products of country 1; toString is used on both fields so a number or a string
        // stored in the row compares the same.
        val featured = db.where("products") { it["_country"].toString() == "1" && it["featured"].toString() == Constants.FEATURED }
        // The message is the current screen text, so a failed check prints what was actually
        // shown.
        assertTrue(driver.texts(main).toString(), shows(main, "Groceries", "Electronics", "Home Care", featured.first()["productname"].toString()))

        val product = featured.first()
        // Taps add on the first product card; the cart row checked below must carry the first
        // featured product's id, so that card is expected to show it.
        main.findViewById<View>(R.id.sccv_product_1).findViewById<View>(R.id.llyt_add).performClick()
        // Before sign-in the cart row is owned by the key "session:" plus the app's session value,
        // not by a customer id.
        val guest = "session:" + UserSession.SESSION(main)
        assertTrue(driver.waitUntil { db.where("cart") { it["_customer"] == guest }.isNotEmpty() })
        // single fails if the one tap made more than one row.
        val line = db.where("cart") { it["_customer"] == guest }.single()
        assertEquals(product["id"].toString(), line["product_id"].toString())
        assertEquals("1", line["quantity"])
        val badge = main.findViewById<ImageBadgeView>(R.id.img_cart)
        assertTrue(driver.waitUntil { badge.isShown && badge.getBadgeValue() == 1 })

        // After sign-in, the customer with this mobile must own exactly the row made as a guest
        // and the guest key must own none, so the cart moves over rather than being duplicated or
        // lost.
        driver.signIn(main)
        val customer = db.one("customers", "mobile", "9876543210")!!["id"]
        assertEquals(listOf(line), db.where("cart") { it["_customer"] == customer })
        assertTrue(db.where("cart") { it["_customer"] == guest }.isEmpty())
    }

    @Test
    fun dealsTabListsDealsByCategoryAndSearchesAndFilters() {
        val main = driver.firstRun()
        tab(main, R.id.menu_deal)
        // Deals are filtered by the city the app saved for the user, so the expected names follow
        // whatever city the first run chose.
        val city = UserRepository().getUserCity(main)!!.cityId
        val deals = db.where("deals") { it["city_id"].toString() == city }
        val names = deals.map { it["name"].toString() }
        assertTrue(driver.texts(main).toString(), shows(main, *(names + deals.map { it["category"].toString() }).toTypedArray()))

        val fragment = main.supportFragmentManager.fragments.filterIsInstance<DealFragment>().single()
        val page = fragment.requireView()
        page.findViewById<View>(R.id.img_search).performClick()
        val search = page.findViewById<EditText>(R.id.edt_search)
        assertTrue(search.isShown)
        // The lower-case query must still find the capitalised name and hide every other deal of
        // the city.
        search.setText("brunch")
        assertTrue(showsOnly(main, listOf("Weekend Brunch Buffet"), names - "Weekend Brunch Buffet"))
        // A query with no match must show the no-deals text instead of an empty list.
        search.setText("no such deal")
        assertTrue(shows(main, main.getString(R.string.no_deals_found)))
        page.findViewById<View>(R.id.img_close).performClick()
        assertTrue(shows(main, *names.toTypedArray()))

        page.findViewById<View>(R.id.img_filter).performClick()
        // The filter sheet is a child fragment found by its tag; the !! makes the test fail at
        // once if the tap did not open it.
        val sheet = fragment.childFragmentManager.findFragmentByTag(DealFragment.DEAL_FILTER_DIALOG)!!.requireView()
        driver.clickText(sheet, "Offers")
        driver.clickText(sheet, "Wellness")
        driver.clickText(sheet, "Free")
        driver.clickText(sheet, main.getString(R.string.apply))
        // The rows the three chosen chips are expected to keep, compared with the values as stored
        // in the rows.
        val expected = deals.filter { it["type_id"] == "2" && it["category_id"] == "4" && it["payment_type"] == Constants.DEAL_FREE }
        // Guards against a filter check that would pass on an empty expectation.
        assertTrue(expected.isNotEmpty())
        val shown = expected.map { it["name"].toString() }
        // Besides the kept deals, the chosen chip labels and the clear-filter text must appear,
        // and every other deal of the city must be gone.
        assertTrue(showsOnly(main, listOf("Offers", "Wellness", "Free", main.getString(R.string.clearfilter)) + shown, names - shown.toSet()))

        driver.clickText(main.window.decorView, shown.first())
        // The activity the tap started; its extras must hold the tapped deal's id under some key,
        // compared with equals, so the extra must have the same type as the stored id.
        val details = driver.next(main)
        assertTrue(details is DealDetailsActivity)
        assertTrue(details!!.intent.extras!!.let { extras -> extras.keySet().any { extras.get(it) == expected.first()["id"] } })
    }

    @Test
    fun anEmptyDealsLoadShowsTheEmptyTextAndAFailedStoreLoadShowsRetry() {
        val main = driver.firstRun()
        // Drops the cached deal and store responses so the tabs must ask the server; commit writes
        // synchronously, so the removal is done before the tab click.
        val cache = SharedPreferenceManager.getPreference(main).edit()
        listOf(SharedPreferenceManager.DEAL_LIST_RESPONSE, SharedPreferenceManager.STORE_CATEGORIES_LIST_RESPONSE,
            SharedPreferenceManager.STORE_PRODUCTS_LIST_RESPONSE).forEach { cache.remove(it) }
        cache.commit()
        // With the deals table emptied the server answers an empty list, which must give the
        // no-deals text.
        db.all("deals").clear()
        tab(main, R.id.menu_deal)
        assertTrue(shows(main, main.getString(R.string.no_deals_found)))

        // With the server stopped the store load fails and the fragment must offer its retry
        // button.
        driver.server.stop()
        tab(main, R.id.menu_store)
        val store = main.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().single().requireView()
        assertTrue(driver.waitUntil { store.findViewById<View>(R.id.btn_retry).isShown })
    }
}
