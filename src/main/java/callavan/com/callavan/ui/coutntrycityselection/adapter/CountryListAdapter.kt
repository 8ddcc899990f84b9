/*
 * Shows every country in the list, with no cap unlike the city list, as a RecyclerView row. Each
 * row has a Glide-loaded logo in a circular image and the country name. A tap reports the row
 * position and that Country to the listener.
 */
package callavan.com.callavan.ui.coutntrycityselection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.RecyclerViewItemListener
import callavan.com.callavan.utils.imageutils.GlideApp

class CountryListAdapter(val countrylist:ArrayList<Country>, val clicklistener: RecyclerViewItemListener<Country>):RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryListAdapter.CountryViewHolder {
        // With a null parent, the root's layout_ attributes are not turned into layout params, so
        // the RecyclerView supplies its own.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_list,null,false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryListAdapter.CountryViewHolder, position: Int) {
        val country = countrylist[position]
        holder.bind(position, country)
    }

    override fun getItemCount(): Int = countrylist.size

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int, country: Country) {
            GlideApp.with(itemView.context).load(country.country_logo).into(itemView.findViewById<CircleImageView>(R.id.img_country))
            itemView.findViewById<FontBoldTextView>(R.id.txt_country).setText(country.name)
            // Each bind overwrites the tag and listener, so a recycled row reports its current
            // position.
            itemView.tag = position
            itemView.setOnClickListener {
                val pos = it.tag as Int
                // Reads the country back from the list by the tagged position at click time.
                val country = countrylist[pos]
                clicklistener.onItemClicked(pos, country)
            }
        }
    }
}
