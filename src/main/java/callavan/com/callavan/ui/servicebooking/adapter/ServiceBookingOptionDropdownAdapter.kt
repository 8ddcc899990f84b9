/*
 * Supplies a list of strings to a spinner-style widget, with one layout for the shown item and
 * another for dropdown rows. It also carries mainpos and subpos, so a selection handler can use
 * getPositionData to find which option group the widget belongs to.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.utils.customviews.FontTextView

import kotlin.Pair

class ServiceBookingOptionDropdownAdapter(context: Context,
                                          val data: ArrayList<String>,
                                          val mainpos: Int,
                                          val subpos: Int): ArrayAdapter<String>(context, R.layout.list_item_service_option_select, data)
{
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A non-null convertView is reused and only its text is rebound; new views are inflated
        // with a null parent.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.list_item_service_option_select, null, false)

        val dt = getItem(position)

        view.findViewById<FontTextView>(R.id.txt_list_item_option_select).text = dt

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Uses a separate drop-down layout and text id, so the open list can look different from
        // the closed item.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.list_item_service_option_select_drop_down, null, false)

        val dt = getItem(position)

        view.findViewById<FontTextView>(R.id.txt_list_item_option_select_drop_down).text = dt

        return view
    }

    override fun getCount() = data.size

    /**
     * Returns the group's (mainpos, subpos) pair as given at construction.
     */
    fun getPositionData(): Pair<Int, Int>
    {
        return Pair(mainpos, subpos)
    }
}
