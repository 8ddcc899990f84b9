/*
 * Lists DealMode values as filter options in a RecyclerView, marking the chosen mode with a darker
 * background and blue text. The chosen mode is held in selecteddealmode and compared by id during
 * each bind. Tapping a row does not change the selection. It sends the row index and its DealMode
 * to adapterClickListener with OPEN_ITEM, and the owner is expected to call userSelected to move
 * the highlight.
 */
package callavan.com.callavan.ui.dealfilter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontTextView

class DealModeFilterAdapter(
    val dealmodes: ArrayList<DealMode>,
    var selecteddealmode: DealMode?,
    val adapterClickListener: AdapterClickListener<DealMode>
) :
    RecyclerView.Adapter<DealModeFilterAdapter.DealModeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealModeViewHolder {
        return DealModeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, null, false)
        )
    }

    override fun onBindViewHolder(holder: DealModeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealmodes.size
    }

    inner class DealModeViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealmode = dealmodes[position]
            itemView.findViewById<FontTextView>(R.id.txt_item).text = dealmode.name
            // The position is stored on the view so that the click handler can look up dealmodes
            // by the index from the latest bind.
            itemView.findViewById<FontTextView>(R.id.txt_item).tag = position
            // The unselected style is written explicitly in both fallback branches because the
            // holder may have shown a selected mode earlier. With selected id 7, only the row
            // whose mode id is 7 gets app_8_crnr_darker_grey and text_dark_blue.
            if (selecteddealmode != null) {
                if (selecteddealmode!!.id == dealmode.id) {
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
                // Exceptions raised while reading the tag, indexing dealmodes or calling the
                // listener are caught and ignored, so the tap is silently dropped.
                try {
                    if (it.tag as Int != -1) {
                        adapterClickListener.clickedInItem(
                            it.tag as Int,
                            dealmodes[it.tag as Int],
                            AdapterActionEnum.OPEN_ITEM
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Setting a new mode, or null to clear it, triggers a full rebind so that the previous and the
     * new rows both update.
     */
    fun userSelected(dealmode: DealMode?) {
        selecteddealmode = dealmode
        notifyDataSetChanged()
    }

}
