/*
 * Suspends for 350 milliseconds without blocking the thread, then calls callUs().
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.callUsDelayed() {
    delay(350L)
    callUs()
}
