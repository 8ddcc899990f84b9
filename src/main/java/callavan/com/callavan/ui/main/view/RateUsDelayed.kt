/*
 * Suspends for 350 milliseconds, then calls rateUs(), unless cancelled during the wait.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.rateUsDelayed() {
    delay(350L)
    rateUs()
}
