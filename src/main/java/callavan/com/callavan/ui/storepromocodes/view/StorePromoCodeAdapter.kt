/*
 * Shows a list of promo-code offers in a RecyclerView and reports taps on a row's get-coupon
 * button to an optional listener. Rows read from the shared promocodes list by position, and each
 * PromoCode's isapplying flag decides whether the row shows the button or the applying layout.
 * Callers find a row by offer_id through startedApplyingPromocode, then appliedPromoCode or
 * appliedPromoCodeFailed, which set that flag and redraw the whole list.
 */
package callavan.com.callavan.ui.storepromocodes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.imageutils.GlideApp

/**
 * Holds the passed ArrayList itself, not a copy, so flags set here land on the same PromoCode
 * objects the caller holds.
 */
class StorePromoCodeAdapter(
    val promocodes: ArrayList<PromoCode>,
    val adapterListener: AdapterListener?
) : RecyclerView.Adapter<StorePromoCodeAdapter.PromoCodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val holder = PromoCodeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_promo_codes,
                null,
                false
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return promocodes.size
    }

    /**
     * Marks only the first row whose offer_id matches, then redraws every row; an unknown id
     * leaves the list untouched and triggers no redraw.
     */
    fun startedApplyingPromocode(offerid: Int) {
        for (promocode in promocodes) {
            if (promocode.offer_id == offerid) {
                promocode.isapplying = true
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Clears the flag on the first match so its row shows the get-coupon button again;
     * appliedPromoCodeFailed below does exactly the same.
     */
    fun appliedPromoCode(offerid: Int) {
        for (promocode in promocodes) {
            if (promocode.offer_id == offerid) {
                promocode.isapplying = false
                notifyDataSetChanged()
                break
            }
        }
    }

    fun appliedPromoCodeFailed(offerid: Int) {
        for (promocode in promocodes) {
            if (promocode.offer_id == offerid) {
                promocode.isapplying = false
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Linear search returning the first row with this offer_id, or null when none matches.
     */
    fun getPromocode(offerid: Int): PromoCode? {
        for (promocode in promocodes) {
            if (promocode.offer_id == offerid) {
                return promocode
            }
        }
        return null
    }

    inner class PromoCodeViewHolder(itemview: View) :
        RecyclerView.ViewHolder(itemview) {

        fun onBind(position: Int) {
            val promocode = promocodes[position]
            // Visibility is set on every bind because holders are recycled; hiding the image for
            // an empty offer_img keeps an earlier row's picture from showing.
            itemView.findViewById<ImageView>(R.id.img_promo_code).visibility =
                if (promocode.offer_img.length == 0) View.GONE else View.VISIBLE
            if (promocode.offer_img.length != 0) {
                GlideApp.with(itemView.context).load(promocode.offer_img)
                    .into(itemView.findViewById<ImageView>(R.id.img_promo_code))
            }
            itemView.findViewById<FontTextView>(R.id.txt_offer_description)
                .text = promocode.offer_description.fromHtml()
            itemView.findViewById<FontBoldTextView>(R.id.txt_offer_title)
                .text = promocode.offer_title.fromHtml()
            // INVISIBLE rather than GONE keeps the hidden view's space, so swapping the button and
            // the applying layout does not change the row's height.
            if (promocode.isapplying) {
                itemView.findViewById<FontBoldButton>(R.id.btn_get_coupon)
                    .visibility = View.INVISIBLE
                itemView.findViewById<LinearLayout>(R.id.llyt_apply_promo_code)
                    .visibility = View.VISIBLE
            } else {
                itemView.findViewById<FontBoldButton>(R.id.btn_get_coupon)
                    .visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.llyt_apply_promo_code)
                    .visibility = View.INVISIBLE
            }
            itemView.findViewById<FontBoldButton>(R.id.btn_get_coupon)
                .setOnClickListener {
                    // Reads the position at click time instead of capturing the bound position, so
                    // a row that moved since binding still reports its current item; clicks while
                    // the position is NO_POSITION are ignored.
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        adapterListener?.onApplyPromocode(promocodes[pos])
                    }
                }
        }
    }

    interface AdapterListener {
        fun onApplyPromocode(promocode: PromoCode)
    }
}
