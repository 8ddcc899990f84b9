package callavan.com.callavan

import android.app.Activity
import android.content.Intent
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend stand-in, launches the activity the manifest marks
 * MAIN/LAUNCHER under Robolectric and follows the screens it opens, choosing the first country and city
 * where the app asks for them. For each screen it prints the activity and its visible texts and saves a
 * screenshot under target/start/. Left out of `mvn test`; run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val driver = AppDriver()
    private var shown = 0

    @Test
    fun start() {
        try {
            println("Backend stand-in at ${driver.server.url()}")
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity: Activity? = driver.launch(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
            while (activity != null && shown < 6) {
                show(activity)
                if (activity is CountryCitySelectionActivity) {
                    driver.clickRow(activity, R.id.rcv_countries)
                    show(activity)
                    driver.clickRow(activity, R.id.rcv_cities)
                }
                activity = driver.next(activity)
            }
        } finally {
            driver.stop()
        }
    }

    private fun show(activity: Activity) {
        driver.waitUntil(3) { false }
        shown++
        val file = File("target/start/%02d-%s.png".format(shown, activity.javaClass.simpleName))
        driver.screenshot(activity, file)
        println("== ${activity.javaClass.name} (screenshot $file)")
        driver.texts(activity).forEach { println("   $it") }
    }
}
