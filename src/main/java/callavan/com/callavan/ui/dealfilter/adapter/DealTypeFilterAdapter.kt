/*
 * Presents DealType entries as a single-choice filter list in a RecyclerView, with the entry whose
 * id matches selecteddeal drawn highlighted. Rows come from item_filter, and each bind writes the
 * name, the position tag and the style onto txt_item. A click maps the tag back to an entry and
 * forwards it to adapterClickListener as OPEN_ITEM. The caller then applies the choice through
 * userSelected, which redraws all rows.
 */
package callavan.com.callavan.ui.dealfilter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontTextView

class DealTypeFilterAdapter(
    val dealtypes: ArrayList<DealType>,
    var selecteddeal: DealType?,
    val adapterClickListener: AdapterClickListener<DealType>
) :
    RecyclerView.Adapter<DealTypeFilterAdapter.DealTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealTypeViewHolder {
        return DealTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, null, false)
        )
    }

    override fun onBindViewHolder(holder: DealTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealtypes.size
    }

    inner class DealTypeViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealtype = dealtypes[position]
            itemView.findViewById<FontTextView>(R.id.txt_item).text = dealtype.name
            // Later clicks resolve their entry from this tag, which is rewritten on every bind.
            itemView.findViewById<FontTextView>(R.id.txt_item).tag = position
            // Both the matching and non-matching cases set the full style so that recycled views
            // do not keep a stale highlight. For ids 4, 5 and 6 with 6 selected, only the third
            // row is dark-backgrounded with blue text.
            if (selecteddeal != null) {
                if (selecteddeal!!.id == dealtype.id) {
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
                // The call is guarded by a try block that discards any exception, so an invalid
                // tag or index results in no callback.
                try {
                    if (it.tag as Int != -1) {
                        adapterClickListener.clickedInItem(
                            it.tag as Int,
                            dealtypes[it.tag as Int],
                            AdapterActionEnum.OPEN_ITEM
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Updates the selected type and rebinds all rows, since the highlight is decided per row by
     * comparing ids.
     */
    fun userSelected(dealtype: DealType?) {
        selecteddeal = dealtype
        notifyDataSetChanged()
    }

}
