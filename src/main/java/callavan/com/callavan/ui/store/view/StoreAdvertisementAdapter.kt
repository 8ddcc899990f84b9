/*
 * Shows advertisement images as a RecyclerView list and passes the tapped advertisement, its
 * position and OPEN_ITEM to the click listener. It reads the list passed in directly, so changes
 * to that list need a notify call from whoever changes it.
 */
package callavan.com.callavan.ui.store.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils

class StoreAdvertisementAdapter(
    val advertisements: ArrayList<StoreHomeResponse.Advertisement>,
    val adapterClickListener: AdapterClickListener<StoreHomeResponse.Advertisement>,
) : RecyclerView.Adapter<StoreAdvertisementAdapter.StoreAdvertisementViewHolder>() {
    inner class StoreAdvertisementViewHolder( itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int){
            val advertisement = advertisements [position]
            // Center-crops the image to fill the card. No placeholder is passed.
            CommonUtils.loadImageCenterCrop(itemView.context, advertisement.adimage, null, itemView.findViewById<ImageView>(R.id.img_adv))
            // Each bind replaces the click listener left on the recycled card by the item it
            // showed before.
            itemView.findViewById<CardView>(R.id.cv_item).setOnClickListener {
                // The position is looked up when the tap happens, so the item reported matches
                // what is on screen now. Taps made while a holder is detached or being removed are
                // dropped.
                val pos =bindingAdapterPosition
                if(pos!= RecyclerView.NO_POSITION){
                    adapterClickListener.clickedInItem(pos, advertisements[pos], AdapterActionEnum.OPEN_ITEM)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreAdvertisementViewHolder {
        // The view is inflated without a parent, because RecyclerView attaches the returned row
        // itself.
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_store_advertisement,null,false)
        return StoreAdvertisementViewHolder(itemview = itemview)
    }

    override fun onBindViewHolder(holder: StoreAdvertisementViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = advertisements.size
}
