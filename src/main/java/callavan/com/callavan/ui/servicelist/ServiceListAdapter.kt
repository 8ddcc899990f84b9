/*
 * Shows a list of ServiceItem rows and turns a tap on a row into a call on
 * CategoryServicesClickListener, passing that listener's Category and the row's position. Each
 * bind loads the item's city_icon with GlideApp and sets the name. It shows each badge line only
 * when its text is neither null nor blank, and it shows the badge card only when at least one line
 * is visible. The position is stored in the row's tag at bind time and read back in the click
 * handler.
 */
package callavan.com.callavan.ui.servicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Category
import callavan.com.callavan.data.model.ServiceItem
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.imageutils.GlideApp

class ServiceListAdapter(val serviceItems: List<ServiceItem>, val categoryServicesClickListener: CategoryServicesClickListener) : RecyclerView.Adapter<ServiceListAdapter.ServiceItemViewHolder>() {


    /**
     * The listener carries its own Category, so every click from this adapter reports the category
     * the listener was built with, together with the tapped position.
     */
    abstract class CategoryServicesClickListener(val category: Category) {
        abstract fun userSelectedService(category: Category, servicepos: Int)
    }

    inner class ServiceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(serviceItems[position]) serviceItem@{
                with(itemView) {
                    GlideApp.with(itemView).load(this@serviceItem.city_icon).into(findViewById<ImageView>(R.id.img_service))
                    findViewById<FontTextView>(R.id.txt_service_name).text = this@serviceItem.name
                    // Visibility is set in both branches because rows are recycled, and a line
                    // hidden for one item would otherwise stay hidden for the next. A text made
                    // only of spaces counts as blank, so it hides the line.
                    if (null == this@serviceItem.textbadge1 || this@serviceItem.textbadge1!!.isBlank()) {
                        findViewById<FontBoldTextView>(R.id.txt_line1).visibility = View.GONE
                    } else {
                        findViewById<FontBoldTextView>(R.id.txt_line1).visibility = View.VISIBLE
                        findViewById<FontBoldTextView>(R.id.txt_line1).text = this@serviceItem.textbadge1
                    }
                    if (null == this@serviceItem.textbadge2 || this@serviceItem.textbadge2!!.isBlank()) {
                        findViewById<FontBoldTextView>(R.id.txt_line2).visibility = View.GONE
                    } else {
                        findViewById<FontBoldTextView>(R.id.txt_line2).visibility = View.VISIBLE
                        findViewById<FontBoldTextView>(R.id.txt_line2).text = this@serviceItem.textbadge2
                    }
                    // The badge card is shown only when at least one badge line is visible
                    findViewById<CardView>(R.id.cv_badge).visibility = if (findViewById<FontBoldTextView>(R.id.txt_line1).visibility == View.VISIBLE || findViewById<FontBoldTextView>(R.id.txt_line2).visibility == View.VISIBLE) View.VISIBLE else View.GONE

                    // The tag is rewritten on every bind, so a recycled row reports the position
                    // it was last bound to rather than an earlier one.
                    tag = position

                    setOnClickListener {
                        val pos = it.tag as Int
                        categoryServicesClickListener.userSelectedService(categoryServicesClickListener.category, pos)
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemViewHolder {
        return ServiceItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_service, null, false))
    }

    override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return serviceItems.size
    }


}
