// Stand-in for com.tbuonomo:dotsindicator (DotsIndicator); the served 4.2 has no attachTo(ViewPager2).
// Written from the app's calls; it is not the library's code.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of the attached ViewPager2; the dot of the current page is wider and
 * drawn in the selected colour. Tapping a dot shows its page. The row follows page changes and
 * changes of the pager's adapter. Optional layout attributes (app namespace): dotsColor,
 * selectedDotColor (colours), dotsSize, dotsSpacing (dimensions).
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotsColor = readColor(attrs, "dotsColor", Color.LTGRAY)
    private val selectedDotColor = readColor(attrs, "selectedDotColor", themePrimary())
    private val dotsSize = readDimension(attrs, "dotsSize", (8 * density).toInt())
    private val dotsSpacing = readDimension(attrs, "dotsSpacing", (4 * density).toInt())
    private var pager: ViewPager2? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Only a page selection refreshes the row, so the wide dot jumps to its new place in one step;
     * the library's indicator changes the dots gradually as the pager is swiped.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            refreshDots()
        }
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachTo(viewPager2: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(pageCallback)
        observedAdapter = viewPager2.adapter
        observedAdapter?.registerAdapterDataObserver(adapterObserver)
        refreshDots()
    }

    private fun refreshDots() {
        val viewPager = pager ?: return
        if (viewPager.adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
            observedAdapter = viewPager.adapter
            observedAdapter?.registerAdapterDataObserver(adapterObserver)
        }
        val count = viewPager.adapter?.itemCount ?: 0
        while (childCount > count) removeViewAt(childCount - 1)
        while (childCount < count) {
            val index = childCount
            val dot = View(context)
            dot.setOnClickListener { pager?.setCurrentItem(index, true) }
            addView(dot)
        }
        val current = viewPager.currentItem
        for (i in 0 until count) {
            val dot = getChildAt(i)
            val selected = i == current
            // The selected dot's width is fixed at twice the dot size, and each dot's corner
            // radius is fixed at half the dot size; in the library, both are layout attributes.
            val params = LayoutParams(if (selected) dotsSize * 2 else dotsSize, dotsSize)
            params.setMargins(dotsSpacing, 0, dotsSpacing, 0)
            dot.layoutParams = params
            dot.background = GradientDrawable().apply {
                cornerRadius = dotsSize / 2f
                setColor(if (selected) selectedDotColor else dotsColor)
            }
            dot.isSelected = selected
        }
    }

    private fun themePrimary(): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data
        }
        return Color.DKGRAY
    }

    private fun readColor(attrs: AttributeSet?, name: String, default: Int): Int {
        if (attrs == null) return default
        val ref = attrs.getAttributeResourceValue(NS, name, 0)
        if (ref != 0) return try { context.getColor(ref) } catch (e: Exception) { default }
        val raw = attrs.getAttributeValue(NS, name) ?: return default
        return try { Color.parseColor(raw) } catch (e: Exception) { default }
    }

    private fun readDimension(attrs: AttributeSet?, name: String, default: Int): Int {
        if (attrs == null) return default
        val ref = attrs.getAttributeResourceValue(NS, name, 0)
        if (ref != 0) return try { resources.getDimensionPixelSize(ref) } catch (e: Exception) { default }
        val raw = attrs.getAttributeValue(NS, name) ?: return default
        val m = Regex("(-?[0-9.]+)\\s*(dip|dp|px|sp)?").matchEntire(raw.trim()) ?: return default
        val value = m.groupValues[1].toFloatOrNull() ?: return default
        val unit = when (m.groupValues[2]) {
            "px" -> TypedValue.COMPLEX_UNIT_PX
            "sp" -> TypedValue.COMPLEX_UNIT_SP
            else -> TypedValue.COMPLEX_UNIT_DIP
        }
        return TypedValue.applyDimension(unit, value, resources.displayMetrics).toInt()
    }

    private companion object {
        const val NS = "http://schemas.android.com/apk/res-auto"
    }
}
