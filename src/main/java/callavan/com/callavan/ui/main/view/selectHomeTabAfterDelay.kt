/*
 * Suspends for one second, then selects the home item in the main bottom navigation bar, ignoring
 * any exception this throws.
 */
package callavan.com.callavan.ui.main.view

import com.google.android.material.bottomnavigation.BottomNavigationView
import callavan.com.callavan.R
import kotlinx.coroutines.delay

suspend fun MainActivity.selectHomeTabAfterDelay() {
    delay(1000)
    try {
        findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_home
    } catch (e: Exception) {
    }
}
