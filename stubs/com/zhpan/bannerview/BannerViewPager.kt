// Stand-in for com.github.zhpanvip:bannerviewpager (BannerViewPager), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.zhpan.bannerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.utils.BannerUtils

/**
 * A banner: a ViewPager2 paging through the adapter's items, with a row of dots at the bottom
 * showing the current page. Configure it with the chained setters, then call create(items).
 * With auto-play on, it moves to the next page every interval milliseconds (the move takes
 * scrollDuration milliseconds); with looping on, it goes on past the last item to the first.
 * Auto-play pauses while the banner is touched, detached, or its lifecycle is paused, and stops
 * for good when that lifecycle is destroyed.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    private val viewPager = ViewPager2(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var autoPlay = false
    private var interval = 3000
    private var scrollDuration = 0
    private var canLoop = true
    private var lifecycle: Lifecycle? = null
    private var playing = false
    private var pausedByOwner = false
    private var dragAnimator: ValueAnimator? = null
    private val loopHandler = Handler(Looper.getMainLooper())
    private val density = resources.displayMetrics.density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val nextPage = object : Runnable {
        override fun run() {
            if (!playing) return
            showNextPage()
            loopHandler.postDelayed(this, interval.toLong())
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                invalidate()
            }
        })
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        if (!autoPlay) stopLoop()
        return this
    }

    fun setInterval(interval: Int): BannerViewPager<T> {
        this.interval = maxOf(1, interval)
        return this
    }

    fun setScrollDuration(scrollDuration: Int): BannerViewPager<T> {
        this.scrollDuration = maxOf(0, scrollDuration)
        return this
    }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> {
        this.canLoop = canLoop
        bannerAdapter?.canLoop = canLoop
        return this
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        bannerAdapter = adapter
        adapter.canLoop = canLoop
        return this
    }

    fun getAdapter(): BaseBannerAdapter<T>? = bannerAdapter

    /** Shows [data] through the adapter given to setAdapter and starts auto-play if it is on. */
    fun create(data: List<T>?) {
        val adapter = bannerAdapter ?: throw NullPointerException("You must set adapter for BannerViewPager")
        stopLoop()
        adapter.setData(data)
        viewPager.adapter = adapter
        val size = adapter.getListSize()
        val start = if (adapter.isLooping()) {
            val middle = adapter.itemCount / 2
            middle - BannerUtils.getRealPosition(middle, size)
        } else 0
        viewPager.setCurrentItem(start, false)
        invalidate()
        startLoop()
    }

    fun getData(): List<T> = bannerAdapter?.getData() ?: emptyList()

    /** The index in the item list of the page on show. */
    fun getCurrentItem(): Int =
        BannerUtils.getRealPosition(viewPager.currentItem, bannerAdapter?.getListSize() ?: 0)

    fun startLoop() {
        if (playing || !autoPlay || pausedByOwner) return
        if ((bannerAdapter?.getListSize() ?: 0) <= 1) return
        playing = true
        loopHandler.postDelayed(nextPage, interval.toLong())
    }

    fun stopLoop() {
        playing = false
        loopHandler.removeCallbacks(nextPage)
    }

    private fun showNextPage() {
        val adapter = bannerAdapter ?: return
        val count = adapter.itemCount
        if (count <= 1) return
        val current = viewPager.currentItem
        if (!adapter.isLooping() && current >= count - 1) {
            viewPager.setCurrentItem(0, true)
            return
        }
        val target = if (current + 1 < count) current + 1 else 0
        if (target == 0 || scrollDuration == 0 || viewPager.width == 0 || !smoothScrollTo(target)) {
            viewPager.setCurrentItem(target, true)
        }
    }

    /** Moves one page on by a fake drag lasting scrollDuration ms; false if it cannot start. */
    private fun smoothScrollTo(target: Int): Boolean {
        dragAnimator?.cancel()
        if (viewPager.isFakeDragging || !viewPager.beginFakeDrag()) return false
        val distance = viewPager.width.toFloat()
        var dragged = 0f
        val animator = ValueAnimator.ofFloat(0f, distance)
        animator.duration = scrollDuration.toLong()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            if (viewPager.isFakeDragging) viewPager.fakeDragBy(-(value - dragged))
            dragged = value
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                if (viewPager.currentItem != target && viewPager.adapter != null &&
                    target < (viewPager.adapter?.itemCount ?: 0)) {
                    viewPager.setCurrentItem(target, false)
                }
            }
        })
        dragAnimator = animator
        animator.start()
        return true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                pausedByOwner = false
                startLoop()
            }
            Lifecycle.Event.ON_PAUSE -> {
                pausedByOwner = true
                stopLoop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                stopLoop()
                dragAnimator?.cancel()
                source.lifecycle.removeObserver(this)
                if (lifecycle === source.lifecycle) lifecycle = null
            }
            else -> Unit
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stopLoop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        dragAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) startLoop() else stopLoop()
    }

    /** Draws the page indicator: one dot per item, the current one wider and opaque. */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val size = bannerAdapter?.getListSize() ?: 0
        if (size <= 1) return
        val current = getCurrentItem()
        val radius = 3 * density
        val gap = 6 * density
        val selectedWidth = 14 * density
        val total = (size - 1) * (2 * radius + gap) + selectedWidth
        var x = (width - total) / 2f
        val cy = height - 10 * density
        for (i in 0 until size) {
            if (i == current) {
                dotPaint.color = Color.WHITE
                canvas.drawRoundRect(x, cy - radius, x + selectedWidth, cy + radius, radius, radius, dotPaint)
                x += selectedWidth + gap
            } else {
                dotPaint.color = Color.argb(0x99, 0xFF, 0xFF, 0xFF)
                canvas.drawCircle(x + radius, cy, radius, dotPaint)
                x += 2 * radius + gap
            }
        }
    }
}
