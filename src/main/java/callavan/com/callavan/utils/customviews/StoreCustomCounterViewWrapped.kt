/*
 * A cart quantity control that inflates store_counter_view_wrapped and shows either an add button
 * for zero or a minus/count/plus row for any other value. An XML attribute, if given, sets the
 * starting count and the minimum the minus button respects. initialize() then attaches the
 * listener, the grocery flags and an initial count. Taps run through a grocery check: allowed taps
 * update count, redraw via setCounterView and send countValueChanged with rowpos, while refused
 * taps send showDetails with the unchanged count. Taps before initialize() still change the count,
 * but nothing is notified.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.transition.TransitionManager

import callavan.com.callavan.R
import callavan.com.callavan.utils.Constants

class StoreCustomCounterViewWrapped @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defstyle: Int = 0) : RelativeLayout(context, attrs, defstyle) {

    /**
     * Assigned in initialize(); its rowpos is echoed as the first argument of both callbacks.
     */
    private var customCounterListner: CustomCounterListner? = null
    /**
     * Turns on the grocery check; when off, every product's count can change.
     */
    private var checkforgrocery = false
    private var iscurrentproductisgrocery = false
    /**
     * Lowest value the minus button reaches; only the XML attribute sets it.
     */
    private var minqty = Constants.CART_MIN_QTY
    private var count = Constants.CART_MIN_QTY

    init {
        this.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        RelativeLayout.inflate(context, R.layout.store_counter_view_wrapped, this)
        initViews(attrs)
    }

    /**
     * To initialize the views
     */
    private fun initViews(attrs: AttributeSet?) {

        attrs?.let {

            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.StoreCustomCounterViewWrapped, 0, 0)
            // -1 is the default when the first styleable attribute is missing, and it is replaced
            // below by the cart minimum.
            count = typedArray.getInt(0, -1)
            typedArray.recycle()
            if (count == -1) {
                count = Constants.CART_MIN_QTY
            }
            minqty = count
            setCounterView(minqty)
            customCounterListner?.countValueChanged(customCounterListner?.rowpos!!, count)
        }

        findViewById<FontBoldTextView>(R.id.txt_minus).setOnClickListener {

            // True when the check is off, or when it is on and the product is grocery.
            if (if (checkforgrocery) iscurrentproductisgrocery else true) {
                // Example: with minqty 2, a count of 3 drops to 2 and is reported; at 2 the tap is
                // ignored.
                if (count > minqty) {
                    count -= 1
                    setCounterView(count)
                    customCounterListner?.countValueChanged(customCounterListner?.rowpos!!, count)
                }
            } else {
                customCounterListner?.showDetails(customCounterListner?.rowpos!!, count)
            }
        }

        findViewById<FontBoldTextView>(R.id.txt_plus).setOnClickListener {
            if (if (checkforgrocery) iscurrentproductisgrocery else true) {
                // No upper limit on the count.
                count += 1
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner?.rowpos!!, count)
            } else {
                customCounterListner?.showDetails(customCounterListner?.rowpos!!, count)
            }
        }
        findViewById<LinearLayout>(R.id.llyt_add).setOnClickListener {
            if (if (checkforgrocery) iscurrentproductisgrocery else true) {
                count += 1
                setCounterView(count)
                customCounterListner?.countValueChanged(customCounterListner?.rowpos!!, count)
            } else {
                customCounterListner?.showDetails(customCounterListner?.rowpos!!, count)
            }
        }

    }

    /**
     * we set view based on the count value to handle add button visibility and count view visibility
     */
    fun setCounterView(count: Int) {
        this.count = count
        // Lets rlyt_main animate the show/hide that follows.
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.rlyt_main))
        // At zero the add button stands in for the stepper; at any other value the count row is
        // shown with that number.
        if (count == 0) {
            findViewById<LinearLayout>(R.id.llyt_add).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llyt_count_view).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llyt_add).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llyt_count_view).visibility = View.VISIBLE

            findViewById<FontBoldTextView>(R.id.txt_count).text = count.toString()
        }
    }

    fun initialize(listener: CustomCounterListner, initvalue: Int, checkforgrocery: Boolean, currentproductisgrocery: Boolean) {
        this.customCounterListner = listener
        this.checkforgrocery = checkforgrocery
        this.iscurrentproductisgrocery = currentproductisgrocery
        // The listener is not told about this value, and minqty keeps its XML-derived value.
        setCounterView(initvalue)
    }

    fun getValue(): Int {
        return count
    }
    /**
     * Callback for the custom counter view
     */
    abstract class CustomCounterListner(val rowpos: Int) {
        abstract fun countValueChanged(rowpos: Int, count: Int)
        abstract fun showDetails(rowpos: Int, count: Int)
    }
}
