/*
 * Shows each string of descriptions as a single text row inflated from item_description. The list
 * is read directly on every bind, so changes to it appear only after the adapter is notified.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.utils.customviews.FontTextView

class ServiceDescriptionInfoAdapter(val descriptions: ArrayList<String>) : RecyclerView.Adapter<ServiceDescriptionInfoAdapter.ServiceDescriptionViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDescriptionViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_description , parent , false)
        return ServiceDescriptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceDescriptionViewHolder, position: Int) {
        val desc = descriptions[position]
        // The position is passed along, but bind uses only the text.
        holder.bind(desc , position)
    }

    override fun getItemCount(): Int {
        return descriptions.size
    }


    inner class ServiceDescriptionViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(desc: String , position: Int) {
            itemView.findViewById<FontTextView>(R.id.txt_description).text = desc
        }

    }

}
