/*
 * Lists quotation providers in a RecyclerView and shows each one's name and amount with its
 * currency symbol. Each row has an accept button that reports that provider to the given listener
 * with the OPEN_ITEM action. The adapter reads the list it was given directly, so the item count
 * and bound rows follow the current contents of that list.
 */
package callavan.com.callavan.ui.servicehistorydetails.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.QuotationProvider
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import kotlinx.android.synthetic.main.item_quotation_provider.view.*

class QuotationProviderListAdapter(
    val quotationproviderlist: ArrayList<QuotationProvider>,
    val adapterClickListener: AdapterClickListener<QuotationProvider>
) :
    RecyclerView.Adapter<QuotationProviderListAdapter.QuotationProviderViewHolder>() {

    // Inflated against the parent without attaching, so the inflater applies the item root's layout width and
    // height.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotationProviderListAdapter.QuotationProviderViewHolder =
        QuotationProviderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_quotation_provider, parent, false)
        )

    // The count is read from the shared list each time, so the list and this count must change
    // together.
    override fun getItemCount(): Int = quotationproviderlist.size

    override fun onBindViewHolder(holder: QuotationProviderListAdapter.QuotationProviderViewHolder, position: Int) =
        holder.bind(position)

    inner class QuotationProviderViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            // Reads the item at the position being bound now. A recycled holder is rebound with a
            // new position and sets a new click listener.
            val quotationprovider: QuotationProvider = quotationproviderlist[position]
            itemView.txt_provider_name.text = quotationprovider.sp_name
            // The symbol is passed with the amount to the formatter to build the currency text
            // shown, for example the symbol with the amount next to it.
            val symbol: String = quotationprovider.symbol
            itemView.txt_amount.text = CommonUtils.getPriceAsStringWithCurrency(symbol, quotationprovider.amount)
            itemView.btn_accept.setOnClickListener {
                // Reads the position at click time rather than the bound position, so the correct
                // item is reported after moves. NO_POSITION, for a row being removed or not yet
                // laid out, skips the callback.
                val adapterPosition = bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    adapterClickListener.clickedInItem(
                        adapterPosition,
                        quotationproviderlist[adapterPosition],
                        AdapterActionEnum.OPEN_ITEM
                    )
                }
            }
        }

    }

}
