/*
 * Runs the account flows end to end under Robolectric. Each test drives the app's screens through
 * AppDriver, then checks what the user sees (toasts, header text, page content) against the rows
 * the driver's server keeps in db. Most tests start with driver.firstRun() and sign in through the
 * sign-in page or with driver.signIn. A screen one activity starts is picked up with driver.next,
 * and its result is passed back with driver.returnResult. The last test builds
 * SelectAddressViewModel directly, with no screen.
 */
package callavan.com.callavan

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.aboutus.view.AboutUsActivity
import callavan.com.callavan.ui.forgot.view.ForgotPasswordActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.points.view.PointListActivity
import callavan.com.callavan.ui.profile.view.ProfileActivity
import callavan.com.callavan.ui.profileupdate.view.ProfileUpdateActivity
import callavan.com.callavan.ui.selectaddress.view.SelectAddressActivity
import callavan.com.callavan.ui.selectaddress.viewmodel.SelectAddressViewModel
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.splashscreen.view.SplashActivity
import callavan.com.callavan.ui.termsandconditions.view.TermsAndConditonsActivity
import callavan.com.callavan.utils.UserSession
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs (sign-in, sign-up, passwords, sign-out, pages, profile and points) from the
 * first run through the app's own screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit makes a new test object for every test, so each test starts with its own driver.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reads and sets the app's own record of the user (getLoginUser, getReferCode,
     * saveUserCountry), as opposed to the server rows in db.
     */
    private val users = UserRepository()
    /**
     * This is a getter, so each use reads driver.server.db at that moment rather than a reference
     * held since construction.
     */
    private val db get() = driver.server.db

    @After
    fun stop() = driver.stop()

    /**
     * Returns null until a toast has been shown; toString turns the CharSequence into a String for
     * equality checks.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun type(activity: Activity, id: Int, text: String) = driver.view<EditText>(activity, id).setText(text)

    /**
     * performClick runs the listener before returning; work the listener starts later is waited
     * for with driver.waitUntil.
     */
    private fun click(activity: Activity, id: Int) = driver.view<View>(activity, id).performClick()

    /**
     * The OTP the backend issues to [mobile] after [action] (a new one, not one issued before), once
     * [held] shows that the screen has its answer too.
     */
    private fun otp(mobile: String, held: (String) -> Boolean, action: () -> Unit = {}): String {
        // The row is read before action runs. Reading it afterwards could record the new row as
        // the old one, and the wait below would then fail.
        val old = db.one("otps", "mobile", mobile)
        action()
        // !== compares identity, so a reissued row counts as new even when it holds the same code.
        assertTrue(driver.waitUntil { db.one("otps", "mobile", mobile).let { it != null && it !== old } })
        val code = db.one("otps", "mobile", mobile)["otp"].toString()
        // Waiting for held stops the caller from typing the code before the screen's view model
        // has it; callers pass otpSame for this.
        assertTrue(driver.waitUntil { held(code) })
        return code
    }

    /** The sign-in page with [mobile] entered: it asks for the password, or for sign-up details. */
    private fun signInPage(main: MainActivity, mobile: String): SignInActivity {
        main.signIn()
        // main.signIn() starts the sign-in screen, and driver.next returns it so its fields can be
        // filled.
        val signIn = driver.next(main) as SignInActivity
        type(signIn, R.id.edt_phone, mobile)
        // Either field being shown means the number has been looked up and the page has chosen its
        // form.
        assertTrue(driver.waitUntil { signIn.findViewById<View>(R.id.edt_password).isShown || signIn.findViewById<View>(R.id.edt_name).isShown })
        return signIn
    }

    /** Opens the drawer and clicks the row that reads [text] where the user sees it. */
    private fun drawerRow(main: MainActivity, text: Int) {
        // false opens the drawer without animating, so it is already open when the click follows.
        main.findViewById<DrawerLayout>(R.id.dlyt_main).openDrawer(GravityCompat.START, false)
        // The rows live in the first header view of nv_main, so they are found there by their text
        // rather than as menu items.
        driver.clickText(main.findViewById<NavigationView>(R.id.nv_main).getHeaderView(0), main.getString(text))
    }

    /**
     * Reads a TextView in the drawer header. txt_user_name shows the user's name, or the app name
     * after sign-out.
     */
    private fun header(main: MainActivity, id: Int) =
        main.findViewById<NavigationView>(R.id.nv_main).getHeaderView(0).findViewById<TextView>(id).text.toString()

    private fun openProfile(main: MainActivity): ProfileActivity {
        main.findViewById<DrawerLayout>(R.id.dlyt_main).openDrawer(GravityCompat.START, false)
        // Tapping llyt_header in the drawer header is the way into the profile screen.
        main.findViewById<NavigationView>(R.id.nv_main).getHeaderView(0).findViewById<View>(R.id.llyt_header).performClick()
        return driver.next(main) as ProfileActivity
    }

    /** The page [activity] shows holds the backend's [page] content, under [title]. */
    private fun assertPage(activity: Activity?, page: String, title: Int) {
        // The title comes from the action bar, so the page must be an AppCompatActivity or the
        // cast throws.
        assertEquals(activity!!.getString(title), (activity as AppCompatActivity).supportActionBar?.title)
        // single() throws unless exactly one English row exists for the page key, so a missing or
        // duplicated page fails here.
        val content = db.where("pages") { it["_page"] == page && it["_lang"] == "en" }.single()["content"].toString()
        // Searches the view tree depth first and returns the first WebView. A view that is neither
        // a WebView nor a group gives null.
        fun web(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { web(group.getChildAt(it)) } }
        val webView = web(activity.window.decorView)!!
        // The page key is the failure message. The wait passes once the WebView is shown and the
        // HTML it last loaded with a base URL contains the backend's content.
        assertTrue(page, driver.waitUntil { webView.isShown && shadowOf(webView).lastLoadDataWithBaseURL?.data?.contains(content) == true })
    }

    @Test
    fun signInWithThePasswordBindsTheSessionAndShowsTheName() {
        val main = driver.firstRun()
        val signIn = signInPage(main, "9876543210")
        click(signIn, R.id.btn_continue)
        // With the password empty, the general validation message appears and must not mention a
        // name; for this number only a password is asked.
        assertEquals(context.getString(R.string.data_validation_msg), toast())
        assertFalse(toast()!!.contains("name"))
        type(signIn, R.id.edt_password, "wrong-one")
        click(signIn, R.id.btn_continue)
        // The wrong password is refused with the server's own text, and the screen stays open with
        // the password field still shown.
        assertTrue(driver.waitUntil { toast() == "Invalid mobile number or password" })
        assertFalse(signIn.isFinishing)
        assertTrue(driver.view<View>(signIn, R.id.edt_password).isShown)

        type(signIn, R.id.edt_password, "secret123")
        click(signIn, R.id.btn_continue)
        // signIn's result is handed back to main before the session checks run.
        driver.returnResult(main, signIn)
        assertEquals("1", users.getLoginUser(context)!!.id)
        // The session key the app holds must be bound to customer 1 on the server.
        assertEquals(1, db.one("sessions", "key", UserSession.SESSION(context))["customer_id"])
        assertTrue(driver.waitUntil { header(main, R.id.txt_user_name) == "Demo User" })
    }

    @Test
    fun signInWithAnOtpRefusesAWrongCodeAndResendKeepsIt() {
        val main = driver.firstRun()
        val signIn = signInPage(main, "9876543210")
        // Tapping the OTP link issues a code, and the lambda waits until otpSame in the view model
        // accepts it.
        val otp = otp("9876543210", { signIn.signinViewModel.otpSame(it) }) { click(signIn, R.id.txt_sign_in_with_otp) }
        // This picks a code that differs from the real one: "1001" when the issued code is "1000",
        // otherwise "1000".
        type(signIn, R.id.edt_otp, if (otp == "1000") "1001" else "1000")
        click(signIn, R.id.btn_continue)
        // The toast is read straight after the click, with no wait.
        assertEquals(context.getString(R.string.otp_invalid_msg), toast())
        assertFalse(signIn.isFinishing)

        click(signIn, R.id.txt_resend_otp)
        assertTrue(driver.waitUntil { toast() == context.getString(R.string.otp_send) })
        // Resending leaves the stored code unchanged, so the first code still signs in.
        assertEquals(otp, db.one("otps", "mobile", "9876543210")["otp"])
        type(signIn, R.id.edt_otp, otp)
        click(signIn, R.id.btn_continue)
        driver.returnResult(main, signIn)
        assertEquals("1", users.getLoginUser(context)!!.id)
        assertEquals(1, db.one("sessions", "key", UserSession.SESSION(context))["customer_id"])
    }

    @Test
    fun registeringWithTheReferralCodeOfADeepLinkCreditsTheReferrer() {
        val link = "https://dl.app.example/refer/?link=" + Uri.encode("https://app.example/refer/DEMO100") + "&apn=callavan.com.callavan"
        // The link reaches the app through SplashActivity as an ACTION_VIEW intent; driver.next
        // takes the screen that splash starts.
        driver.next(driver.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        val main = driver.firstRun()
        // This is read before sign-up so the check below measures the change: N points before must
        // become N + 50.
        val referrerPoints = db.points(1)
        // signIn is lateinit because it is assigned inside the action lambda and read by held only
        // after that lambda has run.
        lateinit var signIn: SignInActivity
        val code = otp("9123456789", { signIn.signinViewModel.otpSame(it) }) { signIn = signInPage(main, "9123456789") }
        // The referral code carried by the link fills edt_refer_code.
        assertEquals("DEMO100", driver.view<EditText>(signIn, R.id.edt_refer_code).text.toString())
        val policy = driver.view<TextView>(signIn, R.id.txt_policy).text.toString()
        // The policy text must have a space before the terms phrase, so the words are not run
        // together.
        assertTrue(policy, policy.contains(" " + context.getString(R.string.terms_and_conditions_small)))

        type(signIn, R.id.edt_otp, code)
        type(signIn, R.id.edt_name, "Ravi Kumar")
        type(signIn, R.id.edt_email, "ravi@example.com")
        type(signIn, R.id.edt_new_password, "ravi1234")
        click(signIn, R.id.btn_continue)
        driver.returnResult(main, signIn)
        val customer = db.one("customers", "mobile", "9123456789")
        assertEquals("Ravi Kumar", customer["name"])
        assertEquals(customer["id"].toString(), users.getLoginUser(context)!!.id)
        assertEquals(referrerPoints + 50, db.points(1))
        assertTrue(db.where("points") { it["order_user_id"] == "1" && it["referred_customer_id"] == customer["id"].toString() }.isNotEmpty())
        // After registering, the app's saved referral code is null or blank.
        assertTrue(users.getReferCode(context).isNullOrBlank())
    }

    @Test
    fun forgotPasswordSetsTheNewOneAndTheProfileChangesIt() {
        val main = driver.firstRun()
        val signIn = signInPage(main, "9876543210")
        click(signIn, R.id.txt_forgot_password)
        val forgot = driver.next(signIn) as ForgotPasswordActivity
        // The forgot-password screen opens with the mobile from sign-in already filled in.
        assertTrue(driver.waitUntil { driver.view<EditText>(forgot, R.id.edt_phone).text.toString() == "9876543210" })
        click(forgot, R.id.btn_continue)
        // otp gets no action here because the click above has already asked for the code.
        type(forgot, R.id.edt_otp, otp("9876543210", { forgot.forgotPasswordViewModel.otpSame(it) }))
        type(forgot, R.id.edt_new_password, "fresh456")
        type(forgot, R.id.edt_confirm_password, "fresh456")
        click(forgot, R.id.btn_continue)
        assertTrue(driver.waitUntil { forgot.isFinishing })
        assertEquals("fresh456", db.one("customers", "id", 1)["_password"])

        // Back on the sign-in screen, the old password is refused and the new one accepted.
        type(signIn, R.id.edt_password, "secret123")
        click(signIn, R.id.btn_continue)
        assertTrue(driver.waitUntil { toast() == "Invalid mobile number or password" })
        type(signIn, R.id.edt_password, "fresh456")
        click(signIn, R.id.btn_continue)
        driver.returnResult(main, signIn)

        val profile = openProfile(main)
        // Changing the password from the profile opens ForgotPasswordActivity, prefilled with the
        // signed-in mobile.
        click(profile, R.id.llyt_change_password)
        val change = driver.next(profile) as ForgotPasswordActivity
        assertEquals("9876543210", driver.view<EditText>(change, R.id.edt_phone).text.toString())
        type(change, R.id.edt_otp, otp("9876543210", { change.forgotPasswordViewModel.otpSame(it) }) { click(change, R.id.btn_continue) })
        type(change, R.id.edt_new_password, "later789")
        type(change, R.id.edt_confirm_password, "later789")
        click(change, R.id.btn_continue)
        assertTrue(driver.waitUntil { change.isFinishing })
        // This path ends with the password_changed_msg toast and the third password stored.
        assertEquals(context.getString(R.string.password_changed_msg), toast())
        assertEquals("later789", db.one("customers", "id", 1)["_password"])
    }

    @Test
    fun signOutFromTheDrawerStartsAGuestSessionAndKeepsHome() {
        val main = driver.firstRun()
        driver.signIn(main)
        val key = UserSession.SESSION(context)
        drawerRow(main, R.string.sign_out)
        // Sign-out asks for confirmation; the test waits for the dialog and then presses its
        // positive button.
        assertTrue(driver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(driver.waitUntil { users.getLoginUser(context) == null })
        // After sign-out the app holds a different session key than before.
        assertNotEquals(key, UserSession.SESSION(context))
        // The new session belongs to no customer, while the old key's row still points at customer
        // 1.
        assertNull(db.one("sessions", "key", UserSession.SESSION(context))["customer_id"])
        assertEquals(1, db.one("sessions", "key", key)["customer_id"])
        // The header falls back to the app name, and home stays selected in the bottom bar.
        assertTrue(driver.waitUntil { header(main, R.id.txt_user_name) == main.getString(R.string.callavan) })
        assertEquals(R.id.menu_home, main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId)
    }

    @Test
    fun theDrawerOpensEachPageAndThePointsListItsTerms() {
        val main = driver.firstRun()
        // Each drawer row is paired with the pages key whose content its screen must show.
        for ((row, page) in listOf(R.string.terms_and_conditions to "terms_conditions", R.string.privacy_policy to "privacy_policy",
                R.string.cancellation_policy to "cancellation_policy")) {
            drawerRow(main, row)
            assertPage(driver.next(main) as TermsAndConditonsActivity, page, row)
        }
        drawerRow(main, R.string.about_us)
        assertPage(driver.next(main) as AboutUsActivity, "about_us", R.string.about_us)
        val policies = main.findViewById<NavigationView>(R.id.nv_main).getHeaderView(0).findViewById<View>(R.id.llyt_terms_collection)
        // Each click on the policies row flips llyt_terms_collection: hidden after the first
        // click, shown after the second.
        drawerRow(main, R.string.policies)
        assertFalse(policies.isShown)
        drawerRow(main, R.string.policies)
        assertTrue(policies.isShown)

        // The points terms are reached through the profile, which is opened only after signing in.
        driver.signIn(main)
        val profile = openProfile(main)
        click(profile, R.id.llyt_reward_points)
        val points = driver.next(profile) as PointListActivity
        click(points, R.id.txt_terms_of_credit_usage)
        // The result of driver.next is not cast here, since assertPage only needs an
        // AppCompatActivity.
        assertPage(driver.next(points), "points_terms", R.string.terms_of_credit_usage)
    }

    @Test
    fun theProfileShowsTheCustomerAndAddressesUpdatesAndListsPoints() {
        val main = driver.firstRun()
        driver.signIn(main)
        val profile = openProfile(main)
        // The name, mobile and email of customer 1 must all appear somewhere on the profile.
        assertTrue(driver.waitUntil { driver.texts(profile).containsAll(listOf("Demo User", "9876543210", "demo@example.com")) })
        click(profile, R.id.llyt_edit_address)
        val addresses = driver.next(profile) as SelectAddressActivity
        // Every address row the server holds for customer 1 must show in the address list.
        val own = db.where("addresses") { it["customer_id"] == 1 }.map { it["address"].toString() }
        assertTrue(driver.waitUntil { driver.texts(addresses).containsAll(own) })

        click(profile, R.id.img_edit)
        val update = driver.next(profile) as ProfileUpdateActivity
        // The edit form's name field shows only "Demo" of "Demo User".
        assertEquals("Demo", driver.view<EditText>(update, R.id.edt_name).text.toString())
        type(update, R.id.edt_name, "Dana")
        type(update, R.id.edt_email, "dana@example.com")
        click(update, R.id.btn_update)
        driver.returnResult(profile, update)
        // After typing "Dana", the server name becomes "Dana User", so the update keeps the second
        // part of the old name.
        assertEquals("Dana User", db.one("customers", "id", 1)["name"])
        assertEquals("dana@example.com", db.one("customers", "id", 1)["email"])
        assertTrue(driver.waitUntil { driver.texts(profile).containsAll(listOf("Dana User", "dana@example.com")) })

        click(profile, R.id.llyt_reward_points)
        val points = driver.next(profile) as PointListActivity
        val entries = db.where("points") { it["order_user_id"] == "1" }.map { it["caption"].toString() }
        assertTrue(driver.waitUntil { driver.texts(points).containsAll(entries) })
        // The total shown must match db.points(1) when both are compared as text.
        assertEquals(db.points(1).toString(), driver.view<TextView>(points, R.id.txt_points).text.toString())
    }

    @Test
    fun theAddressListWithACountryButNoCityReportsTheMissingCity() {
        // A country is saved but no city, which is the state the view model must report.
        users.saveUserCountry(context, Country(7, "Testland", "", 10, "+7", "", "TL", "EUR", "", arrayListOf(), 1))
        // The error's message is the second string passed in, "no city", the one given for a
        // missing city.
        val load = SelectAddressViewModel(context, false, "no country", "no city", "no login", false).getUserAddressLoadStatus().value!!
        assertEquals(DataLoadErrorEnum.USER_NOT_SELECTED_CITY, load.error!!.dataLoadErrorEnum)
        assertEquals("no city", load.error!!.message)
    }
}
