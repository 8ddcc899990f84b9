/*
 * Lists promo codes in a RecyclerView, binding each row by position from the shared promocodes
 * list. A row's isapplying flag picks whether it shows the get-coupon button or the apply layout.
 * The three status methods set that flag on the first offer_id match and redraw every row, while a
 * tap passes the row's PromoCode to the optional listener.
 */
package callavan.com.callavan.ui.promocodes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.imageutils.GlideApp
import kotlinx.android.synthetic.main.item_promo_codes.view.*

class PromoCodeAdapter(val promocodes: ArrayList<PromoCode>, val adapterListener: AdapterListener?) :
    RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder>() {

    // Receives the PromoCode of the row whose get-coupon button was tapped; with a null listener,
    // taps do nothing.
    interface AdapterListener {
        fun onApplyPromocode(promocode: PromoCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_promo_codes, parent, false)
        return PromoCodeViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return promocodes.size
    }

    // The return leaves the whole method from the inline forEach, so only the first match changes
    // and no match skips the redraw.
    fun startedApplyingPromocode(offerid: Int) {
        promocodes.forEach {
            if (it.offer_id == offerid) {
                it.isapplying = true
                notifyDataSetChanged()
                return
            }
        }
    }

    fun appliedPromoCode(offerid: Int) {
        promocodes.forEach {
            if (it.offer_id == offerid) {
                it.isapplying = false
                notifyDataSetChanged()
                return
            }
        }
    }

    fun appliedPromoCodeFailed(offerid: Int) {
        promocodes.forEach {
            if (it.offer_id == offerid) {
                it.isapplying = false
                notifyDataSetChanged()
                return
            }
        }
    }

    // Returns the first promo code with this offer_id, or null when none matches.
    fun getPromocode(offerid: Int): PromoCode? {
        promocodes.forEach {
            if (it.offer_id == offerid) {
                return it
            }
        }
        return null
    }

    inner class PromoCodeViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun onBind(position: Int) = with(promocodes[position]) {
            itemView.img_promo_code.visibility = if (offer_img.isNotEmpty()) View.VISIBLE else View.GONE
            if (offer_img.isNotEmpty()) {
                GlideApp.with(itemView.context).load(offer_img).into(itemView.img_promo_code)
            }
            itemView.txt_offer_description.text = offer_description.fromHtml()
            itemView.txt_offer_title.text = offer_title.fromHtml()
            // INVISIBLE rather than GONE keeps both views' space, so swapping between the button
            // and the apply layout leaves the row's size unchanged.
            if (isapplying) {
                itemView.btn_get_coupon.visibility = View.INVISIBLE
                itemView.llyt_apply_promo_code.visibility = View.VISIBLE
            } else {
                itemView.btn_get_coupon.visibility = View.VISIBLE
                itemView.llyt_apply_promo_code.visibility = View.INVISIBLE
            }
            itemView.btn_get_coupon.setOnClickListener {
                // The position is read at tap time rather than captured at bind, since rows can
                // move after binding; NO_POSITION means the holder is no longer tied to an item.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    adapterListener?.onApplyPromocode(promocodes[pos])
                }
            }
        }
    }
}
