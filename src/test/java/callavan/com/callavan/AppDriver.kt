package callavan.com.callavan

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.splashscreen.view.SplashActivity
import io.supercharge.shimmerlayout.ShimmerLayout
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * Drives the app under Robolectric as a user would, against the backend stand-in on the loopback port
 * that BuildConfig.BASE_URL (the app's fallback backend) names.
 */
class AppDriver {
    val server: BackendServer = BackendServer.start(URI(BuildConfig.BASE_URL).port)
    private val controllers = ArrayList<ActivityController<out Activity>>()

    init {
        // A device has an id; Robolectric's settings start without one.
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A phone that runs the app has Google Play services (its geocoder is DeviceGeocoder, robolectric.properties).
        PlayServicesOnDevice.install(context)
        // It also has an app that takes shared text, which the share sheet offers.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "host.share"; name = "host.share.Send" } })
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** Lets time pass on the main looper (coroutine delays, posted work) while the network answers. */
    fun waitUntil(seconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The app's activity that [from] starts next (implicit intents to other apps are passed over), started from its intent. */
    fun next(from: Activity, seconds: Long = 10): Activity? {
        var intent: Intent? = null
        waitUntil(seconds) {
            intent = shadowOf(from).nextStartedActivity
            while (intent != null && intent!!.component == null) intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        return intent?.let { started ->
            @Suppress("UNCHECKED_CAST")
            launch(Class.forName(started.component!!.className) as Class<Activity>, started)
        }
    }

    /** Splash, then the seed's country and city at [country] and [city] (India, Kochi by default): the main screen. */
    fun firstRun(country: Int = 0, city: Int = 0): MainActivity {
        val selection = next(launch(SplashActivity::class.java))!!
        check(selection is CountryCitySelectionActivity)
        clickRow(selection, R.id.rcv_countries, country)
        clickRow(selection, R.id.rcv_cities, city)
        return next(selection) as MainActivity
    }

    /** The first run at [country] and its first city, then signed in as [mobile] (the seed's demo customer by default). */
    fun signedIn(country: Int = 0, mobile: String = "9876543210"): MainActivity = firstRun(country).also { signIn(it, mobile) }

    /** Signs in from the main screen with the password, as the seed's demo customer by default; back on [main]. */
    fun signIn(main: MainActivity, mobile: String = "9876543210", password: String = "secret123") {
        main.signIn()
        val signIn = next(main) as SignInActivity
        view<EditText>(signIn, R.id.edt_phone).setText(mobile)
        view<View>(signIn, R.id.btn_continue).performClick()
        view<EditText>(signIn, R.id.edt_password).setText(password)
        view<View>(signIn, R.id.btn_continue).performClick()
        returnResult(main, signIn)
    }

    /**
     * Hands the result [child] finished with to [parent], which started it for a result, and brings [parent] to the
     * front again, as the system does (the driver's activities are not paused when another starts). With [result],
     * [parent] gets RESULT_OK with it instead, as from a screen the test plays.
     */
    fun returnResult(parent: Activity, child: Activity, result: Intent? = null) {
        check(result != null || waitUntil { child.isFinishing }) { "${child.javaClass.simpleName} did not finish" }
        val request = generateSequence { shadowOf(parent).nextStartedActivityForResult }.first { it.intent.component?.className == child.javaClass.name }
        if (result != null) shadowOf(parent).receiveResult(request.intent, Activity.RESULT_OK, result)
        else shadowOf(parent).receiveResult(request.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent)
        waitUntil(2) { false }
    }

    fun texts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun <T : View> view(activity: Activity, id: Int, seconds: Long = 10): T {
        var found: T? = null
        waitUntil(seconds) { found = activity.findViewById<T>(id); found?.isShown == true }
        return found ?: throw AssertionError("no view ${activity.resources.getResourceName(id)} on ${activity.javaClass.simpleName}")
    }

    /** The app's row at [position] of [list], scrolled into view, once the app's rows replace the placeholder's. */
    fun row(list: RecyclerView, position: Int, seconds: Long = 10): View {
        list.scrollToPosition(position)
        var row: View? = null
        waitUntil(seconds) { row = shownRow(list, position); row != null }
        return row ?: throw AssertionError("no row $position")
    }

    /** Clicks the row at [position] of the list [id] once the list shows it, where the row takes clicks. */
    fun clickRow(activity: Activity, id: Int, position: Int = 0, seconds: Long = 10) {
        tap(row(view(activity, id, seconds), position, seconds))
    }

    /** The app's row at [position] of [list] once laid out; null while the list shows the loading placeholder's rows. */
    fun shownRow(list: RecyclerView, position: Int): View? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it !is ShimmerLayout }

    /** Clicks [view] itself when it handles clicks, else its first descendant that does. */
    fun tap(view: View): Boolean {
        if (view.hasOnClickListeners()) return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it)) }
    }

    /** A finger's tap at the middle of [view], scrolled to where the window shows it: the view on top there takes it, if any. */
    fun touch(activity: Activity, view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the one ACTION_SEND that [activity] starts, played by the host's share sheet. */
    fun shared(activity: Activity): String {
        val sent = ArrayList<Intent>()
        fun drain() = generateSequence { shadowOf(activity).nextStartedActivity }.filterTo(sent) { it.action == Intent.ACTION_SEND }
        waitUntil { drain().isNotEmpty() }
        waitUntil(1) { drain().size > 1 }
        assertEquals(1, sent.size)
        return sent[0].getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** Clicks the shown view with [text] under [root], once it shows, or its nearest ancestor that takes clicks. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = null
        waitUntil { v = find(root); v != null }
        while (v != null && !v!!.hasOnClickListeners()) v = v!!.parent as? View
        (v ?: throw AssertionError("nothing to click for $text")).performClick()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
