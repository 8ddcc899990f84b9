/*
 * Shows ServiceOptionData entries as checkboxes for one option group, identified by mainpos and
 * subpos. Tapping a row flips that entry's ischecked flag in the shared data list and rebinds the
 * row. It then reports every checked label to the listener with CHANGED_VALUE. getSelectedOptions
 * rebuilds that list from data on each call, so the ischecked flags in data hold all selection
 * state.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ServiceOptionData
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.utils.customviews.FontCheckboxText

class ServiceBookingOptionCheckboxAdapter(val mainpos: Int,
                                          val subpos: Int,
                                          val data: ArrayList<ServiceOptionData>,
                                          val adapterClickListenerWithTwoValues: AdapterClickListenerWithTwoValues<ArrayList<String>>): RecyclerView.Adapter<ServiceBookingOptionCheckboxAdapter.ServiceBookingOptionCheckboxViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceBookingOptionCheckboxViewHolder {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // against the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_service_option_checkbox, null, false)

        return ServiceBookingOptionCheckboxViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ServiceBookingOptionCheckboxViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ServiceBookingOptionCheckboxViewHolder(itemview: View): RecyclerView.ViewHolder(itemview)
    {
        fun bind(position: Int)
        {
            val dt = data[position]
            // Text and checked state are both set from the model on every bind, so a recycled row
            // never keeps a previous row's tick.
            itemView.findViewById<FontCheckboxText>(R.id.chbx_list_item_service_option_checkbox).text = dt.data
            itemView.findViewById<FontCheckboxText>(R.id.chbx_list_item_service_option_checkbox).isChecked = dt.ischecked

            itemView.findViewById<RelativeLayout>(R.id.rlyt_item).setOnClickListener {
                // Reads the position at click time rather than the bound one; NO_POSITION,
                // returned for instance while the item is being removed, skips the tap.
                val pos = bindingAdapterPosition

                if(pos != RecyclerView.NO_POSITION)
                {
                    val currentrcd = data[pos]
                    // Flips the flag of the entry bound to this row, using the current state of
                    // the entry at pos.
                    dt.ischecked = !currentrcd.ischecked
                    notifyItemChanged(pos)

                    // The listener gets the whole selection, not only the toggled entry. With
                    // options A, B, C where A is checked, tapping C sends [A, C].
                    adapterClickListenerWithTwoValues.clickedInItem(mainpos, getSelectedOptions(), subpos, AdapterActionEnum.CHANGED_VALUE)
                }
            }
        }
    }

    /**
     * Collects the labels of checked entries in list order; the result is empty when nothing is
     * checked or data is empty.
     */
    fun getSelectedOptions(): ArrayList<String>
    {
        val options = ArrayList<String>()

        data.forEach {
            if(it.ischecked)
                options.add(it.data)
        }

        return options
    }
}
