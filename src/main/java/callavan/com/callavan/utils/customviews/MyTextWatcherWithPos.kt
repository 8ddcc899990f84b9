/*
 * A debouncing TextWatcher bound to one index: each edit cancels the pending job and schedules
 * textChanged with the text and that index after 350 ms without further edits.
 */
package callavan.com.callavan.utils.customviews

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The index is fixed at construction and passed back unchanged with every callback.
 */
abstract class MyTextWatcherWithPos(val pos: Int) : TextWatcher {
    var job: Job? = null

    abstract fun textChanged(data: String, pos: Int)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {

        // Cancelling first drops the pending call whenever another edit arrives within 350 ms.
        job?.cancel()

        job = CoroutineScope(Dispatchers.Main).launch {
            delay(
                350
            )
            textChanged(s.toString(), pos)
        }

    }


}
