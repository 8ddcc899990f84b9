// Stand-in for com.github.zhpanvip:bannerviewpager (BaseBannerAdapter), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zhpan.bannerview.utils.BannerUtils

/**
 * The pages of a BannerViewPager. Subclasses name the page layout (getLayoutId), build the holder
 * for the inflated page (createViewHolder) and bind an item to it (bindData). When the banner
 * loops, the adapter repeats the item list many times; positions passed to bindData are indexes
 * in the item list, while a holder's bindingAdapterPosition is the repeated one (map it back with
 * BannerUtils.getRealPosition).
 */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val items = ArrayList<T>()
    internal var canLoop = true

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(parent: ViewGroup, itemView: View?, viewType: Int): BaseViewHolder<T>

    abstract fun bindData(holder: BaseViewHolder<T>?, data: T?, position: Int, pageSize: Int)

    open fun getViewType(position: Int): Int = 0

    fun getData(): List<T> = items

    internal fun setData(data: List<T>?) {
        items.clear()
        if (data != null) items.addAll(data)
        notifyDataSetChanged()
    }

    fun getListSize(): Int = items.size

    internal fun isLooping(): Boolean = canLoop && items.size > 1

    override fun getItemCount(): Int = if (isLooping()) items.size * LOOP_REPEAT else items.size

    override fun getItemViewType(position: Int): Int =
        getViewType(BannerUtils.getRealPosition(position, items.size))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 requires every page to fill it
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return createViewHolder(parent, view, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val real = BannerUtils.getRealPosition(position, items.size)
        bindData(holder, items.getOrNull(real), real, items.size)
    }

    internal companion object {
        /** How many times a looping banner repeats its items; it starts in the middle. */
        const val LOOP_REPEAT = 1000
    }
}
