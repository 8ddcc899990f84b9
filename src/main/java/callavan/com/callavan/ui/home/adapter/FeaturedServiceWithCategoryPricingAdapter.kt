/*
 * Shows each FeaturedService as a horizontal card with its category image, its name and up to two
 * badge lines, and reports taps to the AdapterClickListener. Unlike FeaturedServiceAdapter, the
 * count here equals the list size, so every bound position holds a service. The catch path in
 * bind, which draws a "more" card, is reached only if something inside the try throws. Items are
 * read by index at bind and at click time, so the list has to match what the adapter was last
 * notified of.
 */
package callavan.com.callavan.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.FeaturedService
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.imageutils.GlideApp

class FeaturedServiceWithCategoryPricingAdapter(val featuredservices: List<FeaturedService>, val adapterclicklistener: AdapterClickListener<FeaturedService>) : RecyclerView.Adapter<FeaturedServiceWithCategoryPricingAdapter.FeaturedServiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent; RecyclerView attaches the returned view when it lays out the
        // holder.
        val view = inflater.inflate(R.layout.item_featured_service_horizontal, null, false)
        return FeaturedServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeaturedServiceViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // For an empty list this returns the same value as size. No trailing item is added, so
        // positions run from 0 to size−1.
        if(featuredservices.isEmpty()) return 0
        return featuredservices.size
    }

    inner class FeaturedServiceViewHolder(itemview:View) : RecyclerView.ViewHolder(itemview){
        fun bind(position:Int) {
            try {
                val service = featuredservices[position]
                GlideApp.with(itemView.context)
                    .load(service.getCategoryImage())
                    .into(itemView.findViewById<ImageView>(R.id.img_featured_service))
                itemView.findViewById<FontTextView>(R.id.txt_featured_service).text = service.name
                // Both branches set visibility because recycled holders would otherwise keep the
                // badge state of an earlier item.
                if (!service.textbadge1.isNullOrBlank()) {
                    itemView.findViewById<FontBoldTextView>(R.id.txt_line1).visibility =
                        View.VISIBLE
                    itemView.findViewById<FontBoldTextView>(R.id.txt_line1).text =
                        service.textbadge1
                } else
                    itemView.findViewById<FontBoldTextView>(R.id.txt_line1).visibility =
                        View.GONE
                if (!service.textbadge2.isNullOrBlank()) {
                    itemView.findViewById<FontBoldTextView>(R.id.txt_line2).visibility =
                        View.VISIBLE
                    itemView.findViewById<FontBoldTextView>(R.id.txt_line2).text =
                        service.textbadge2
                } else
                    itemView.findViewById<FontBoldTextView>(R.id.txt_line2).visibility =
                        View.GONE
                // The badge card is visible if either line is visible. A blank textbadge1 with a
                // textbadge2 of "Y" gives line1 GONE, line2 VISIBLE and the card VISIBLE.
                itemView.findViewById<CardView>(R.id.cv_badge).visibility =
                    if (itemView.findViewById<FontBoldTextView>(R.id.txt_line1).visibility == View.VISIBLE ||
                        itemView.findViewById<FontBoldTextView>(R.id.txt_line2).visibility == View.VISIBLE
                    )
                        View.VISIBLE
                    else
                        View.GONE
                itemView.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                    // Read when the tap happens so it reflects moves since binding. NO_POSITION
                    // while the item is being removed or an update is pending skips the callback.
                    val clickedpos = bindingAdapterPosition
                    if (clickedpos != RecyclerView.NO_POSITION) {
                        try {
                            adapterclicklistener.clickedInItem(
                                clickedpos,
                                featuredservices[clickedpos],
                                AdapterActionEnum.OPEN_ITEM
                            )
                        } catch (e: Exception) {
                            // Taken only if indexing the list at the clicked position throws; the
                            // listener then gets OPEN_MORE with a null item.
                            adapterclicklistener.clickedInItem(
                                clickedpos,
                                null,
                                AdapterActionEnum.OPEN_MORE
                            )
                        }
                    }
                }
            }catch (e:Exception){
                // Any exception thrown in the try ends here and turns this card into a "more"
                // entry: arrow image, "more" text, badge card hidden.
                GlideApp.with(itemView.context)
                    .load(R.drawable.read_more_arrow)
                    .into(itemView.findViewById<ImageView>(R.id.img_featured_service))
                itemView.findViewById<FontTextView>(R.id.txt_featured_service).text =
                    itemView.context.getString(R.string.more)
                itemView.findViewById<CardView>(R.id.cv_badge).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                    // The listener receives OPEN_ITEM with the service at the clicked position, or
                    // OPEN_MORE with a null item when indexing the list throws.
                    val clickedpos = adapterPosition
                    if (clickedpos != RecyclerView.NO_POSITION) {
                        try {
                            val service = featuredservices[clickedpos]
                            adapterclicklistener.clickedInItem(
                                clickedpos,
                                featuredservices[clickedpos],
                                AdapterActionEnum.OPEN_ITEM
                            )
                        } catch (e: Exception) {
                            adapterclicklistener.clickedInItem(
                                clickedpos,
                                null,
                                AdapterActionEnum.OPEN_MORE
                            )
                        }
                    }
                }
            }
        }
    }
}
