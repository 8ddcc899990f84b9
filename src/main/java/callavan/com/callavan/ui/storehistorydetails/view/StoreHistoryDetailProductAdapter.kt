/*
 * Lists an order's items, each with image, name, quantity, unit price and total price. bind also
 * turns the item's description, a JSON object holding a "nameValuePairs" object, into one
 * key/value row per option. The adapter keeps the list it is given and never changes it.
 */
package callavan.com.callavan.ui.storehistorydetails.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreHistoryDetail
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.showPriceWithFreeText
import kotlinx.android.synthetic.main.item_product_option_history.view.*
import kotlinx.android.synthetic.main.item_store_history_product.view.*
import org.json.JSONObject

class StoreHistoryDetailProductAdapter(val productlist: ArrayList<StoreHistoryDetail.OrderItem>) :
    RecyclerView.Adapter<StoreHistoryDetailProductAdapter.StoreHistoryDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHistoryDetailViewHolder {
        return StoreHistoryDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_history_product, null, false))
    }

    override fun onBindViewHolder(holder: StoreHistoryDetailViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return productlist.size
    }

    inner class StoreHistoryDetailViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * Reads the product straight from the adapter's list by position, so the list must not
         * change without notifying the adapter.
         */
        fun bind(position: Int) {
            val product = productlist[position]

            CommonUtils.loadImage(itemView.context, product.image, imageview = itemView.img_product)
            itemView.txt_name.text = product.productNameLang1
            itemView.txt_qty.text = product.quantity
            itemView.txt_price.text = showPriceWithFreeText(product.price, itemView.context)
            itemView.txt_total.text = showPriceWithFreeText(product.totalPrice, itemView.context)
            // Held views are reused for other products, so option rows from an earlier bind are
            // cleared before new ones are added.
            itemView.llyt_description.removeAllViews()
            if (product.description.isBlank()) {
                itemView.llyt_description.visibility = View.GONE
            } else {
                itemView.llyt_description.visibility = View.VISIBLE
                try {
                    // Product options are stored as a serialized JSONObject under "nameValuePairs"
                    val json = JSONObject(product.description).getJSONObject("nameValuePairs")
                    val keyset: Iterator<String> = json.keys()
                    while (keyset.hasNext()) {
                        val key = keyset.next()
                        // getString coerces non-string values such as numbers to their text form.
                        val value = json.getString(key)
                        if (!value.isBlank()) {
                            if (!key.isBlank()) {
                                val option = LayoutInflater.from(itemView.context).inflate(R.layout.item_product_option_history, null, false)
                                option.txt_key.text = key
                                option.txt_value.text = value
                                itemView.llyt_description.addView(option)
                            }
                        }
                    }
                } catch (e: Exception) {
                    itemView.llyt_description.visibility = View.GONE
                }
            }

        }
    }
}
