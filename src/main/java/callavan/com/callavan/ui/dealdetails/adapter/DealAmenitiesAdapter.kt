/*
 * Shows a deal's amenities in a RecyclerView, one row per list entry, each with an image and a
 * name. The adapter keeps the list it was given and reads it by position every time a row is
 * bound. Changes to that list therefore appear only after the adapter is told to refresh.
 */
package callavan.com.callavan.ui.dealdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.FontTextView

class DealAmenitiesAdapter(val dealamenities: ArrayList<DealDetails.Amenity>): RecyclerView.Adapter<DealAmenitiesAdapter.DealAmenitiesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealAmenitiesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deal_amenities, null, false)
        return DealAmenitiesViewHolder(view)
    }

    override fun onBindViewHolder(holder: DealAmenitiesViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealamenities.size
    }

    /**
     * The holder is an inner class so that bind can read the adapter's own amenity list. The
     * position it receives must lie between 0 and getItemCount() - 1.
     */
    inner class DealAmenitiesViewHolder(itemview: View): RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {
            val amenity = dealamenities[position]
            // The amenity's image value and the white_background drawable are both passed to
            // CommonUtils, which fills img_amenity with a center-cropped image.
            CommonUtils.loadImageCenterCrop(itemView.context, amenity.image, R.drawable.white_background, itemView.findViewById(R.id.img_amenity))
            itemView.findViewById<FontTextView>(R.id.txt_amenity).text = amenity.name
        }
    }
}
