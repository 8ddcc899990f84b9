/*
 * Shows cancellation reasons as single-choice rows and remembers which one the user tapped. Each
 * bind sets the reason text and picks the active or plain radio image by comparing the row with
 * selectedpos. A tap stores that row's position and redraws every row. The activity reads the
 * choice back through getSelectedReason, which gives null until a row has been tapped.
 */
package callavan.com.callavan.ui.serviceordercancel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ServiceCancelReason
import callavan.com.callavan.utils.customviews.FontTextView

class ServiceCancelReasonAdapter(val servicecancelreasonlist: ArrayList<ServiceCancelReason>) : RecyclerView.Adapter<ServiceCancelReasonAdapter.ServiceCancelReasonViewHolder>() {

    /**
     * -1 means nothing is chosen. The private setter leaves a row tap as the only way to change
     * it.
     */
    var selectedpos = -1
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ServiceCancelReasonViewHolder {

        val item_view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_cancel_reason, null, false)
        return ServiceCancelReasonViewHolder(item_view)
    }

    override fun onBindViewHolder(holder: ServiceCancelReasonViewHolder, position: Int) {

        holder.onBind(position)
    }

    override fun getItemCount(): Int {

        return servicecancelreasonlist.size
    }

    /**
     * Before any tap, selectedpos is -1, so the list lookup throws. The catch turns that into a
     * null result instead of a crash.
     */
    fun getSelectedReason(): ServiceCancelReason? {
       try {
          return servicecancelreasonlist[selectedpos]
       } catch (exception: Exception) {
          // nothing selected yet
       }
        return null
    }

    inner class ServiceCancelReasonViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun onBind (position: Int) {
            val cancelreason = servicecancelreasonlist[position]
            itemView.findViewById<FontTextView>(R.id.txt_cancel_reason).text = cancelreason.reason
            if(selectedpos == position) {
                itemView.findViewById<ImageView>(R.id.img_checked).setImageResource(R.drawable.radio_button_active)
            }
            else {
                itemView.findViewById<ImageView>(R.id.img_checked).setImageResource(R.drawable.radio_button)
            }

            // Setting the listener on each bind replaces the one from the row's previous use. The
            // full refresh rebinds every row, so the previously active row goes back to the plain
            // radio image.
            itemView.setOnClickListener {
             selectedpos = adapterPosition
            notifyDataSetChanged()
            }
        }
    }
}
