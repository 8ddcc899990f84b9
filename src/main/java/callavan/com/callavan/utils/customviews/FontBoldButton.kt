/*
 * A button that applies the bold font on construction, replacing any typeface its XML attributes
 * set.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

class FontBoldButton : AppCompatButton {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null,defstyleattribute:Int=0) : super(context, attributeSet,defstyleattribute) {
        setFont()
    }

    private fun setFont()
    {
        ResourcesCompat.getFont(context, R.font.proxima_nova_bold).apply {
            typeface = this
        }

    }

}
