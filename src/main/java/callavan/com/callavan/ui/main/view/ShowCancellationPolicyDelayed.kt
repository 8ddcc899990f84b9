/*
 * Waits 350 milliseconds in a coroutine, then calls showCancellationPolicy() on the activity.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showCancellationPolicyDelayed() {
    delay(350L)
    showCancellationPolicy()
}
