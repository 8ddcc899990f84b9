package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

/**
 * Suspends for 350 ms, then calls showPolicy on the activity.
 */
suspend fun MainActivity.showPolicyDelayed() {
    delay(350)
    showPolicy()
}
