/*
 * Shows each deal type as a logo tile in a RecyclerView and turns a tap on a tile into an
 * OPEN_ITEM call on the given AdapterClickListener. The adapter holds the caller's list by
 * reference, so after a change to that list the caller must use the adapter's notify methods. A
 * holder reads the list by position when bound, and again by the card's tag when tapped.
 */
package callavan.com.callavan.ui.deal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.SquareImageView

/**
 * One logo tile per deal type; a click reports the type to the listener.
 */
class DealTypeAdapter(
    val dealtypes: ArrayList<DealType>,
    val adapterClickListener: AdapterClickListener<DealType>
) : RecyclerView.Adapter<DealTypeAdapter.DealTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealTypeViewHolder {
        return DealTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_deal_type, null, false)
        )
    }

    override fun onBindViewHolder(holder: DealTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dealtypes.size
    }

    inner class DealTypeViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val dealtype = dealtypes[position]
            // The logo and the content description both come from the same item, so a screen
            // reader announces the deal name for the logo.
            CommonUtils.loadImageCenterCrop(itemView.context, dealtype.logo, null, itemView.findViewById<SquareImageView>(R.id.img_deal_type))
            itemView.findViewById<SquareImageView>(R.id.img_deal_type).contentDescription = dealtype.name
            // Holders are recycled to other rows, so every bind stores the current position in the
            // tag. The click reads the tag instead of an older position.
            itemView.findViewById<CardView>(R.id.cv_item).tag = position
            itemView.findViewById<CardView>(R.id.cv_item).setOnClickListener {
                try {
                    // A tag of -1 is skipped. If the tag points past the end of a list that has
                    // since shrunk, the lookup throws and the catch below handles it.
                    if (it.tag as Int != -1) {
                        adapterClickListener.clickedInItem(
                            it.tag as Int,
                            dealtypes[it.tag as Int],
                            AdapterActionEnum.OPEN_ITEM
                        )
                    }
                } catch (e: Exception) {
                    // The failure is only logged, so a bad tap does nothing and does not crash the
                    // screen.
                    Log.e("DealTypeAdapter", "Deal type click handling failed", e)
                }
            }
        }
    }
}
