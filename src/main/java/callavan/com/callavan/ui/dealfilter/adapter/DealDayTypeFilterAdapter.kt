/*
 * Renders DealDayType entries as a tappable filter list in which at most one row is highlighted.
 * The highlighted row is the one whose id equals selecteddealdaytype's id. Each bound row stores
 * its position in the text view's tag. A click turns that tag back into an index into dealdaytypes
 * and hands the index and entry to adapterClickListener as OPEN_ITEM. Selection state changes only
 * through userSelected, which refreshes the whole list.
 */
package callavan.com.callavan.ui.dealfilter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealDayType
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontTextView

class DealDayTypeFilterAdapter(
    val dealdaytypes: ArrayList<DealDayType>,
    var selecteddealdaytype: DealDayType?,
    val adapterClickListener: AdapterClickListener<DealDayType>
) :
    RecyclerView.Adapter<DealDayTypeFilterAdapter.DealDayTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealDayTypeViewHolder {
        return DealDayTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, null, false)
        )
    }

    override fun onBindViewHolder(holder: DealDayTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealdaytypes.size
    }

    inner class DealDayTypeViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealdaytype = dealdaytypes[position]
            itemView.findViewById<FontTextView>(R.id.txt_item).text = dealdaytype.name
            // The tag carries the bound position to the click lambda, which indexes dealdaytypes
            // with it.
            itemView.findViewById<FontTextView>(R.id.txt_item).tag = position
            // Styles are applied on every bind, not just for the match, so a reused view that was
            // highlighted before is reset. If the selected id is 2 and the list holds ids 1 and 2,
            // row 0 becomes white with dark grey text and row 1 becomes app_8_crnr_darker_grey
            // with text_dark_blue.
            if (selecteddealdaytype != null) {
                if (selecteddealdaytype!!.id == dealdaytype.id) {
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
                // The listener fires only when the tag is not -1. A failed cast, an out-of-range
                // index or an exception from the listener is swallowed here.
                try {
                    if (it.tag as Int != -1) {
                        adapterClickListener.clickedInItem(
                            it.tag as Int,
                            dealdaytypes[it.tag as Int],
                            AdapterActionEnum.OPEN_ITEM
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Stores the new day type and calls notifyDataSetChanged so that the highlight is recomputed
     * for every visible row.
     */
    fun userSelected(dealDayType: DealDayType?) {
        selecteddealdaytype = dealDayType
        notifyDataSetChanged()
    }

}
