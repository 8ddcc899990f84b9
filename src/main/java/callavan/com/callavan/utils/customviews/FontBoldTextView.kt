/*
 * A text view that applies the bold font in its init block, after the superclass has processed its
 * attributes.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

class FontBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setCustomFont()
    }

    private fun setCustomFont() {
        ResourcesCompat.getFont(context, R.font.proxima_nova_bold).apply {
            typeface = this
        }
    }
}
