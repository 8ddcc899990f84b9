/*
 * Reveals a TextView's text from left to right as bold characters in the given colour, in one
 * linear pass of 3000 ms after a 500 ms start offset. The builder holds the full string, each
 * frame shows only the prefix reached so far, and currentindex remembers how far the previous
 * frame got.
 */
package callavan.com.callavan.utils.customviews

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.TextView

class TypingAnimation(val textView:TextView ,text:String,val textcolor:Int):Animation(){

    lateinit var spannablestringbuilder:SpannableStringBuilder
    var currentindex=0
    init {
        currentindex=0
        spannablestringbuilder=SpannableStringBuilder(text)
        interpolator=LinearInterpolator()
        duration=3000
        startOffset=500
    }
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Characters to show now: for a 20-character text at interpolatedTime 0.5 this is 10, and
        // at 1.0 it is the whole text.
        val applychar=(spannablestringbuilder.length*interpolatedTime).toInt()
        if(currentindex<=applychar){
            // Each pass replaces the view's text, so the last prefix in the range is the one left
            // on screen.
            for (i in currentindex.. applychar){
                val sstring=SpannableString(spannablestringbuilder.subSequence(0,i))
                sstring.setSpan(ForegroundColorSpan(textcolor),0,i,0)
                sstring.setSpan(StyleSpan(Typeface.BOLD),0,i,0)
                textView.text=sstring
            }
        }
        currentindex=applychar
    }
}
