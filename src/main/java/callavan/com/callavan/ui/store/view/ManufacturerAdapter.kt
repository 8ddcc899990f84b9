/*
 * Shows manufacturer images in a RecyclerView list and reports taps on an item to the supplied
 * click listener. The adapter reads straight from the list passed in and keeps no copy, so any
 * change to that list has to be signalled to the adapter by the caller before it appears on
 * screen.
 */
package callavan.com.callavan.ui.store.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils

class ManufacturerAdapter(
    val manufacturerlist: ArrayList<StoreHomeResponse.Manufacturer>,
    val adapterClickListener: AdapterClickListener<StoreHomeResponse.Manufacturer>,
) : RecyclerView.Adapter<ManufacturerAdapter.ManufacturerViewHolder>() {
    inner class ManufacturerViewHolder( itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int){
            val manufacturer = manufacturerlist[position]
            CommonUtils.loadImage(itemView.context, manufacturer.manufacturerimage, null, itemView.findViewById<ImageView>(R.id.img_manufacturer))
            // The listener is set again on every bind and replaces the one from the previous item
            // that this recycled view showed.
            itemView.findViewById<RelativeLayout>(R.id.rlyt_item).setOnClickListener {
                // The position is read when the tap happens, not when the item is bound, so it
                // stays correct after items move. Taps are ignored while it is NO_POSITION, for
                // example during a removal animation.
                val pos =bindingAdapterPosition
                if(pos!= RecyclerView.NO_POSITION){
                    adapterClickListener.clickedInItem(pos, manufacturerlist[pos], AdapterActionEnum.OPEN_ITEM)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufacturerViewHolder {
        // Inflates the row without attaching it to the parent, which is what RecyclerView expects,
        // because it attaches rows itself.
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_manufacturer,null,false)
        return ManufacturerViewHolder(itemview = itemview)
    }

    override fun onBindViewHolder(holder: ManufacturerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = manufacturerlist.size
}
