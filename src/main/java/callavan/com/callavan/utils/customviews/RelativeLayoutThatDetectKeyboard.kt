package callavan.com.callavan.utils.customviews

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Display
import android.view.View
import android.widget.RelativeLayout

class RelativeLayoutThatDetectKeyboard : RelativeLayout {

    /**
     * Custom interface to listen for software keyboard events, including
     * when it is shown and hidden.
     */
    var listner: MyKeyboardListener? = null

    interface MyKeyboardListener {
        fun softKeyboardStatus(isshowing: Boolean)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, atts: AttributeSet?, defstyle: Int) : super(
        context,
        atts,
        defstyle
    ) {
    }

    /**
     * Reports to the listener whether the software keyboard seems to be shown,
     * judged by how much of the screen the proposed height leaves uncovered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val proposedheight = View.MeasureSpec.getSize(heightMeasureSpec)
        // Requires an Activity context; any other context throws ClassCastException here.
        val activity = context as Activity
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The top of the visible frame is taken as the status bar height.
        val statusBarHeight = rect.top
        @Suppress("DEPRECATION")
        val display: Display = activity.windowManager.defaultDisplay
        val outPoint = Point()

        display.getSize(outPoint)



        val screenHeight = outPoint.y - statusBarHeight
        // Example: screen 1920, status bar 72, proposed 1000 gives diff 848, reported as showing.
        val diff = screenHeight - proposedheight



        if (listner != null) {
            if (listner != null) {
                // Called on every measure pass, so the same status may repeat; a diff above 128
                // counts as showing.
                listner!!.softKeyboardStatus(diff > 128)
            }
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
