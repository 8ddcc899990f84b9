/*
 * Checks the app's launch paths under Robolectric: session creation on first launch, deep links
 * and push notifications coming in through the splash screen, country, city and language choice,
 * and a server that is down. Each test drives SplashActivity, or a main screen reached through
 * first run, with AppDriver. It checks results in the values UserRepository saved and in the
 * server's database rows.
 */
package callavan.com.callavan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import callavan.com.callavan.data.repositories.AppRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.cityselection.view.CitySelectionActivity
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.languageselection.view.LanguageSelectionActvity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.splashscreen.view.SplashActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The start jobs (session, deep links and notifications, country and city) from the launcher, as a user goes
 * through them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reads back what the app saved, through the app's own repository.
     */
    private val users = UserRepository()

    @After
    fun stop() = driver.stop()

    private fun firstRun(): Activity = driver.firstRun()

    @Test
    fun firstLaunchCreatesASessionWithAPushTokenAndASecondLaunchKeepsIt() {
        // A first launch goes to country and city selection, and the session key it saved must
        // exist as a row on the server.
        val selection = driver.next(driver.launch(SplashActivity::class.java))
        assertTrue(selection is CountryCitySelectionActivity)
        val key = UserSession.SESSION(context)
        assertTrue(driver.server.db.one("sessions", "key", key) != null)
        assertTrue(users.getFirebaseToken(context).isNotBlank())

        // A second launch must keep the saved key and add no session row.
        val sessions = driver.server.db.all("sessions").size
        assertTrue(driver.next(driver.launch(SplashActivity::class.java)) is CountryCitySelectionActivity)
        assertEquals(key, UserSession.SESSION(context))
        assertEquals(sessions, driver.server.db.all("sessions").size)
    }

    @Test
    fun aLaunchFromADeepLinkSavesItsServiceOrDealOrReferralCode() {
        fun launch(link: String) {
            // The app link travels URL-encoded in the link parameter, so the splash screen has to
            // decode it before it can read id=<id>/<type> or the referral path segment.
            val data = Uri.parse("https://dl.app.example/refer/?link=" + Uri.encode(link) + "&apn=callavan.com.callavan")
            driver.next(driver.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, data)))
        }
        launch("https://app.example/service/cleaning?id=1001/" + Constants.SHARE_TYPE_SERVICE)
        // From id=1001/<type>, only the part before the slash is saved as the service id.
        assertEquals("1001", users.getServiceReferId(context))
        launch("https://app.example/deal/brunch?id=1011/" + Constants.SHARE_TYPE_DEAL)
        assertEquals("1011", users.getDealReferId(context))
        launch("https://app.example/refer/FRIEND42")
        assertEquals("FRIEND42", users.getReferCode(context))
    }

    @Test
    fun aLaunchFromANotificationOpensWhatTheMainScreenRoutesItTo() {
        // Running first run beforehand means a country and city are already saved, so the splash
        // screen hands over to main.
        firstRun()
        val deal = driver.server.db.all("deals").first()["id"].toString()
        // PUSH_TYPE 7 carrying the deal's id is what this test expects main to send on to the deal
        // details screen.
        val push = Intent(context, SplashActivity::class.java)
            .putExtra(Constants.PUSH_TYPE, 7).putExtra(Constants.PUSH_ID, deal).putExtra(Constants.PUSH_TITLE, "Deal")
        val main = driver.next(driver.launch(SplashActivity::class.java, push))!!
        assertTrue(main is MainActivity)
        val details = driver.next(main)
        assertTrue(details is DealDetailsActivity)
        // The deal id must be the value of some extra. Which key holds it is not checked.
        assertTrue(details!!.intent.extras!!.let { extras -> extras.keySet().any { extras.get(it) == deal } })
    }

    @Test
    fun sessionCreationFailingShowsTheError() {
        // With the server stopped, session creation fails: the generic error toast shows and no
        // next screen starts within the bound.
        driver.server.stop()
        val splash = driver.launch(SplashActivity::class.java)
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(context.getString(R.string.something_went_wrong_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(null, driver.next(splash, 2))
    }

    @Test
    fun firstRunPicksACountryAndACityAndReachesTheMainScreenWithHomeContent() {
        val main = firstRun()
        assertTrue(main is MainActivity)
        assertEquals("India", users.getUserCountry(context)!!.name)
        assertEquals("Kochi", users.getUserCity(context)!!.cityName)
        assertTrue(users.getUserCountryConfiguration(context) != null)
        assertEquals("en", users.getUserLanguage(context)!!.option)
        val country = users.getUserCountry(context)!!.country_id
        val services = driver.server.db.where("services") { it["_country"] == country }.map { it["service_name"].toString() }
        assertTrue(driver.waitUntil { driver.texts(main).any { it in services } })
    }

    @Test
    fun aCountryThatIsComingSoonShowsThatPage() {
        val selection = driver.next(driver.launch(SplashActivity::class.java))!!
        // India's row on the country grid, captured before the coming-soon page covers it.
        val india = driver.row(driver.view(selection, R.id.rcv_countries), 0)
        // Country row 3 is expected to be marked coming soon.
        driver.clickRow(selection, R.id.rcv_countries, 3)
        assertTrue(driver.view<View>(selection, R.id.txt_coming_soon).isShown)
        // the page covers the country grid: a tap where India shows does not reach it
        driver.touch(selection, india)
        // The touch starts nothing and no city is saved.
        assertEquals(null, driver.next(selection, 1))
        assertEquals(null, users.getUserCity(context))
    }

    @Test
    fun changingTheCityFromTheMainScreenSavesItAndReturnsToTheMainScreen() {
        val main = firstRun()
        driver.view<View>(main, R.id.txt_select_city).performClick()
        val cities = driver.next(main)!!
        assertTrue(cities is CitySelectionActivity)
        // City row 1 is expected to be Bengaluru, and choosing it starts a new main screen.
        driver.clickRow(cities, R.id.rcv_cities, 1)
        assertTrue(driver.next(cities) is MainActivity)
        assertEquals("Bengaluru", users.getUserCity(context)!!.cityName)
    }

    @Test
    fun choosingALanguageRestartsTheAppInItAndItGoesWithEachRequest() {
        val main = firstRun() as MainActivity
        main.showLanguageOption()
        val languages = driver.next(main)!!
        assertTrue(languages is LanguageSelectionActvity)
        // Language row 1 is expected to be Hindi. Choosing it restarts main with the hi locale in
        // its configuration.
        driver.clickRow(languages, R.id.rcv_languages, 1)
        val restarted = driver.next(languages)!!
        assertTrue(restarted is MainActivity)
        assertEquals("hi", users.getUserLanguage(context)!!.option)
        assertEquals("hi", restarted.resources.configuration.locales[0].language)
        // Terms loaded in Hindi must differ from terms loaded after saving the country's first
        // language again, which shows the language is sent with each request.
        val terms = runBlocking { AppRepository().loadTermsAndConditions(context) }
        assertNotEquals(terms.data.content, runBlocking {
            users.saveUserLanguage(context, users.getUserCountry(context)!!.languages[0])
            AppRepository().loadTermsAndConditions(context)
        }.data.content)
    }
}
