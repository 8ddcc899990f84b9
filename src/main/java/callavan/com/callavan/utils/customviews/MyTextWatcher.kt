/*
 * A debouncing TextWatcher: each edit cancels the pending job and launches a main-thread coroutine
 * that waits 350 ms, so a subclass's textChanged fires only once typing pauses that long.
 */
package callavan.com.callavan.utils.customviews

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class MyTextWatcher : TextWatcher {
    /**
     * Latest scheduled callback, the only state carried between afterTextChanged calls.
     */
    var job: Job? = null

    abstract fun textChanged(data: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {

        job?.cancel()

        job = CoroutineScope(Dispatchers.Main).launch {
            delay(
                350
            )
            // The Editable is read after the delay, so the text is its content at that moment.
            textChanged(s.toString())
        }

    }


}
