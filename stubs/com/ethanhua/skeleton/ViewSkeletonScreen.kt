// Stand-in for com.ethanhua:skeleton (ViewSkeletonScreen), which no registry here serves.
// Written from the app's calls; it is not the library's code. Uses the served io.supercharge:shimmerlayout.
package com.ethanhua.skeleton

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Puts a shimmering copy of the placeholder layout in the bound view's place in its parent (same
 * index and layout parameters) until hide(). Meanwhile the view stays in the tree, hidden in a
 * holder that is gone, so the app can look it and the views inside it up and set their visibility;
 * hide() puts it back in its place with the visibility the app last gave it. show() and hide() may
 * be called more than once, and a screen bound again to a view under a placeholder takes it over.
 */
class ViewSkeletonScreen private constructor(builder: Builder) : SkeletonScreen {

    private val actualView = builder.view
    private val layoutRes = builder.layoutRes
    private val angle = builder.angle
    private val duration = builder.duration

    /** Holds the bound view out of sight while [shimmer] stands in its place ([params]: the view's own). */
    private class Holder(
        context: Context,
        val shimmer: ShimmerLayout,
        val params: ViewGroup.LayoutParams?
    ) : FrameLayout(context)

    override fun show() {
        if (actualView.parent is Holder) return
        val parent = actualView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(actualView)
        val shimmer = ShimmerLayout(actualView.context)
        shimmer.setShimmerAngle(angle)
        shimmer.setShimmerAnimationDuration(duration)
        if (layoutRes != 0) {
            LayoutInflater.from(actualView.context).inflate(layoutRes, shimmer, true)
        }
        val params = actualView.layoutParams
        val holder = Holder(actualView.context, shimmer, params)
        holder.visibility = View.GONE
        parent.removeViewAt(index)
        holder.addView(actualView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        if (params != null) parent.addView(shimmer, index, params) else parent.addView(shimmer, index)
        parent.addView(holder, index + 1, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        shimmer.startShimmerAnimation()
    }

    override fun hide() {
        val holder = actualView.parent as? Holder ?: return
        val parent = holder.parent as? ViewGroup ?: return
        holder.shimmer.stopShimmerAnimation()
        val index = parent.indexOfChild(holder.shimmer).let { if (it < 0) parent.indexOfChild(holder) else it }
        parent.removeView(holder.shimmer)
        parent.removeView(holder)
        holder.removeView(actualView)
        if (holder.params != null) parent.addView(actualView, index, holder.params) else parent.addView(actualView, index)
    }

    class Builder(internal val view: View) {
        internal var layoutRes = 0
        internal var angle = 20
        internal var duration = 1000

        fun load(@LayoutRes skeletonLayoutResID: Int): Builder {
            layoutRes = skeletonLayoutResID
            return this
        }

        fun angle(shimmerAngle: Int): Builder {
            angle = shimmerAngle
            return this
        }

        fun duration(shimmerDuration: Int): Builder {
            duration = shimmerDuration
            return this
        }

        fun show(): ViewSkeletonScreen {
            val screen = ViewSkeletonScreen(this)
            screen.show()
            return screen
        }
    }
}
