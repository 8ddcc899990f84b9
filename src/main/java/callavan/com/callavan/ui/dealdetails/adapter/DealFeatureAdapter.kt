/*
 * Shows a deal's features in a RecyclerView, one row per list entry, each with a picture and a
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

class DealFeatureAdapter(val dealfeatures: ArrayList<DealDetails.Feature>): RecyclerView.Adapter<DealFeatureAdapter.DealFeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealFeatureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deal_feature, null, false)
        return DealFeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: DealFeatureViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealfeatures.size
    }

    /**
     * The holder is an inner class so that bind can read the adapter's feature list. The position
     * it receives must lie between 0 and getItemCount() - 1.
     */
    inner class DealFeatureViewHolder(itemview: View): RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {
            val dealfeature = dealfeatures[position]
            // A feature's picture comes from its profilepicture field, not from an image field. It
            // is loaded center-cropped into img_feature, with white_background passed along.
            CommonUtils.loadImageCenterCrop(itemView.context, dealfeature.profilepicture, R.drawable.white_background, itemView.findViewById(R.id.img_feature))
            itemView.findViewById<FontTextView>(R.id.txt_feature).text = dealfeature.name
        }
    }
}
