/*
 * Shows store categories as icon and name cards in a RecyclerView and sends the tapped category,
 * its position and OPEN_ITEM to the click listener. The adapter holds only the list it was given,
 * and callers must notify it when that list changes. Rows are inflated once per holder and filled
 * again on each bind, so everything set in bind has to be set for every item to avoid stale
 * content in recycled rows.
 */
package callavan.com.callavan.ui.store.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.SquareImageView

class StoreCategoryAdapter(
    val storecategories: ArrayList<StoreCategory>,
    val adapterClickListener: AdapterClickListener<StoreCategory>)
    : RecyclerView.Adapter<StoreCategoryAdapter.StoreCategoryViewHolder>() {
    /**
     * The itemview kept here is the same view as the base class's itemView, so the bind code can
     * use either name.
     */
    inner class StoreCategoryViewHolder(val itemview: View)
        : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val storecategory = storecategories[position]
            // Center-crops the icon into a SquareImageView, with no placeholder.
            CommonUtils.loadImageCenterCrop(itemview.context, storecategory.icon, null, itemview.findViewById<SquareImageView>(R.id.img_store_category))
            // The name is set on every bind, so a recycled card never keeps the previous
            // category's text.
            itemview.findViewById<FontBoldTextView>(R.id.txt_store_category).text = storecategory.name
            itemView.findViewById<CardView>(R.id.cv_store_category).setOnClickListener {
                // The position is read at tap time, so it stays right after items are inserted or
                // moved. NO_POSITION means the holder has no current item, and the tap is skipped.
                val pos =bindingAdapterPosition
                if(pos!= RecyclerView.NO_POSITION){
                    adapterClickListener.clickedInItem(pos, storecategories[pos], AdapterActionEnum.OPEN_ITEM)
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): StoreCategoryViewHolder {
        // The view is inflated with no parent, because RecyclerView adds the row to the list
        // itself.
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_store_category,null,false)
        return StoreCategoryViewHolder(itemview = itemview)
    }
    override fun onBindViewHolder(holder: StoreCategoryViewHolder, position: Int) {
        holder.bind(position)
    }
    override fun getItemCount(): Int {
        return storecategories.size
    }
}
