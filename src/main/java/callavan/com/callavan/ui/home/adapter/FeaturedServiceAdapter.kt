/*
 * Shows a list of FeaturedService entries as cards and adds one trailing "more" card after them.
 * getItemCount reports one extra position. When bind reads that position from the list, the index
 * exception is caught and the card is drawn as "more" instead of a service. Clicks reach the
 * AdapterClickListener as OPEN_ITEM with the service, or as OPEN_MORE with a null item when the
 * clicked position has no service. The list is read by index at bind and at click time, so it must
 * not change unless the adapter is notified.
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

class FeaturedServiceAdapter(val featuredservices: List<FeaturedService>, val adapterclicklistener: AdapterClickListener<FeaturedService>) : RecyclerView.Adapter<FeaturedServiceAdapter.FeaturedServiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent, so the root is not attached here; RecyclerView attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.item_featured_service, null, false)
        return FeaturedServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeaturedServiceViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // An empty list gives no items at all, not a lone "more" card. With 3 services the count
        // is 4: positions 0 to 2 are services and position 3 is the "more" entry.
        if(featuredservices.isEmpty()) return 0
        // one extra trailing item for the "more" entry
        return featuredservices.size + 1
    }

    inner class FeaturedServiceViewHolder(itemview:View) : RecyclerView.ViewHolder(itemview){
        fun bind(position:Int) {
            try {
                // For the trailing position this index is past the end and throws
                // IndexOutOfBoundsException, which sends control to the catch block below.
                val service = featuredservices[position]
                GlideApp.with(itemView.context)
                    .load(service.city_icon)
                    .into(itemView.findViewById<ImageView>(R.id.img_featured_service))
                itemView.findViewById<FontTextView>(R.id.txt_featured_service).text = service.name
                // Each branch sets the badge line's visibility because holders are recycled and
                // would otherwise keep the previous item's state.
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
                // The badge card shows when at least one line is visible. A textbadge1 of "X" with
                // a blank textbadge2 gives line1 VISIBLE, line2 GONE and the card VISIBLE.
                itemView.findViewById<CardView>(R.id.cv_badge).visibility =
                    if (itemView.findViewById<FontBoldTextView>(R.id.txt_line1).visibility == View.VISIBLE ||
                        itemView.findViewById<FontBoldTextView>(R.id.txt_line2).visibility == View.VISIBLE
                    )
                        View.VISIBLE
                    else
                        View.GONE
                itemView.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later moves. NO_POSITION, during removal or pending updates, drops
                    // the click.
                    val clickedpos = bindingAdapterPosition
                    if (clickedpos != RecyclerView.NO_POSITION) {
                        try {
                            adapterclicklistener.clickedInItem(
                                clickedpos,
                                featuredservices[clickedpos],
                                AdapterActionEnum.OPEN_ITEM
                            )
                        } catch (e: Exception) {
                            // Reached when the list no longer has an entry at the clicked
                            // position; the click is then reported as OPEN_MORE with a null item.
                            adapterclicklistener.clickedInItem(
                                clickedpos,
                                null,
                                AdapterActionEnum.OPEN_MORE
                            )
                        }
                    }
                }
            }catch (e:Exception){
                // Any exception in the try lands here, not only the out-of-range index. It draws
                // the "more" card with the arrow image and the "more" string.
                GlideApp.with(itemView.context)
                    .load(R.drawable.read_more_arrow)
                    .into(itemView.findViewById<ImageView>(R.id.img_featured_service))
                itemView.findViewById<FontTextView>(R.id.txt_featured_service).text =
                    itemView.context.getString(R.string.more)
                itemView.findViewById<CardView>(R.id.cv_badge).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                    // For the trailing position, indexing the list throws, so the click reports
                    // OPEN_MORE with a null item. With 3 services, clicking position 3 does this.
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
