/*
 * Shows a list of exclusive payment offers in a RecyclerView. onCreateViewHolder inflates one
 * offer item view per holder, and onBindViewHolder hands the position to the inner holder. The
 * holder reads the offer at that position from the adapter's list and fills in the title,
 * description and expiry texts. The holder is an inner class, so it reads the same list the
 * adapter counts in getItemCount.
 */
package callavan.com.callavan.ui.servicebookingoverview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ExclusivePaymentOffer
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView

class ExclusivePaymentOffersAdapter(val exclusivepaymentoffers : ArrayList<ExclusivePaymentOffer>)
    : RecyclerView.Adapter<ExclusivePaymentOffersAdapter.ExclusivePaymentOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExclusivePaymentOfferViewHolder {
        // each holder gets its own inflated item view, and it is not attached to the parent here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exclusive_payment_offer, null, false)
        return ExclusivePaymentOfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExclusivePaymentOfferViewHolder, position: Int) {
        holder.bind(position)
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return exclusivepaymentoffers.size
    }

    //the class is holding the views of one offer item
    inner class ExclusivePaymentOfferViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {
            // the position comes from RecyclerView and stays below getItemCount, so it is a valid
            // index into the list.
            val offer = exclusivepaymentoffers[position]
            itemView.findViewById<FontBoldTextView>(R.id.txt_offer_title).text = offer.title
            itemView.findViewById<FontTextView>(R.id.txt_offer_description).text = offer.description
            // the expiry line is the resource text with the expiry date appended straight after
            // it, and no space or separator is added here.
            itemView.findViewById<FontTextView>(R.id.txt_expiry_date).text = itemView.context.getString(R.string.expiry_date_info) + offer.expirydate

            itemView.findViewById<FontBoldButton>(R.id.btn_apply).setOnClickListener {
            }
        }

    }

}
