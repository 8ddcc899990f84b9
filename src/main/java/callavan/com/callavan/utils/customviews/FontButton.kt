/*
 * A button that applies the regular font on construction, replacing any typeface set through XML
 * attributes.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import callavan.com.callavan.R

class FontButton : AppCompatButton {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null,defstyle:Int=androidx.appcompat.R.attr.buttonStyle) : super(context, attributeSet,defstyle) {
        setFont()
    }

    private fun setFont()
    {
        ResourcesCompat.getFont(context, R.font.proxima_nova_regular).apply {
            typeface = this
        }

    }

}
