/*
 * Binds deal history entries to rows that show the code, event, total price and selected date and
 * time, and passes row taps to a listener supplied by the caller. Each bind reads the caller's
 * list at the given position. The month, day and time fields come from DateUtils and the entry,
 * and fall back to blank text when the date lookup throws.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealHistoryDetail
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.showPriceWithFreeTextWithPoints

class DealHistoryAdapter(
    val dealhistorylist: ArrayList<DealHistoryDetail>,
    val dealHistoryClickListener: DealHistoryClickListener
) :
    RecyclerView.Adapter<DealHistoryAdapter.DealHistoryViewHolder>() {

    /**
     * Implemented by the owner to react to a tapped row; it receives the entry at the row's
     * current position, not the position it had when bound.
     */
    interface DealHistoryClickListener {
        fun clickedOnDealHistory(dealHistoryDetail: DealHistoryDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_deal_order_new, parent, false)
        return DealHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: DealHistoryViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return dealhistorylist.size
    }

    inner class DealHistoryViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun onBind(position: Int) {
            val dealhistorydetail = dealhistorylist[position]
            itemview.findViewById<FontBoldTextView>(R.id.txt_order_id).text =
                dealhistorydetail.code
            itemview.findViewById<FontTextView>(R.id.txt_deal_name).text =
                dealhistorydetail.event
            itemview.findViewById<FontTextView>(R.id.txt_total_amount).text =
                showPriceWithFreeTextWithPoints(dealhistorydetail.total, itemview.context)
            // Month and day come back as a pair: the first value fills txt_month and the second
            // fills txt_day.
            try {
                val monthAndDay = DateUtils.getMonthAndDay2(itemview.context, dealhistorydetail.selecteddate)
                itemview.findViewById<FontTextView>(R.id.txt_month).text = monthAndDay.first
                itemview.findViewById<FontTextView>(R.id.txt_day).text = monthAndDay.second
                // The time is cleared explicitly when it is not valid because rows are recycled;
                // without the else branch, a reused row would keep the previous entry's time.
                if (isValidString(dealhistorydetail.selectedtime))
                    itemview.findViewById<FontTextView>(R.id.txt_time).text =
                        dealhistorydetail.selectedtime
                else {
                    itemview.findViewById<FontTextView>(R.id.txt_time).text = ""
                }

            } catch (e: Exception) {
                // If the date lookup throws, all three date and time fields are blanked, including
                // a valid time that was never reached.
                itemview.findViewById<FontTextView>(R.id.txt_month).text = ""
                itemview.findViewById<FontTextView>(R.id.txt_day).text = ""
                itemview.findViewById<FontTextView>(R.id.txt_time).text = ""
            }
            itemview.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so a row that has
                // moved still maps to its current entry; NO_POSITION, seen while the row is being
                // removed or the list is mid-update, is ignored.
                val index = bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    dealHistoryClickListener.clickedOnDealHistory(dealhistorylist[index])
                }
            }
        }
    }

}
