/*
 * A TextView that sets the bundled thin font as its typeface once the superclass constructor has
 * applied the XML attributes, so this font replaces any typeface those attributes chose.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

class FontThinTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyleAttrs: Int = 0
) : AppCompatTextView(context, attrs, defaultStyleAttrs) {

    init {
        setCustomFont()
    }

    private fun setCustomFont() {
        typeface = ResourcesCompat.getFont(context,R.font.proxima_nova_thin)
    }

}
