/*
 * Shows store orders as rows of a RecyclerView and reports taps through the shared
 * AdapterClickListener. The create, bind and count steps follow the usual adapter flow. onBind
 * reads the order at the given index from the caller's list and fills the order code, status name,
 * status colour, store name, full date and month/day views. A tap sends the current position, the
 * order and AdapterActionEnum.OPEN_ITEM, so the listener can act on both the index and the item.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreHistory
import callavan.com.callavan.data.model.StoreOrderStatusEnum
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView

/**
 * The listener is typed to StoreHistory.StoreOrder, and the list is used by reference without
 * copying.
 */
class StoreHistoryAdapter(val storehistorylist : ArrayList<StoreHistory.StoreOrder> ,val adapterClickListener: AdapterClickListener<StoreHistory.StoreOrder>): RecyclerView.Adapter<StoreHistoryAdapter.StoreHistoryViewHolder>() {


    inner class StoreHistoryViewHolder(val itemview : View): RecyclerView.ViewHolder(itemview){
        fun onBind(pos : Int){
            val storeOrder = storehistorylist[pos]
            itemview.findViewById<FontBoldTextView>(R.id.txt_shopping_id).text = storeOrder.orderCode
            itemview.findViewById<FontBoldTextView>(R.id.txt_shopping_status).text = storeOrder.orderStatusName
            // The store details block is hidden when storeName is null, empty or whitespace. The
            // else branch sets VISIBLE explicitly because a recycled row may still be GONE from an
            // earlier order without a store.
            if(storeOrder.storeName.isNullOrBlank()){
                itemview.findViewById<LinearLayout>(R.id.llyt_store_details).visibility = GONE
            }else{
                itemview.findViewById<LinearLayout>(R.id.llyt_store_details).visibility = VISIBLE
                itemview.findViewById<FontTextView>(R.id.txt_store_name).text = storeOrder.storeName
            }

            // The same createdOn value feeds both the full date string here and the month/day pair
            // below.
            itemview.findViewById<FontTextView>(R.id.txt_shopping_date).text = DateUtils.getDateString(storeOrder.createdOn)
            // orderStatus is converted with toIntOrZero before StoreOrderStatusEnum chooses the
            // status text colour.
            itemview.findViewById<FontBoldTextView>(R.id.txt_shopping_status).setTextColor(
                StoreOrderStatusEnum.getTextColor(itemview.context,storeOrder.orderStatus.toIntOrZero())
            )
            DateUtils.getMonthAndDay(itemview.context,storeOrder.createdOn).also {
                itemview.findViewById<FontTextView>(R.id.txt_month).text = it.first
                itemview.findViewById<FontTextView>(R.id.txt_day).text = it.second
            }

            // The listener is reassigned on each bind. It reads bindingAdapterPosition at click
            // time and ignores NO_POSITION, so a tap on a row being removed or updated is dropped.
            itemview.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                val position = bindingAdapterPosition
                if(position != RecyclerView.NO_POSITION){
                    adapterClickListener.clickedInItem(position,storehistorylist [position],AdapterActionEnum.OPEN_ITEM)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_store_order, parent, false)
        return StoreHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: StoreHistoryViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return storehistorylist.size
    }
}
