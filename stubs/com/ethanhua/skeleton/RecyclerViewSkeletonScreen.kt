// Stand-in for com.ethanhua:skeleton (RecyclerViewSkeletonScreen), which no registry here serves.
// Written from the app's calls; it is not the library's code. Uses the served io.supercharge:shimmerlayout.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Gives the bound RecyclerView an adapter of [ITEM_COUNT] shimmering placeholder rows until
 * hide(), which puts back the adapter the list had when bound, unless the app has set another
 * adapter meanwhile.
 */
class RecyclerViewSkeletonScreen private constructor(builder: Builder) : SkeletonScreen {

    private val recyclerView = builder.recyclerView
    private val originalAdapter: RecyclerView.Adapter<*>? = builder.recyclerView.adapter
    private val skeletonAdapter = SkeletonAdapter(builder.layoutRes, builder.angle, builder.duration)

    override fun show() {
        if (recyclerView.adapter !== skeletonAdapter) {
            recyclerView.adapter = skeletonAdapter
        }
    }

    override fun hide() {
        if (recyclerView.adapter === skeletonAdapter) {
            recyclerView.adapter = originalAdapter
        }
    }

    private class SkeletonAdapter(
        private val layoutRes: Int,
        private val angle: Int,
        private val duration: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = ITEM_COUNT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val shimmer = ShimmerLayout(parent.context)
            shimmer.setShimmerAngle(angle)
            shimmer.setShimmerAnimationDuration(duration)
            var params: ViewGroup.LayoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (layoutRes != 0) {
                val row = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                row.layoutParams?.let { params = RecyclerView.LayoutParams(it) }
                shimmer.addView(row)
            }
            shimmer.layoutParams = params
            return object : RecyclerView.ViewHolder(shimmer) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ShimmerLayout).startShimmerAnimation()
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            (holder.itemView as ShimmerLayout).stopShimmerAnimation()
        }
    }

    /**
     * This builder offers only load, angle and duration. The library's builder also takes the
     * adapter to put back on hide(), the row count, the colour and whether to shimmer at all.
     */
    class Builder(internal val recyclerView: RecyclerView) {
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

        fun show(): RecyclerViewSkeletonScreen {
            val screen = RecyclerViewSkeletonScreen(this)
            screen.show()
            return screen
        }
    }

    private companion object {
        const val ITEM_COUNT = 10
    }
}
