/*
 * A debouncing TextWatcher that also carries two fixed indices, handing both back with the text
 * after edits pause for 350 ms.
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
 * Both indices are fixed at construction, so one instance serves a single field and must not be
 * reused for another.
 */
abstract class MyTextWatcherWith2Pos(val mainpos: Int, val subpos: Int) : TextWatcher {
    var job: Job? = null

    abstract fun textChanged(data: String, mainpos: Int, subpos: Int)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Exceptions from cancelling or launching are swallowed here; ones thrown by textChanged
        // occur later inside the coroutine, outside this try.
        try {
            job?.cancel()

            job = CoroutineScope(Dispatchers.Main).launch {
                delay(
                    350
                )
                textChanged(s.toString(), mainpos, subpos)
            }
        } catch (e: Exception) {
        }
    }

}
