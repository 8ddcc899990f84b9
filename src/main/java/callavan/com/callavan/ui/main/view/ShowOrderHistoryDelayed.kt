/*
 * Suspends for 350 milliseconds, then calls showOrderHistory(), unless cancelled during the wait.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showOrderHistoryDelayed() {
    delay(350L)
    showOrderHistory()
}
