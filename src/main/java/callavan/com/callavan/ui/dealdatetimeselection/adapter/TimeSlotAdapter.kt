/*
 * Shows a list of time slots as a single-choice list. Each row shows the slot's locale text. A tap
 * stores the row's index as the selection, redraws every row so only that row is marked selected,
 * then passes the slot to the listener. Binding, the click handler and selectedTimeSlot all share
 * the one selectedpos index, where -1 means nothing is chosen.
 */
package callavan.com.callavan.ui.dealdatetimeselection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealTimeSlot.Slot
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontBoldTextView

class TimeSlotAdapter(
    val timeslots: ArrayList<Slot>,
    val adapterClickListener: AdapterClickListener<Slot>
) : RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    /**
     * Index into timeslots of the chosen row. The start value -1 leaves every row unselected and
     * makes selectedTimeSlot return null.
     */
    private var selectedpos: Int = -1

    inner class TimeSlotViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val timeslot = timeslots[position]
            itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot).text =
                timeslot.getLocaleTimeSlotStringLine(itemView.context, true)
            // Only the row whose position equals selectedpos is marked selected, so after a tap
            // exactly one row shows as selected.
            itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot).isSelected =
                position == selectedpos
            // The tag carries the adapter position for the click handler
            itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot)
                .setTag(position)
            itemView.findViewById<FontBoldTextView>(R.id.txt_time_slot)
                .setOnClickListener {
                    // Any exception from the tag cast or the list lookup is caught and ignored, so
                    // such a tap does nothing.
                    try {
                        (it.tag as Int).let {
                            if (it != -1) {
                                // The selection is stored before the listener is called, so
                                // selectedTimeSlot inside clickedInItem already returns the
                                // tapped slot.
                                selectedPos(it)
                                adapterClickListener.clickedInItem(
                                    it,
                                    timeslots[it],
                                    AdapterActionEnum.OPEN_ITEM
                                )
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

        }

    }

    private fun selectedPos(pos: Int) {
        // notifyDataSetChanged rebinds every row, which clears the old row's selected state and
        // sets the new one in a single pass.
        selectedpos = pos
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_service_time_slot, null, false)
            .let {
                TimeSlotViewHolder(it)
            }
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return timeslots.size
    }

    /**
     * With selectedpos at -1, or past the end of the list, the lookup throws and the catch returns
     * null instead.
     */
    val selectedTimeSlot: Slot? get() {
        return try {
            timeslots[selectedpos]
        } catch (e: Exception) {
            null
        }
    }
}
