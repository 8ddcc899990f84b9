/*
 * Image view whose measured height is always its measured width times 1.33, giving about a
 * three-by-four portrait frame whatever height the parent asked for.
 */
package callavan.com.callavan.utils.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ThreeToFourImageView : AppCompatImageView{

    constructor(context: Context):super(context){

    }
    constructor(context: Context,attrset:AttributeSet?):super(context,attrset){

    }
    constructor(context: Context,attrset:AttributeSet?,defstyle:Int):super(context,attrset,defstyle){

    }

    override fun onMeasure(width:Int ,height:Int){
        super.onMeasure(width,height)
        val w = measuredWidth
        // Example: width 300 gives 399; the product is truncated, so 301 gives 400.
        val h = (w*(1.33)).toInt()
        setMeasuredDimension(w,h)
    }
}
