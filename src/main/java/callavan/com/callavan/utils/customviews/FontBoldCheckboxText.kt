/*
 * A checkbox that switches to the bold font once the superclass constructor has applied its
 * attributes.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

class FontBoldCheckboxText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defaultStyleAttrs: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defaultStyleAttrs) {
    init {
        setCustomFont()
    }

    private fun setCustomFont() {
        ResourcesCompat.getFont(context, R.font.proxima_nova_bold).apply {
            typeface = this
        }
    }
}
