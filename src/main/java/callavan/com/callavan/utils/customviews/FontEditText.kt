/*
 * An EditText that sets the bundled regular font as its typeface in init, which runs after the
 * superclass constructor has applied the XML attributes, so this font replaces whatever typeface
 * those attributes chose.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

class FontEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttrs: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defaultStyleAttrs) {

    init {
        setCustomFont()
    }

    private fun setCustomFont() {
        typeface = ResourcesCompat.getFont(context,R.font.proxima_nova_regular)
    }

}
