/*
 * Shows a list of strings as a single-choice radio group for one option, identified by mainpos and
 * subpos. selectedpos is the only selection state. Each bind checks the button whose position
 * equals it, and a row tap sets it, redraws every row and sends the chosen string to the listener
 * with CHANGED_VALUE.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.utils.customviews.FontRadioButton

class ServiceBookingOptionRadioAdapter(val mainpos: Int,
                                       val subpos: Int,
                                       val data: ArrayList<String>,
                                       val adapterClickListener: AdapterClickListenerWithTwoValues<String>): RecyclerView.Adapter<ServiceBookingOptionRadioAdapter.ServiceBookingOptionRadioViewHolder>()
{
    /**
     * -1 means nothing is chosen; any other value is an index into data.
     */
    var selectedpos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceBookingOptionRadioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_service_option_radio, null, false)

        return ServiceBookingOptionRadioViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ServiceBookingOptionRadioViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ServiceBookingOptionRadioViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)
    {
        fun bind(position: Int)
        {
            val dt = data[position]
            itemView.findViewById<FontRadioButton>(R.id.rbtn_list_item_service_option_radio).text = dt
            // The checked state comes from selectedpos rather than the button itself, so recycled
            // rows show the right choice.
            itemView.findViewById<FontRadioButton>(R.id.rbtn_list_item_service_option_radio).isChecked = (position == selectedpos)

            itemView.findViewById<RelativeLayout>(R.id.rlyt_item).setOnClickListener {
                val pos = bindingAdapterPosition

                if(pos != RecyclerView.NO_POSITION)
                {
                    selectedpos = pos
                    // Redraws all rows so the old choice is cleared. Moving from index 0 to 2 must
                    // uncheck row 0 as well as check row 2.
                    notifyDataSetChanged()

                    adapterClickListener.clickedInItem(mainpos, getSelectedValue(), subpos, AdapterActionEnum.CHANGED_VALUE)
                }
            }
        }
    }

    /**
     * True once selectedpos holds an index, whether set by a tap or from outside.
     */
    fun getSelectedOption() = (selectedpos != -1)

    /**
     * Gives an empty string when nothing is chosen, otherwise the label at selectedpos. For
     * example, selectedpos 1 over [Small, Large] gives Large.
     */
    fun getSelectedValue(): String
    {
        return if(selectedpos == -1)
            ""
        else
            data[selectedpos]
    }
}
