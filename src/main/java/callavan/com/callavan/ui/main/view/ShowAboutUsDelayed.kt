/*
 * Suspends for 350 milliseconds without blocking the thread, then calls showAboutUs().
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showAboutUsDelayed() {
    delay(350L)
    showAboutUs()
}
