/*
 * Shows service orders as rows of a RecyclerView and reports a tapped row's order to a listener.
 * onCreateViewHolder inflates item_service_order, and onBindViewHolder hands the position to the
 * holder's onBind. onBind reads the order at that index from the caller's list and fills the job
 * id, name, status, date and partner views. The adapter indexes straight into the list it was
 * given, and getItemCount reads that list's size, so the list is the only data source.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.data.model.ServiceOrderStatusEnum
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView

class ServiceHistoryAdapter(val servicehistorylist : ArrayList<ServiceOrder> ,val serviceHistoryClickListener: ServiceHistoryClickListener): RecyclerView.Adapter<ServiceHistoryAdapter.ServiceHistoryViewHolder>() {

    /**
     * The callback receives the ServiceOrder itself rather than a position, so callers never index
     * into the list.
     */
    interface ServiceHistoryClickListener{
        fun clickedServiceHistory(serviceOrder: ServiceOrder)
    }
    inner class ServiceHistoryViewHolder(val itemview : View): RecyclerView.ViewHolder(itemview){
        fun onBind(pos : Int){
            val serviceOrder = servicehistorylist[pos]
            itemview.findViewById<FontBoldTextView>(R.id.txt_job_id).text = serviceOrder.orderno
            // The category is added only when isValidString passes, formatted with the
            // string_brackets resource. Otherwise it is empty, and the trim on the next line
            // removes the leftover space: name "Plumbing" with no category gives "Plumbing ",
            // which trims to "Plumbing".
            val category = if (serviceOrder.categoryname.isValidString()) itemview.context.getString(R.string.string_brackets,serviceOrder.categoryname) else ""
            itemview.findViewById<FontTextView>(R.id.txt_service_name).text = "${serviceOrder.name} $category".trim()
            itemview.findViewById<FontBoldTextView>(R.id.txt_service_status).text = serviceOrder.status
            // statusid is converted with toIntOrZero before ServiceOrderStatusEnum picks the
            // status text colour.
            itemview.findViewById<FontBoldTextView>(R.id.txt_service_status).setTextColor(
                ServiceOrderStatusEnum.getTextColor(itemview.context,serviceOrder.statusid.toIntOrZero())
            )
            // getMonthAndDay returns a pair: first fills the month view and second fills the day
            // view.
            DateUtils.getMonthAndDay(itemview.context,serviceOrder.created_on).also {
                itemview.findViewById<FontTextView>(R.id.txt_month).text = it.first
                itemview.findViewById<FontTextView>(R.id.txt_day).text = it.second
            }
            // The not_assigned_caps string stands in when sp_name fails isValidString.
            itemview.findViewById<FontTextView>(R.id.txt_partner_name).text = if (serviceOrder.sp_name.isValidString()) serviceOrder.sp_name else itemview.context.getString(R.string.not_assigned_caps)

            // The listener is set again on every bind, so a recycled row's old listener is
            // replaced.
            itemview.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                // The position is read when the click happens, not taken from pos, so the tap
                // resolves to the row's current index. NO_POSITION means the holder has no valid
                // adapter position, and the click is ignored.
                val position = bindingAdapterPosition
                if(position != RecyclerView.NO_POSITION){
                    serviceHistoryClickListener.clickedServiceHistory(servicehistorylist[position])
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceHistoryAdapter.ServiceHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_service_order, parent, false)
        return ServiceHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ServiceHistoryAdapter.ServiceHistoryViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return servicehistorylist.size
    }
}
