/*
 * Shows each OfferService as a card built from item_offer_service, with the item's name, its
 * banner loaded by Glide with rounded corners, and a click handler. A tap on the card sends the
 * tapped position and item to the AdapterClickListener with OPEN_ITEM. The holder is an inner
 * class, so it reads the adapter's list directly, and each bind sets fresh views and a new
 * listener.
 */
package callavan.com.callavan.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import callavan.com.callavan.R
import callavan.com.callavan.data.model.OfferService
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.imageutils.GlideApp

class OfferServicesAdapter(val offerServices: List<OfferService>,val adapterclicklistener: AdapterClickListener<OfferService>)
    :RecyclerView.Adapter<OfferServicesAdapter.OfferServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferServiceViewHolder {
        // With a null parent, the item root's layout_ attributes are not applied, and RecyclerView
        // supplies default layout params instead.
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_offer_service, null, false)
        return OfferServiceViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: OfferServiceViewHolder, position: Int) {
        holder.onbind(position)
    }

    override fun getItemCount(): Int {
        return offerServices.size
    }

    inner class OfferServiceViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun onbind(position: Int){
            val offerService = offerServices[position]
            (itemView.findViewById(R.id.txt_offer_service_name) as FontBoldTextView).text = offerService.name
            // RoundedCorners takes its radius in pixels, so 32 px gives a different visible curve
            // on each screen density.
            GlideApp.with(itemView.context).load(offerService.banner).apply(
                RequestOptions().transform(RoundedCorners(32))).into(itemView.findViewById(R.id.img_offer_service) as ImageView)
            itemView.findViewById<CardView>(R.id.cv_main).setOnClickListener {
                // The position is read at tap time rather than kept from bind time, so an item
                // moved since binding still reports its current index. NO_POSITION means the
                // holder is being removed, so the tap is ignored.
                val adapterpos = bindingAdapterPosition
                if (adapterpos != RecyclerView.NO_POSITION){
                    adapterclicklistener.clickedInItem(adapterpos,offerServices[adapterpos],AdapterActionEnum.OPEN_ITEM)
                }
            }
        }

    }
}
