/*
 * An ImageView that keeps the width its superclass measured and sets its own height from that
 * width alone, ignoring both the height spec and the drawable's proportions.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FourToThreeImageView : AppCompatImageView {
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
        // Height is 60% of the width
        val measureHeight = (measuredWidth * .60).toInt()
        // For a 1080 px width the height is 648 px; fractions are truncated, so a 333 px width
        // gives 199.8 and a 199 px height.
        setMeasuredDimension(measuredWidth, measureHeight)
    }
}
