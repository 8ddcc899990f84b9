/*
 * A compact counter widget whose plus and add buttons stop at a maximum passed in with the
 * listener. Every click path updates count, redraws through setCounterView and reports it with the
 * listener's main and sub positions, which lets one listener class locate an item in nested lists.
 * The add button is always hidden and the count row always shown.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import callavan.com.callavan.R
import kotlinx.android.synthetic.main.counter_view_height_low.view.*

class CustomCounterViewWithMax : RelativeLayout {
    private var count = 0
    // Unbounded until setCustomCounterListener supplies a maximum.
    private var maxcount=Int.MAX_VALUE
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defstyle: Int = 0) : super(
        context,
        attr,
        defstyle
    ) {
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(getContext(), R.layout.counter_view_height_low, this)
        initViews(attr)
    }

    private fun initViews(attr: AttributeSet?) {
        attr?.let {
            // Reuses the CustomCounterView styleable, reading its first attribute as the starting
            // count with default 0.
            context.obtainStyledAttributes(attr, R.styleable.CustomCounterView, 0, 0).apply {
                count = getInt(0, 0)
                recycle()
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner!!.mainpos,customCounterListner!!.subpos, count)
            }
        }
        // Stops at zero: with count 0, a tap changes nothing and sends no callback.
        txt_minus.setOnClickListener {
            if (count > 0) {
                count--
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner!!.mainpos,customCounterListner!!.subpos, count)
            }
        }
        // With maxcount 3, counts 0, 1 and 2 step up and report, while 3 stays 3 and sends no
        // callback.
        txt_plus.setOnClickListener {
            if (count < maxcount) {
                count++
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner!!.mainpos,customCounterListner!!.subpos, count)
            }
        }
        // Follows the same cap as plus, though setCounterView keeps this button hidden.
        btn_add.setOnClickListener {
            if (count <maxcount) {
                count++
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner!!.mainpos,customCounterListner!!.subpos, count)
            }
        }
    }

    fun getValue(): Int {
        return count
    }
    // Sets the count directly, with no max check and no listener call; both branches show the
    // count row and hide the add button, so zero displays as "0".
    fun setCounterView(value: Int) {
        count = value

        if(count==0)
        {
            btn_add.visibility=View.GONE
            llyt_count_view.visibility=View.VISIBLE
            txt_count.text = count.toString()
        }else{
            btn_add.visibility=View.GONE
            llyt_count_view.visibility=View.VISIBLE
            txt_count.text = count.toString()
        }
    }

    private var customCounterListner: CustomCounterListner? = null

    // Changing the maximum does not clamp the current count, so a count of 5 with a new maximum of
    // 3 stays at 5 until minus brings it down.
    fun setCustomCounterListener(maxvalue:Int,listener: CustomCounterListner) {
        maxcount=maxvalue
        customCounterListner = listener
    }

    // Both positions are fixed at construction and passed back on every change.
    abstract class CustomCounterListner(val mainpos: Int,val subpos: Int) {
        abstract  fun countValueChanged(mainpos: Int,subpos: Int, count: Int)
    }
}
