// Stand-in for com.nex3z:flowlayout (FlowLayout), which no registry here serves.
// Written from the app's calls (addView, removeAllViews, setRtl, visibility); it is not the library's code.
package com.nex3z.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * A ViewGroup that lays its children left to right (right to left after setRtl(true)) and wraps
 * to a new row when the next child does not fit the width. Child margins are honoured. The
 * optional layout attributes app:childSpacing and app:rowSpacing (dimensions) add gaps between
 * children of a row and between rows.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var rtl = false
    /**
     * This stub reads the child spacing only as a dimension; the library also accepts a setting
     * that spreads each row's children over the row's width, which this stub does not understand.
     */
    private var childSpacing = readDimension(attrs, "childSpacing")
    private var rowSpacing = readDimension(attrs, "rowSpacing")

    fun setRtl(isRtl: Boolean) {
        rtl = isRtl
        requestLayout()
    }

    fun isRtl(): Boolean = rtl

    /**
     * Every row wraps here, and there is no limit on the number of rows; the library can also be
     * set not to wrap at all or to cap the number of rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val maxRowWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        var totalHeight = 0
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val needed = if (rowWidth == 0) w else rowWidth + childSpacing + w
            if (rowWidth > 0 && needed > maxRowWidth) {
                widest = maxOf(widest, rowWidth)
                totalHeight += rowHeight + rowSpacing
                rows++
                rowWidth = w
                rowHeight = h
            } else {
                rowWidth = needed
                rowHeight = maxOf(rowHeight, h)
            }
        }
        if (rowWidth > 0) {
            widest = maxOf(widest, rowWidth)
            totalHeight += rowHeight
            rows++
        } else if (rows > 0) {
            totalHeight -= rowSpacing
        }

        val wantedWidth = widest + paddingLeft + paddingRight
        val wantedHeight = totalHeight + paddingTop + paddingBottom
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(wantedWidth, widthSize)
            else -> wantedWidth
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(wantedHeight, heightSize)
            else -> wantedHeight
        }
        setMeasuredDimension(maxOf(width, suggestedMinimumWidth), maxOf(height, suggestedMinimumHeight))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val innerLeft = paddingLeft
        val innerRight = (r - l) - paddingRight
        val maxRowWidth = innerRight - innerLeft
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + childSpacing + w > maxRowWidth) {
                y += rowHeight + rowSpacing
                x = 0
                rowHeight = 0
            }
            val start = if (x == 0) 0 else x + childSpacing
            val childLeft = if (rtl) innerRight - start - w + lp.leftMargin else innerLeft + start + lp.leftMargin
            val childTop = y + lp.topMargin
            child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
            x = start + w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
        if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    /** Reads an app-namespace dimension given as a resource reference or a literal like "8dp". */
    private fun readDimension(attrs: AttributeSet?, name: String): Int {
        if (attrs == null) return 0
        val ns = "http://schemas.android.com/apk/res-auto"
        val ref = attrs.getAttributeResourceValue(ns, name, 0)
        if (ref != 0) return try { resources.getDimensionPixelSize(ref) } catch (e: Exception) { 0 }
        val raw = attrs.getAttributeValue(ns, name) ?: return 0
        val m = Regex("(-?[0-9.]+)\\s*(dip|dp|px|sp)?").matchEntire(raw.trim()) ?: return 0
        val value = m.groupValues[1].toFloatOrNull() ?: return 0
        val unit = when (m.groupValues[2]) {
            "px" -> TypedValue.COMPLEX_UNIT_PX
            "sp" -> TypedValue.COMPLEX_UNIT_SP
            else -> TypedValue.COMPLEX_UNIT_DIP
        }
        return TypedValue.applyDimension(unit, value, resources.displayMetrics).toInt()
    }
}
