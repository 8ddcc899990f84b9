/*
 * Waits 350 milliseconds in a coroutine, then calls signIn() on the activity.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.signInDelayed() {
    delay(350L)
    signIn()
}
