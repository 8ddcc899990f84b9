/*
 * Tests the map-based jobs: finding the user's city on first run, picking an address area on the
 * map, and the update prompt with call us. Location permissions are granted before every test. The
 * phone's position comes from the "callavan.location" system property, which at() sets and stop()
 * clears. DeviceGeocoder turns each position into an address line. openMap waits until the map
 * shows that address, and select finishes the map and returns its result to the screen that
 * started it.
 */
package callavan.com.callavan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.cityselection.view.CitySelectionActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.selectaddress.view.SelectAddressActivity
import callavan.com.callavan.ui.selectaddressmap.view.SelectAddressMapActivity
import callavan.com.callavan.ui.selectaddressmap.view.SelectAddressNearbyMapActivity
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingActivity
import callavan.com.callavan.ui.splashscreen.view.SplashActivity
import callavan.com.callavan.utils.Constants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The map jobs on a phone with Play services, a location and a geocoder (the host's part in AppDriver):
 * "search your location" on first run, an address's area picked on the map, and the update prompt and call us.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    /**
     * JUnit makes a new instance per test, so each test has its own driver and server.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    private val users = UserRepository()

    /**
     * Granting fine and coarse location before every test lets the map screens read the position
     * without prompting.
     */
    @Before
    fun allowLocation() = shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @After
    fun stop() {
        // Clearing the property keeps one test's position from leaking into the next.
        System.clearProperty("callavan.location")
        driver.stop()
    }

    /** Where the phone is: the stand-in fused location reads it. */
    private fun at(lat: Double, lng: Double) = System.setProperty("callavan.location", "$lat,$lng")

    private fun text(activity: Activity, id: Int) = driver.view<TextView>(activity, id).text.toString()

    /** Taps [trigger] on [from] and waits until the map screen it opens shows the address of where the phone is. */
    private fun openMap(from: Activity, trigger: Int): SelectAddressNearbyMapActivity {
        driver.view<View>(from, trigger).performClick()
        val map = driver.next(from) as SelectAddressNearbyMapActivity
        // check throws an IllegalStateException with this message if the address never appears.
        check(driver.waitUntil { text(map, R.id.txt_location).isNotBlank() }) { "no address on the map" }
        return map
    }

    /** Taps Select on [map] and hands its result back to [from], which started it for a result. */
    private fun select(from: Activity, map: Activity) {
        driver.view<View>(map, R.id.btn_select).performClick()
        // The map must finish itself on Select before its result is handed back.
        assertTrue(map.isFinishing)
        driver.returnResult(from, map)
    }

    /**
     * Drains the started intents in order until none remain, so a later call sees only intents
     * started after this one.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun searchYourLocationChoosesTheCityWhosePolygonHoldsThePhoneElseNearMeWithTheAddress() {
        // This point lies inside the Kochi city polygon, so the service is available.
        at(9.95, 76.28)
        val selection = driver.next(driver.launch(SplashActivity::class.java))!!
        // Picks the first country before searching.
        driver.clickRow(selection, R.id.rcv_countries, 0)
        val map = openMap(selection, R.id.llyt_search_city)
        assertEquals(context.getString(R.string.service_available_msg), text(map, R.id.txt_address_status_1))
        select(selection, map)
        val main = driver.next(selection)
        assertTrue(main is MainActivity)
        assertEquals("Kochi", users.getUserCity(context)!!.cityName)

        // This point is outside every city polygon, so the app falls back to Near Me.
        at(11.2588, 75.7804)
        driver.view<View>(main!!, R.id.txt_select_city).performClick()
        val cities = driver.next(main) as CitySelectionActivity
        val far = openMap(cities, R.id.llyt_search_city)
        val address = text(far, R.id.txt_location)
        select(cities, far)
        assertTrue(driver.next(cities) is MainActivity)
        assertTrue(users.getUserCity(context)!!.isNearMe)
        assertEquals("Near Me", users.getUserCity(context)!!.cityName)
        // The saved nearby address keeps the phone's coordinates and the exact line shown on the
        // map.
        val (lat, lng, saved) = users.getNearbyAddress(context)
        assertEquals(11.2588, lat, 1e-6)
        assertEquals(75.7804, lng, 1e-6)
        assertEquals(address, saved)
    }

    @Test
    fun theAreaPickedOnTheMapInTheServiceRegionIsSavedWithTheNewAddressOutsideItIsRefused() {
        at(12.9716, 77.5946)
        val main = driver.firstRun()
        driver.signIn(main)
        // Opens the first featured service, whose booking needs an address.
        driver.clickRow(main, R.id.rcv_featured_services, 0)
        val booking = driver.next(main) as ServiceBookingActivity
        driver.view<View>(booking, R.id.btn_select_address).performClick()
        val addresses = driver.next(booking) as SelectAddressActivity
        val map = openMap(addresses, R.id.txt_user_area) as SelectAddressMapActivity

        // Bengaluru lies in a region of the country but not of the chosen city, Kochi.
        assertEquals(context.getString(R.string.service_not_available_in_city_msg), text(map, R.id.txt_address_status_1))
        assertEquals("Kochi", text(map, R.id.txt_address_status_2))
        driver.view<View>(map, R.id.btn_select).performClick()
        // A refused Select keeps the map open and shows a toast instead.
        assertFalse(map.isFinishing)
        assertEquals(context.getString(R.string.service_not_available_msg), ShadowToast.getTextOfLatestToast())

        // This wait can never succeed; it only lets one unit of the driver's time pass before the
        // camera moves.
        driver.waitUntil(1) { false }
        // Moving the camera into Kochi changes the position the map checks, so the status turns to
        // available.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(9.95, 76.28)))
        assertTrue(driver.waitUntil { text(map, R.id.txt_address_status_1) == context.getString(R.string.service_available_msg) })
        val area = text(map, R.id.txt_location)
        select(addresses, map)
        // The map's address line becomes the area on the address form.
        assertEquals(area, text(addresses, R.id.txt_user_area))

        driver.view<EditText>(addresses, R.id.edt_adddress_line_1).setText("Flat 4B, Palm Court")
        driver.view<View>(addresses, R.id.btn_save_address).performClick()
        // Saving closes the form once the server has stored the address.
        assertTrue(driver.waitUntil { addresses.isFinishing })
        // The one stored address must carry the area line, the typed first line and the
        // coordinates from the camera's centre.
        val saved = driver.server.db.where("addresses") { it["google_address"] == area }.single()
        assertEquals("Flat 4B, Palm Court", saved["address"])
        assertEquals(9.95, saved["latitude"] as Double, 1e-6)
        assertEquals(76.28, saved["longitude"] as Double, 1e-6)
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).resultCode)
    }

    @Test
    fun aNewerVersionPromptsAnUpdateToTheStoreAndCallUsDialsTheCountrysNumberOnceAllowed() {
        // Raising every stored version above VALID_APP_VERSION makes the app show the update
        // prompt on start.
        driver.server.db.all("app_versions").forEach { it["version"] = Constants.VALID_APP_VERSION + 1 }
        val main = driver.firstRun()
        assertTrue(driver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val words = ArrayList<String>()
        // Collects the text of every TextView depth-first in layout order, so the dialog must hold
        // exactly the message, cancel and update, in that order.
        fun walk(v: View) {
            if (v is TextView) words.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        assertEquals(listOf(R.string.please_update_msg, R.string.cancel, R.string.update).map { context.getString(it) }, words)
        dialog.findViewById<View>(R.id.btnUpgrade).performClick()
        // Update opens PLAYSTORE_URL with ACTION_VIEW.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Constants.PLAYSTORE_URL, store.dataString)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)

        // Call us first asks for CALL_PHONE, and no call starts before the permission is granted.
        main.findViewById<View>(R.id.llCallUs).performClick()
        assertTrue(driver.waitUntil { shadowOf(main).lastRequestedPermission != null })
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), ask.requestedPermissions.toList())
        assertTrue(started(main).none { it.action == Intent.ACTION_CALL })
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE)
        // The grant result is fed to the activity by hand, and the activity then starts exactly
        // one ACTION_CALL.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = started(main).single { it.action == Intent.ACTION_CALL }
        val country = users.getUserCountry(context)!!.country_id
        // The number dialled is the contact from the configs row of the user's country, with
        // "tel:" in front.
        assertEquals("tel:" + driver.server.db.one("configs", "_country", country)!!["contact"], call.dataString)
    }
}
