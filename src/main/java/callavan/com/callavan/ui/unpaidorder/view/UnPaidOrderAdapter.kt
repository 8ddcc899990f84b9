/*
 * Shows each unpaid order as a list row with its registration number, service name and formatted
 * total, plus an underlined view-more link. Rows are read straight from the list passed to the
 * adapter. A tap on the link sends the row's current position, its order and the OPEN_ITEM action
 * to the click listener.
 */
package callavan.com.callavan.ui.unpaidorder.view

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView

class UnPaidOrderAdapter(val unpaidorderlist:ArrayList<UnPaidOrder>,val adapterClickListener: AdapterClickListener<UnPaidOrder>) : RecyclerView.Adapter<UnPaidOrderAdapter.UnPaidViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnPaidViewHolder {
        return UnPaidViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_unpaid_order,null,false))
    }

    override fun onBindViewHolder(holder: UnPaidViewHolder, position: Int) {
        holder.bind(unpaidorderlist[position],position)
    }

    override fun getItemCount(): Int {
        return unpaidorderlist.size
    }

    inner class UnPaidViewHolder(val itemview:View) : RecyclerView.ViewHolder(itemview) {

        fun bind(unpaidorder: UnPaidOrder, position: Int) {

            itemview.findViewById<FontBoldTextView>(R.id.txt_order_id).text = unpaidorder.order_reg_no
            itemview.findViewById<FontTextView>(R.id.txt_name).text = unpaidorder.service_name
            // The amount text is built by CommonUtils from the order's currency symbol and total
            // amount.
            itemview.findViewById<FontBoldTextView>(R.id.txt_amount).text = CommonUtils.getPriceAsStringWithCurrencyPoints(unpaidorder.currency_symbol,unpaidorder.transaction_total_amount)
            // OR-ing in the underline flag keeps any paint flags the text already has.
            itemView.findViewById<FontTextView>(R.id.txt_view_more).paintFlags =
                itemView.findViewById<FontTextView>(R.id.txt_view_more).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // A new listener is set on each bind and replaces the one left on the recycled view.
            itemview.findViewById<FontTextView>(R.id.txt_view_more).setOnClickListener {
                // The position is read when the click happens rather than taken from the bound
                // position, because rows may have shifted since binding. A holder that has no
                // position yields null and the click is dropped.
                val position = adapterPosition.takeIf { it != DiffUtil.DiffResult.NO_POSITION }
                position?.let {
                    adapterClickListener.clickedInItem(it, unpaidorderlist[it], AdapterActionEnum.OPEN_ITEM)
                }
            }
        }
    }
}
