/*
 * Lists language names in a RecyclerView and reports a tap on a name to the given listener,
 * passing the language and OPEN_ITEM. Binding and clicks both read the list by position, so
 * changes to the list must be reported to the adapter.
 */
package callavan.com.callavan.ui.languageselection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import callavan.com.callavan.R
import callavan.com.callavan.data.model.Language
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontBoldTextView

class LanguageAdapter(
    val languages: ArrayList<Language>,
    val adapterClickListener: AdapterClickListener<Language>
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // The row is inflated with no parent, so the layout parameters of the item's root are not
        // resolved against the RecyclerView.
        return LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, null, false)
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) =
        holder.bind(position, languages[position])

    override fun getItemCount() = languages.size
    inner class LanguageViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int, language: Language) {
            itemView.findViewById<FontBoldTextView>(R.id.txt_language).text = language.name
            itemView.findViewById<FontBoldTextView>(R.id.txt_language).setOnClickListener {
                // The row's current adapterPosition is read when the tap happens, not the position
                // it was bound at. A row that has moved since binding still reports the right
                // language.
                adapterClickListener.clickedInItem(
                    adapterPosition,
                    languages[adapterPosition],
                    AdapterActionEnum.OPEN_ITEM
                )
            }
        }
    }
}
