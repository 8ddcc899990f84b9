/*
 * An ImageView that measures normally, then forces its height to equal the resolved width, so it
 * is always square whatever the height spec or drawable.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : AppCompatImageView {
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
        // A 300 px width gives a 300 × 300 view; the height spec is ignored.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
