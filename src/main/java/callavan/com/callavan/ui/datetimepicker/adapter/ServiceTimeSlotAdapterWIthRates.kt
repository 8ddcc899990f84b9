/*
 * Shows service time slots in a layout that includes rates, and lets the user pick at most one
 * slot. The chosen row is held as an index in selectedtimeslotpos, and each bind compares it with
 * its own position. A tap toggles that index, notifies adapterClickListener and redraws all rows.
 * getSelectedTimeSLot turns the index back into the slot.
 */
package callavan.com.callavan.ui.datetimepicker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontBoldTextView

class ServiceTimeSlotAdapterWIthRates(val servicedatetimeslots: ArrayList<ServiceDateTimeSlot>, val adapterClickListener: AdapterClickListener<ServiceDateTimeSlot>) : RecyclerView.Adapter<ServiceTimeSlotAdapterWIthRates.ServiceTimeSlotViewHolder>() {

    /**
     * Position of the chosen slot in servicedatetimeslots, with -1 meaning no choice.
     */
    var selectedtimeslotpos = -1

    /**
     *  Create a [ServiceTimeSlotViewHolder] which will inflate a reference for the XML layout for an individual item in the list
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTimeSlotViewHolder {
        return ServiceTimeSlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_service_time_slot_with_rates, null, false));
    }

    /**
     * Binding the RecyclerView adapter to an itemView
     */
    override fun onBindViewHolder(holder: ServiceTimeSlotViewHolder, position: Int) {  holder.bind(position)  }

    /**
     * Returning the size of servicedatetimeslots
     */
    override fun getItemCount(): Int {return servicedatetimeslots.size}


    /**
     * Return the timeslot slected
     */
    fun getSelectedTimeSLot() : ServiceDateTimeSlot?
    {
        // Valid only while selectedtimeslotpos is -1 or an existing index of servicedatetimeslots.
        return if(selectedtimeslotpos==-1) null else servicedatetimeslots[selectedtimeslotpos]
    }


    inner class ServiceTimeSlotViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview){

        fun bind(position : Int)
        {
            val servicedate = servicedatetimeslots[position]
            // An entry without a timeslot is shown as a blank row that cannot be selected or
            // clicked.
            if(servicedate.timeslot==null){
                itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot).text = ""
                itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot).isSelected = false
                itemView.setOnClickListener(null)
                return
            }

            itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot).text = servicedate.timeslot.getLocaleTimeSlotStringLine(itemView.context, true)
            itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot).isSelected =
            selectedtimeslotpos==position
            itemView.setOnClickListener(View.OnClickListener {

                // Toggle logic: tapping the chosen row resets the index to -1, and any other row
                // takes over the selection, for example 1 then 4 gives 4.
                if(selectedtimeslotpos == bindingAdapterPosition)
                    selectedtimeslotpos = -1
                else
                    selectedtimeslotpos = bindingAdapterPosition

                // Sends the updated index, which may be -1, with no item, so the receiver must
                // resolve the slot itself.
                adapterClickListener.clickedInItem(selectedtimeslotpos,null,AdapterActionEnum.SELECTED_TIME_SLOT)
                // Rebinds every row so that the previously chosen row is cleared as well.
                notifyDataSetChanged()
            })



        }

    }

}
