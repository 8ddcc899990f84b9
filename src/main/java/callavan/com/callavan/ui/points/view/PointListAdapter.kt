/*
 * Binds each PointItem of a list into an item_point row: onCreateViewHolder inflates the row,
 * onBindViewHolder passes the position to the inner holder, and the holder reads the outer
 * pointlist by that index. The adapter keeps the list reference it was given and does not watch
 * it, so changes appear only after a notify call or a new adapter.
 */
package callavan.com.callavan.ui.points.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.PointItem
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.isRtl

class PointListAdapter(
    val pointlist: ArrayList<PointItem>, clicklistener: AdapterClickListener<PointItem>
) : RecyclerView.Adapter<PointListAdapter.PointViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        // Inflated with the parent so root layout params apply; the holder itself attaches nothing.
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_point, parent, false)
        return PointViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return pointlist.size
    }

    inner class PointViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(pos: Int) {
            val point = pointlist[pos]
            itemView.findViewById<FontBoldTextView>(R.id.txt_point_type).text = point.caption
            itemView.findViewById<FontTextView>(R.id.txt_order_no).text = point.orderRegNo ?: ""
            // The sign follows credit or debit and moves after the number in right-to-left
            // locales: 50 credited shows "+50", or "50+" when isRtl is true; debited shows "-50"
            // or "50-".
            itemView.findViewById<FontBoldTextView>(R.id.txt_point).text =
                if (point.isCredited) if (itemView.context.isRtl()) "${point.point}+" else "+${point.point}" else
                    if (itemView.context.isRtl()) "${point.point}-" else "-${point.point}"

            itemView.findViewById<FontBoldTextView>(R.id.txt_date).text =
                DateUtils.getDateString(point.createdOn)
            // Credits and debits use separate color resources, set on every bind so a recycled row
            // does not keep the previous item's color.
            val color =
                if (point.isCredited) R.color.credit_text else R.color.debit_text

            itemView.findViewById<FontBoldTextView>(R.id.txt_point).setTextColor(
                ContextCompat.getColor(
                    itemView.context, color
                )
            )
        }

    }
}
