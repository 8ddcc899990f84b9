package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

/**
 * Suspends for 350 ms, then calls showCitySelection on the activity.
 */
suspend fun MainActivity.showCitySelectionDelayed() {
    delay(350)
    showCitySelection()
}
