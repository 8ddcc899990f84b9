/*
 * Waits 350 milliseconds in a coroutine, then calls showLanguageOption() on the activity.
 */
package callavan.com.callavan.ui.main.view

import kotlinx.coroutines.delay

private suspend fun MainActivity.showLanguageOptionDelayed() {
    delay(350L)
    showLanguageOption()
}
