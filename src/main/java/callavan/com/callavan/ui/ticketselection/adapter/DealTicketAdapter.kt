/*
 * Shows each deal ticket as a row with its name, price, struck-through original price, optional
 * description and a quantity counter, and keeps the chosen quantity in each DealTicket's
 * currentcount. Button clicks resolve the row through bindingAdapterPosition and go to addCount or
 * subCount, which check the per-purchase cap maxbuycount and the remaining stock before changing
 * the ticket in the shared list. Every accepted change goes through countChanged, which redraws
 * all rows and tells the listener whether any ticket is chosen. getSelectedTickets later reads the
 * same changed DealTicket objects.
 */
package callavan.com.callavan.ui.ticketselection.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealTicket
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.toDoubleOrZero
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.item_deal_ticket.view.*

class DealTicketAdapter(private val maxbuycount: Int,
                        private val dealtickets: ArrayList<DealTicket>,
                        private val adapterClickListener: AdapterClickListener<Boolean>) : RecyclerView.Adapter<DealTicketAdapter.DealViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_deal_ticket, null, false)
        // The strike-through flag is set once when the view is inflated, because bind only changes
        // text and visibility, and a recycled row keeps its paint flags.
        itemview.txt_org_price.paintFlags = itemview.txt_org_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        return DealViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealtickets.size
    }

    inner class DealViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealticket = dealtickets[position]
            itemview.txt_name.text = dealticket.name
            itemview.txt_price.text = showPriceWithFreeText(dealticket.price, itemview.context)
            itemview.txt_org_price.text = itemview.context.getString(R.string.amount_with_brackets, showPriceWithFreeText(dealticket.orgprice, itemview.context))
            // The original price shows only when the deal price is numerically lower. For example,
            // price "80" and orgprice "100" show it, while equal prices hide it.
            itemview.txt_org_price.visibility = if (isAmountLow(dealticket.price, dealticket.orgprice)) View.VISIBLE else View.GONE
            itemview.txt_count.text = dealticket.currentcount.toString()
            if (dealticket.description.isBlank()) {
                itemview.txt_description.visibility = View.GONE
                itemview.txt_description_heading.visibility = View.GONE
            } else {
                itemview.txt_description.visibility = View.VISIBLE
                itemview.txt_description_heading.visibility = View.VISIBLE
                itemview.txt_description.text = dealticket.description
            }
            // A zero count shows the single add button and any other count shows the counter row.
            // INVISIBLE keeps the hidden view's space, so the row height does not jump.
            if (dealticket.currentcount == 0) {
                itemview.btn_add.visibility = View.VISIBLE
                itemview.llyt_counter.visibility = View.INVISIBLE
            } else {
                itemview.btn_add.visibility = View.INVISIBLE
                itemview.llyt_counter.visibility = View.VISIBLE
            }
            // The position is read again at click time because the bound position can be stale.
            // NO_POSITION means the holder no longer maps to an item, so the click is ignored.
            itemview.btn_add.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    addCount(it.context, position)
                }
            }
            itemview.btn_count_add.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    addCount(it.context, position)
                }
            }
            itemview.btn_count_sub.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    subCount(it.context, position)
                }
            }
        }

    }

    // The cap is checked before stock, so when both fail, the max-limit message wins. For example,
    // with cap 4, stock 2 and count 2, the new value 3 passes the cap but fails stock, so
    // not_available is shown and the count stays 2.
    private fun addCount(context: Context, pos: Int) {
        val dealticket = dealtickets[pos]
        val newvalue = dealticket.currentcount + 1
        val bookablecoun = getBookableTicketCount(pos)
        if (newvalue <= maxbuycount) {
            if (newvalue <= bookablecoun) {
                dealticket.currentcount = newvalue
                countChanged()
            } else {
                context.toast(context.getString(R.string.not_available))
            }
        } else {
            context.toast(context.getString(R.string.max_limit_reached))
        }
    }


    // Decrements are silent. The new value must stay between 0 and both limits, so at count 0 the
    // value -1 fails and nothing changes.
    private fun subCount(context: Context, pos: Int) {
        val dealticket = dealtickets[pos]
        val newvalue = dealticket.currentcount - 1
        val bookablecoun = getBookableTicketCount(pos)
        if (newvalue <= maxbuycount && newvalue <= bookablecoun && newvalue >= 0) {
            dealticket.currentcount = newvalue
            countChanged()
        }
    }

    // Remaining stock is total minus sold. If this is zero or less, every addCount is refused.
    private fun getBookableTicketCount(pos: Int): Int {
        val dealticket = dealtickets[pos]
        return dealticket.totalavailable - dealticket.ticketalreadysold
    }

    // The whole list is redrawn, not just the changed row, and then the counts of all tickets are
    // summed. Position 0 and OPEN_ITEM are fixed values; only the boolean "sum above zero" carries
    // information.
    private fun countChanged() {
        notifyDataSetChanged()
        var count = 0
        for (dealticket in dealtickets) {
            count += dealticket.currentcount
        }
        adapterClickListener.clickedInItem(0, count > 0, AdapterActionEnum.OPEN_ITEM)
    }

    // Returns the adapter's own DealTicket objects, in list order, whose count is above zero.
    // These are not copies.
    fun getSelectedTickets(): ArrayList<DealTicket> {
        val selectedtickets = arrayListOf<DealTicket>()
        for (dealticket in dealtickets) {
            if (dealticket.currentcount > 0) {
                selectedtickets.add(dealticket)
            }
        }
        return selectedtickets
    }

    fun isAmountLow(amount1: String, amount2: String): Boolean {
        return amount1.toDoubleOrZero() < amount2.toDoubleOrZero()
    }

}
