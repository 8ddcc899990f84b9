/*
 * A CardView that measures normally, then forces its height to equal the resolved width, making it
 * square regardless of the height spec.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareCardView : CardView {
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
        // Children keep the sizes super measured against the original height spec; they are not
        // re-measured.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
