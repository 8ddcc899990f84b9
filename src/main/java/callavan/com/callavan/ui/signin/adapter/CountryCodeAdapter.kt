/*
 * Feeds Country items to a selection widget and shows only each country's code, both in the closed
 * view and in the drop-down list. Each override reuses the given convertView or inflates its own
 * fixed layout, so layoutid and textViewResId only reach the ArrayAdapter constructor.
 */
package callavan.com.callavan.ui.signin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.IdRes

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.utils.customviews.FontTextView

class CountryCodeAdapter(
    context: Context,
    val layoutid: Int,
    @param:IdRes val textViewResId: Int = 0,
    countries: ArrayList<Country>
) : ArrayAdapter<Country>(context, layoutid, textViewResId, countries) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflating with a null root drops the layout_ attributes on the layout's root view.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_country_code, null, false)

        val txtcountrycode = view.findViewById<FontTextView>(R.id.txt_country_code)

        val country: Country? = getItem(position)

        // If getItem returns null, the text is set to null and the row shows empty.
        txtcountrycode.text = country?.country_code

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_country_code_dropdown, null, false)

        // The drop-down layout must also contain a FontTextView with id txt_country_code, or this
        // lookup fails.
        val txtcountrycode = view.findViewById<FontTextView>(R.id.txt_country_code)

        val country: Country? = getItem(position)

        txtcountrycode.text = country?.country_code

        return view


    }


}
