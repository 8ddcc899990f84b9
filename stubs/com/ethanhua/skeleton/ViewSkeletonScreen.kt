// Stand-in for com.ethanhua:skeleton (ViewSkeletonScreen), which no registry here serves.
// Written from the app's calls; it is not the library's code. Uses the served io.supercharge:shimmerlayout.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Puts a shimmering copy of the placeholder layout in the bound view's place in its parent (same
 * index and layout parameters) until hide() puts the view back. show() and hide() may be called
 * more than once.
 */
class ViewSkeletonScreen private constructor(builder: Builder) : SkeletonScreen {

    private val actualView = builder.view
    private val layoutRes = builder.layoutRes
    private val angle = builder.angle
    private val duration = builder.duration
    private var skeletonView: ShimmerLayout? = null

    override fun show() {
        if (skeletonView != null) return
        val parent = actualView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(actualView)
        val shimmer = ShimmerLayout(actualView.context)
        shimmer.setShimmerAngle(angle)
        shimmer.setShimmerAnimationDuration(duration)
        if (layoutRes != 0) {
            LayoutInflater.from(actualView.context).inflate(layoutRes, shimmer, true)
        }
        val params = actualView.layoutParams
        parent.removeViewAt(index)
        if (params != null) parent.addView(shimmer, index, params) else parent.addView(shimmer, index)
        skeletonView = shimmer
        shimmer.startShimmerAnimation()
    }

    override fun hide() {
        val shimmer = skeletonView ?: return
        skeletonView = null
        shimmer.stopShimmerAnimation()
        val parent = shimmer.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(shimmer)
        parent.removeViewAt(index)
        if (actualView.parent == null) {
            parent.addView(actualView, index, shimmer.layoutParams)
        }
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
