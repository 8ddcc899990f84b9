/*
 * Renders a list of Description items as rows whose layout depends on each item's type: a counter,
 * a text input, a spinner or a nested checkbox list. getItemViewType passes the type to
 * onCreateViewHolder, which picks the layout, and bind then fills that layout from the same item.
 * Counter and input rows write the user's changes back into the shared Description objects by row
 * position, so the list passed in also holds the form's current answers. Spinner and checkbox rows
 * build their choices by splitting the item's comma-separated options string.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Description
import callavan.com.callavan.data.model.ServiceDescriptionType
import callavan.com.callavan.utils.customviews.CustomCounterView
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontEditText
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.MyTextWatcherWithPos

class ServiceDescriptionAdapter(

        val servicedescriptions: List<Description>,

) : RecyclerView.Adapter<ServiceDescriptionAdapter.ServiceInformationViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceInformationViewHolder {
        // viewType is the item's own type from getItemViewType, so each row is inflated with the
        // layout its bind branch expects; any other type gets the counter layout, but bind has no
        // branch for it and leaves that row unfilled.
        val layout = when (viewType) {

            ServiceDescriptionType.COUNTER -> R.layout.item_service_description_counter

            ServiceDescriptionType.INPUT_BOX -> R.layout.item_service_description_input

            ServiceDescriptionType.SELECTED_BOX -> R.layout.item_service_description_select_box

            ServiceDescriptionType.CHECK_BOX -> R.layout.item_service_description_checkbox

            else -> R.layout.item_service_description_counter

        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return ServiceInformationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceInformationViewHolder, position: Int) {

        holder.bind(position)
    }

    /**
     * Returning the raw type makes RecyclerView reuse holders only between rows of the same type,
     * so the findViewById calls in bind find views of the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        return servicedescriptions[position].type
    }

    override fun getItemCount(): Int {
        return servicedescriptions.size
    }

    inner class ServiceInformationViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * Kept per holder so the next bind can remove the watcher added for the row this holder
         * showed before; without that, a recycled EditText would keep writing into the old row's
         * Description.
         */
        var myTextWatcher: MyTextWatcherWithPos? = null


        fun bind(position: Int) {


            val description = servicedescriptions[position]
            when (description.type) {
                ServiceDescriptionType.COUNTER -> {
                    itemView.findViewById<FontTextView>(R.id.txt_name).text = description.question
                    // The listener is built with this row's position and reports it back as
                    // rowpos, so the new count lands in the item bound here; each bind replaces
                    // the previous listener.
                    itemView.findViewById<CustomCounterView>(R.id.ccv_count).setCounterView(description.count)
                    itemView.findViewById<CustomCounterView>(R.id.ccv_count).setCustomCounterListener(object : CustomCounterView.CustomCounterListner(position) {
                        override fun countValueChanged(rowpos: Int, count: Int) {
                            servicedescriptions[rowpos].count = count
                        }
                    })
                }
                ServiceDescriptionType.INPUT_BOX -> {
                    itemView.findViewById<FontBoldTextView>(R.id.txt_title).text = description.question
                    // The old watcher must come off before setText, since setText fires text
                    // watchers and would copy this row's text into the previous row's value.
                    itemView.findViewById<FontEditText>(R.id.edt_service_description_input).removeTextChangedListener(myTextWatcher)
                    itemView.findViewById<FontEditText>(R.id.edt_service_description_input).setText(description.value)
                    // With position 3, for example, every edit writes the whole text into
                    // servicedescriptions[3].value.
                    myTextWatcher = object : MyTextWatcherWithPos(position) {
                        override fun textChanged(data: String, rowposition: Int) {
                            servicedescriptions[rowposition].value = data
                        }
                    }
                    itemView.findViewById<FontEditText>(R.id.edt_service_description_input).addTextChangedListener(myTextWatcher)

                }

                ServiceDescriptionType.SELECTED_BOX -> {
                    // Reset to visible on each bind because a recycled holder may have been hidden
                    // by an earlier row without options.
                    itemView.visibility = View.VISIBLE

                    if (description.options.isNotEmpty()) {
                        // With options "Small,Large" and question "Size", the spinner gets the
                        // select-prompt text followed by "size", then "Small" and "Large".
                        val options = description.options.split(",")
                        val optionslist = ArrayList<String>(options)
                        if (optionslist.isNotEmpty()){
                            // First spinner entry is a "select <question>" prompt
                            optionslist.add(0,"${itemView.context.getString(R.string.select)} ${description.question.lowercase(Locale.ROOT)}")
                            itemView.findViewById<Spinner>(R.id.spnr_service_description).adapter = ServiceDescriptionOptionAdapter(itemView.context, optionslist)
                        }
                        else{
                            itemView.visibility = View.GONE
                        }

                    } else {
                        // A row with an empty options string is collapsed instead of showing an
                        // empty spinner.
                        itemView.visibility = View.GONE
                    }


                }

                ServiceDescriptionType.CHECK_BOX -> {

                    itemView.findViewById<FontTextView>(R.id.txt_checkbox_title).text = description.question

                    if (description.options.isNotEmpty()) {
                        val options = description.options.split(",")
                        val optionslist = ArrayList<String>(options)
                        // The checked state lives in this new adapter rather than in the
                        // Description, so it starts empty each time this row is bound again.
                        itemView.findViewById<RecyclerView>(R.id.rcv_item_service_description_checkbox).adapter = ServiceDescriptionCheckboxAdapter(optionslist)
                    } else {
                        // Clearing the adapter keeps a recycled holder from showing the previous
                        // row's checkboxes.
                        itemView.findViewById<RecyclerView>(R.id.rcv_item_service_description_checkbox).adapter = null
                    }


                }

            }

        }


    }
}
