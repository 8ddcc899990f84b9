/*
 * Suspends for 350 milliseconds without blocking the thread, then calls showCountrySelection().
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showCountrySelectionDelayed() {
    delay(350L)
    showCountrySelection()
}
