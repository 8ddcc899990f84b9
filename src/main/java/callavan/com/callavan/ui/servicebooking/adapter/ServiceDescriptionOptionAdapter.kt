/*
 * Supplies a spinner with option strings, using one layout for the closed spinner and another for
 * the drop-down list. getCount and both view methods read optionlist, the same list handed to
 * ArrayAdapter.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import callavan.com.callavan.R

class ServiceDescriptionOptionAdapter(context: Context , val optionlist: ArrayList<String> ) : ArrayAdapter<String>(context , R.layout.item_service_description_option , optionlist) {


    override fun getCount(): Int {
        return optionlist.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // convertView is reused when given; new views are inflated without a parent, so the root
        // layout params of the item layout are not applied.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_service_description_option,null,false)
        view.findViewById<TextView>(R.id.txt_service_description_option).text = optionlist[position]
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down layout must contain txt_service_description_option_drop_down, a different
        // id from the closed-spinner layout.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_service_description_option_drop_down,null,false)
        view.findViewById<TextView>(R.id.txt_service_description_option_drop_down).text = optionlist[position]
        return view
    }



}
