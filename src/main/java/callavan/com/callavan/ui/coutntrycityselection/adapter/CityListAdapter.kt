/*
 * Shows the first six cities of a list as RecyclerView rows, each with a Glide-loaded icon and a
 * name. A tap reports the row position and that City to the listener.
 */
package callavan.com.callavan.ui.coutntrycityselection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.City
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.RecyclerViewItemListener
import callavan.com.callavan.utils.customviews.SquareImageView
import callavan.com.callavan.utils.imageutils.GlideApp

class CityListAdapter(val citylist:ArrayList<City>,val clicklistener: RecyclerViewItemListener<City>):RecyclerView.Adapter<CityListAdapter.CityViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        // Passing the parent with attachToRoot false lets the row's layout_width and layout_height
        // take effect without adding the view twice.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_city_list,parent,false)
        return CityViewHolder(view)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = citylist[position]
        holder.bind(position, city)
    }

    // Shows at most six cities
    override fun getItemCount(): Int = if(citylist.size <= 6) citylist.size else 6

    /**
     * Inner, so the click handler can read citylist from the adapter.
     */
    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, city: City) {
            GlideApp.with(itemView.context).load(city.cityIcon).into(itemView.findViewById<SquareImageView>(R.id.img_city))
            itemView.findViewById<FontBoldTextView>(R.id.txt_city).setText(city.cityName)
            // Each bind overwrites the tag and the listener, so a recycled row reports its new
            // position.
            itemView.tag = position
            itemView.setOnClickListener {
                val pos = it.tag as Int
                // The city is looked up again from the list by the tagged position rather than
                // taken from bind's argument.
                val city = citylist[pos]
                clicklistener.onItemClicked(pos,city)
            }

        }

    }
}
