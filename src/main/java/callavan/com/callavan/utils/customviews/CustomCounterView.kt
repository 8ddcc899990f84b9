/*
 * A counter widget that shows an add button at zero and a minus, count and plus row otherwise.
 * Clicks change the private count, redraw through setCounterView and report the new value with the
 * listener's row position, so one listener type can serve many list rows. The count can be set
 * from the styleable attribute, from setCounterView or read back with getValue.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.transition.TransitionManager
import callavan.com.callavan.R
import kotlinx.android.synthetic.main.counter_view.view.*

class CustomCounterView : RelativeLayout {
    // Never goes below zero through the buttons; setCounterView can still store any value.
    private var count = 0

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defstyle: Int = 0) : super(
        context,
        attr,
        defstyle
    ) {
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflates into this view so the synthetic view references used below resolve; initViews
        // must run after this.
        inflate(getContext(), R.layout.counter_view, this)
        initViews(attr)
    }

    private fun initViews(attr: AttributeSet?) {
        attr?.let {
            // Index 0 is the first attribute of the CustomCounterView styleable and defaults to 0;
            // recycle comes before setCounterView because only the int is needed.
            context.obtainStyledAttributes(attr, R.styleable.CustomCounterView, 0, 0).apply {
                count = getInt(0, 0)
                recycle()
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner!!.rowpos, count)
            }
        }
        // Minus does nothing at zero, so 1 becomes 0 and brings the add button back, while 0 stays
        // 0 with no callback.
        txt_minus.setOnClickListener {
            if (count > 0) {
                count--
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner!!.rowpos, count)
            }
        }
        // No upper limit here, unlike the max variant.
        txt_plus.setOnClickListener {
            count++
            setCounterView(count)
            customCounterListner?.countValueChanged(customCounterListner!!.rowpos, count)
        }
        // The add button is visible only at zero, so a tap takes the count from 0 to 1 and swaps
        // to the count row.
        btn_add.setOnClickListener {
            count++
            setCounterView(count)
            customCounterListner?.countValueChanged(customCounterListner!!.rowpos, count)
        }
    }

    fun getValue(): Int {
        return count
    }

    // Updates the display without calling the listener, so callers setting a value
    // programmatically are not echoed back.
    fun setCounterView(value: Int) {
        count = value
        // Animates the visibility swap below within rlyt_main.
        TransitionManager.beginDelayedTransition(rlyt_main)
        if (count == 0) {
            btn_add.visibility = View.VISIBLE
            llyt_count_view.visibility = View.GONE
        } else {
            btn_add.visibility = View.GONE
            llyt_count_view.visibility = View.VISIBLE
            txt_count.text = count.toString()
        }
    }

    // Holds a single listener; each setCustomCounterListener call replaces the previous one.
    private var customCounterListner: CustomCounterListner? = null

    fun setCustomCounterListener(listener: CustomCounterListner) {
        customCounterListner = listener
    }

    abstract class CustomCounterListner(val rowpos: Int) {
        abstract fun countValueChanged(rowpos: Int, count: Int)
    }
}
