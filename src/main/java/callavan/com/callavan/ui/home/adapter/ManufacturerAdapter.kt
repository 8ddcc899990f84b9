/*
 * Shows each Manufacturer as its logo, loaded with Glide, and reports a tap on the item layout to
 * the AdapterClickListener as OPEN_ITEM with that manufacturer. The count is exactly the list
 * size, with no extra entries, and the list is indexed at bind and at click time.
 */
package callavan.com.callavan.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Manufacturer
import callavan.com.callavan.utils.imageutils.GlideApp

class ManufacturerAdapter(val manufacturers:List<Manufacturer>, val adapterClickListener:AdapterClickListener<Manufacturer>) : RecyclerView.Adapter<ManufacturerAdapter.ManufacturerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufacturerViewHolder =
        ManufacturerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manufacturer,null,false))

    override fun onBindViewHolder(holder: ManufacturerViewHolder, position: Int) {
        holder.onbind(position)

    }

    override fun getItemCount(): Int = manufacturers.size


    inner class ManufacturerViewHolder(itemview:View):RecyclerView.ViewHolder(itemview){
        fun onbind(position: Int){
            val manufacturer = manufacturers[position]
            GlideApp.with(itemView.context)
                .load(manufacturer.logo)
                .into(itemView.findViewById<ImageView>(R.id.img_manufacturer))
            itemView.findViewById<RelativeLayout>(R.id.rlyt_item).setOnClickListener {
                // Read at click time so it follows moves after binding. NO_POSITION, during
                // removal or before a pending update is laid out, drops the click.
                val clickedpos = bindingAdapterPosition
                if(clickedpos != RecyclerView.NO_POSITION)
                    adapterClickListener.clickedInItem(clickedpos, manufacturers[clickedpos], AdapterActionEnum.OPEN_ITEM)
            }
        }
    }
}
