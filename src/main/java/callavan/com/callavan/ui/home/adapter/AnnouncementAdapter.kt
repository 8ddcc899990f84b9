/*
 * Shows each announcement string as one page of a banner view by writing the text into the message
 * field of the item layout.
 */
package callavan.com.callavan.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import callavan.com.callavan.R
import callavan.com.callavan.utils.customviews.FontTextView

class AnnouncementAdapter(val announcements:List<String>,val adapterClickListener: AdapterClickListener<String>?) : BaseBannerAdapter<String>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_announcement
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): AnnouncementViewHolder {
        // The banner library passes in the view it inflated from getLayoutId, and the !! throws if
        // that view is ever null.
        return AnnouncementViewHolder(itemView!!)
    }

    override fun bindData(
        holder: BaseViewHolder<String>?,
        data: String?,
        position: Int,
        pageSize: Int
    ) {
        // Binding is handed to the holder, and a null holder is skipped.
        holder?.let { holder.bindData(data, position, pageSize) }
    }

    inner class AnnouncementViewHolder(val itemview: View) : BaseViewHolder<String>(itemview){
        override fun bindData(data: String?, position: Int, pageSize: Int) {
            // The holder looks up the text view again on every bind, so a recycled page always
            // shows its current string.
            itemview.findViewById<FontTextView>(R.id.txt_message).text=data

        }
    }}
