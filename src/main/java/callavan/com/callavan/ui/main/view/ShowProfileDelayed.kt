/*
 * Suspends for 350 milliseconds without blocking the thread, then calls showProfile().
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showProfileDelayed() {
    delay(350L)
    showProfile()
}
