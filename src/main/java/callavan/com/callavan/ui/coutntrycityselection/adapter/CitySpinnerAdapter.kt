/*
 * Spinner adapter that puts a prompt row at position 0 and shifts every city down by one. getCount
 * adds that row, and both view methods map a position p above 0 to getItem(p - 1). For example,
 * with three cities, positions run 0 to 3, and position 1 shows cities[0]. The closed spinner
 * shows choose_text for the prompt and the dropdown shows select_your_city.
 */
package callavan.com.callavan.ui.coutntrycityselection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import callavan.com.callavan.R
import callavan.com.callavan.data.model.City
import callavan.com.callavan.utils.customviews.FontBoldTextView

class CitySpinnerAdapter(context: Context, private val layoutresid:Int, private val textviewresid:Int = 0, private val cities:List<City>) : ArrayAdapter<City>(context,layoutresid,textviewresid,cities){

    /**
     * Takes an index into cities, not a spinner position; with three cities only 0 to 2 are valid.
     */
    override fun getItem(position: Int): City? {
        return cities[position]
    }

    // One extra row for the placeholder shown at position 0
    override fun getCount(): Int {
        return cities.size + 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        val context = parent.context

        // A recycled view is reused as is; its text is always set below, so it never keeps an old
        // city name.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_city_spinner, parent,false)
        }

        if(position == 0){
            view!!.findViewById<FontBoldTextView>(R.id.txt_city).setText(context.getString(R.string.choose_text))
        }else{
            view!!.findViewById<FontBoldTextView>(R.id.txt_city).setText(getItem(position - 1)?.cityName)
        }

        return view
    }

    /**
     * Same mapping as getView, but for the open list, with its own layout and text view id.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        val context = parent.context

        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_city_spinner_dropdown, parent,false)
        }

        if(position == 0){
            view!!.findViewById<FontBoldTextView>(R.id.txt_city_dd).setText(context.getString(R.string.select_your_city))
        }else{
            view!!.findViewById<FontBoldTextView>(R.id.txt_city_dd).setText(getItem(position - 1)?.cityName)
        }

        return view!!
    }
}
