/*
 * Shows DealCategory entries as a single-choice filter list in a RecyclerView, each row inflated
 * from item_filter and drawn in its txt_item text view. The current choice is kept in
 * selectedDealCategory and matched by id, so the highlighted row need not be the same object as
 * the list entry. A tap only reports the row's position and entry to adapterClickListener with
 * OPEN_ITEM. The highlight moves only after the caller passes the new choice to userSelected,
 * which redraws every row.
 */
package callavan.com.callavan.ui.dealfilter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontTextView

class DealCategoryFilterAdapter(
    val dealcategories: ArrayList<DealCategory>,
    var selectedDealCategory: DealCategory?,
    val adapterClickListener: AdapterClickListener<DealCategory>
) :
    RecyclerView.Adapter<DealCategoryFilterAdapter.DealCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealCategoryViewHolder {
        return DealCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, null, false)
        )
    }

    override fun onBindViewHolder(holder: DealCategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealcategories.size
    }

    inner class DealCategoryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealcategory = dealcategories[position]
            itemView.findViewById<FontTextView>(R.id.txt_item).text = dealcategory.name
            // The click handler reads its index back from this tag, so a recycled view always
            // reports the position it was last bound to.
            itemView.findViewById<FontTextView>(R.id.txt_item).tag = position
            // Every branch sets both background and text color because row views are reused. For
            // example, with a selected id of 3 and entries with ids 1, 3 and 5, only the middle
            // row gets app_8_crnr_darker_grey with text_dark_blue, and the other two are reset to
            // white with dark grey.
            if (selectedDealCategory != null) {
                if (selectedDealCategory!!.id == dealcategory.id) {
                    itemView.findViewById<FontTextView>(R.id.txt_item).setBackgroundResource(R.drawable.app_8_crnr_darker_grey)
                    itemView.findViewById<FontTextView>(R.id.txt_item).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.text_dark_blue
                        )
                    )
                } else {
                    itemView.findViewById<FontTextView>(R.id.txt_item).setBackgroundResource(R.drawable.white_8_crnr_darker_grey)
                    itemView.findViewById<FontTextView>(R.id.txt_item).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.text_dark_grey
                        )
                    )
                }
            } else {
                itemView.findViewById<FontTextView>(R.id.txt_item).setBackgroundResource(R.drawable.white_8_crnr_darker_grey)
                itemView.findViewById<FontTextView>(R.id.txt_item).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_dark_grey
                    )
                )
            }
            itemView.findViewById<FontTextView>(R.id.txt_item).setOnClickListener {
                // Any exception from the casts, the list lookup or the listener is caught and
                // dropped, so such a click has no effect.
                try {
                    if (it.tag as Int != -1) {
                        adapterClickListener.clickedInItem(
                            it.tag as Int,
                            dealcategories[it.tag as Int],
                            AdapterActionEnum.OPEN_ITEM
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Replaces the selection, or clears it when given null, then rebinds all rows because both the
     * old and the new highlighted row may need restyling.
     */
    fun userSelected(dealcategory: DealCategory?) {
        selectedDealCategory = dealcategory
        notifyDataSetChanged()
    }


}
