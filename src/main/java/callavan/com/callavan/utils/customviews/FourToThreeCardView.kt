/*
 * A CardView that measures normally, then keeps the resolved width and replaces the height with
 * three quarters of it, whatever the height spec asked for.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class FourToThreeCardView : CardView {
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

        // Truncation rounds down, so a 401 px width gives 300.75 and a 300 px height; children
        // keep the sizes super measured against the original height spec.
        val measureHeight = (measuredWidth * .75).toInt() //4:3
        setMeasuredDimension(measuredWidth, measureHeight)
    }
}
