/*
 * A RelativeLayout that measures normally, then keeps the resolved width and replaces the height
 * with three quarters of it, whatever the height spec asked for.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class FourToThreeRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrset: AttributeSet?) : super(context, attrset) {}
    constructor(context: Context, attrset: AttributeSet?, defstyle: Int) : super(
        context,
        attrset,
        defstyle
    ) {
    }

    override fun onMeasure(width: Int, height: Int) {
        super.onMeasure(width, height)

        // A 1080 px width yields 810 px; children are not re-measured, so their sizes still
        // reflect the original height spec.
        val measureHeight = (measuredWidth * .75).toInt() //4:3
        setMeasuredDimension(measuredWidth, measureHeight)
    }
}
