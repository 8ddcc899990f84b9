/*
 * Binds deal categories to item_deal_category tiles, loading each logo and name. The position is
 * stored in the card's tag on each bind. The click listener reads it back and passes the position
 * and category to the listener with OPEN_ITEM. Any failure, such as a non-Int tag or a stale
 * index, is logged instead of crashing.
 */
package callavan.com.callavan.ui.deal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.FontTextView

/**
 * One tile per deal category (logo and name); a click reports the category to the listener.
 */
class DealCategoryAdapter(
    val dealcategories: ArrayList<DealCategory>,
    val adapterClickListener: AdapterClickListener<DealCategory>
) : RecyclerView.Adapter<DealCategoryAdapter.DealCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealCategoryViewHolder {
        // Inflated without a parent, as in DealAdapterNew, so the root's XML layout params are
        // ignored.
        return DealCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_deal_category, null, false)
        )
    }

    override fun onBindViewHolder(holder: DealCategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealcategories.size
    }

    /**
     * Views are looked up by id on each bind rather than held in fields.
     */
    inner class DealCategoryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealcategory = dealcategories[position]
            // null is passed for the second image argument of CommonUtils.loadImage.
            CommonUtils.loadImage(itemView.context, dealcategory.logo, null, itemView.findViewById<ImageView>(R.id.img_category))
            itemView.findViewById<FontTextView>(R.id.txt_category_name).text = dealcategory.name
            // Rewritten on every bind so a recycled card reports its current position.
            itemView.findViewById<CardView>(R.id.cv_item).tag = position
            itemView.findViewById<CardView>(R.id.cv_item).setOnClickListener {
                try {
                    // The tag is cast three times; a non-Int tag throws ClassCastException, which
                    // the catch logs.
                    if (it.tag as Int != -1) {
                        adapterClickListener.clickedInItem(
                            it.tag as Int,
                            dealcategories[it.tag as Int],
                            AdapterActionEnum.OPEN_ITEM
                        )
                    }
                } catch (e: Exception) {
                    // Logging instead of rethrowing keeps a failed click from crashing the list.
                    Log.e("DealCategoryAdapter", "Deal category click handling failed", e)
                }
            }
        }
    }
}
