/*
 * Shows a list of option strings as checkboxes and records which are ticked in checkedPositions,
 * one set shared by all holders. Each bind detaches the checkbox listener, sets the label and
 * checked state from the set, then attaches a listener that adds or removes the holder's current
 * position.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.utils.customviews.FontCheckbox

/**
 * Shows one checkbox per option string. The adapter keeps each option's checked state by position.
 */
class ServiceDescriptionCheckboxAdapter( val optionlist: ArrayList<String>  ) : RecyclerView.Adapter<ServiceDescriptionCheckboxAdapter.ServiceDescriptionOptionViewHolder>() {

    /**
     * Holds positions rather than option texts, so two options with the same text are tracked
     * separately.
     */
    private val checkedPositions = HashSet<Int>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDescriptionOptionViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_description_checkbox_option , parent , false)
        return ServiceDescriptionOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceDescriptionOptionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return optionlist.size
    }



    inner class ServiceDescriptionOptionViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {
            val checkbox = itemView.findViewById<FontCheckbox>(R.id.chbx_service_description)
            // Detaching first matters: setting isChecked on a recycled checkbox would otherwise
            // fire the previous row's listener and change the set for the wrong position.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.text = optionlist[position]
            checkbox.isChecked = checkedPositions.contains(position)
            // adapterPosition is read when the box is toggled, so it reflects the row's position
            // at that moment rather than the one passed to bind.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedPositions.add(adapterPosition) else checkedPositions.remove(adapterPosition)
            }

        }

    }



}
