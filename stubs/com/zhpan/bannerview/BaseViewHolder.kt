// Stand-in for com.github.zhpanvip:bannerviewpager (BaseViewHolder), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page's view holder; subclasses fill the page in bindData. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** [position] is the index in the banner's item list, [pageSize] that list's size. */
    abstract fun bindData(data: T?, position: Int, pageSize: Int)
}
