/*
 * Suspends for 350 milliseconds, then calls showCartPage(); cancellation during the delay skips
 * it.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showCartPageDelayed() {
    delay(350L)
    showCartPage()
}
