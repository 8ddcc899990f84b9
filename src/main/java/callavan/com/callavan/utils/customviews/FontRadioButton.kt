package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

/**
 * The defaults match the platform radio button constructor, so the button drawable is kept when
 * inflated without a style.
 */
class FontRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defaultStyleAttrs: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defaultStyleAttrs) {
    init {
        setCustomFont()
    }

    private fun setCustomFont() {
        ResourcesCompat.getFont(context, R.font.proxima_nova_regular).apply {
            typeface = this
        }
    }
}
