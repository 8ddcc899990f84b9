/*
 * Suspends for 350 milliseconds, then calls signOut(); cancellation during the delay skips it.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.signOutDelayed() {
    delay(350L)
    signOut()
}
