/*
 * Shows one product option's values as a single-choice radio list and reports each selection to a
 * two-value click listener. The selected index lives in `selectedpos` and is changed only through
 * `selectedPos`, which refreshes the old and new rows and then notifies the listener. When the
 * list is not empty, the first value is selected during construction, so the listener gets a
 * callback before the adapter is attached. Each value's row layout depends on whether it is first,
 * last, in between or alone, and every row reads its price from
 * `StoreProductDetailsActivity.getProductVariantDetails`.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.utils.customviews.FontBoldTextView

class StoreDetailOptionValueListAdapter(val storeProductDetails: StoreProductDetails,
                                        val optionpos: Int,
                                        val storedetailoptionlist: ArrayList<StoreProductDetails.ProductOption.OptionValue>,
                                        val clicklistener: AdapterClickListenerWithTwoValues<StoreProductDetails.ProductOption.OptionValue>) : RecyclerView.Adapter<StoreDetailOptionValueListAdapter.StoreDetailOptionValueItemHolder>() {

    /**
     * Index of the checked value, or -1 for none; `onBindViewHolder` compares each position
     * against it to set its radio button.
     */
    var selectedpos: Int = -1
    /**
     * View-type codes that `getItemViewType` returns and `onCreateViewHolder` maps to row layouts.
     */
    companion object {
        const val ITEM_COMMON = 1
        const val ITEM_HEADER = 2
        const val ITEM_CENTER = 3
        const val ITEM_FOOTER = 4
    }
    /**
     * `itemCount` reads the constructor list, so this works in `init`; an empty list leaves
     * `selectedpos` at -1 and fires no callback.
     */
    init {
        if(itemCount > 0)
            selectedPos(0)
    }
    fun getSelectedPos() : Int = selectedpos
    /**
     * Notifying both the old and new positions rebinds just those two rows so only one radio shows
     * checked. The listener fires even when `pos` is already selected, with `optionpos`
     * identifying which option this list belongs to.
     */
    private fun selectedPos(pos: Int) {
        val oldSelectedPos = selectedpos
        selectedpos = pos
        if(oldSelectedPos >= 0)
            notifyItemChanged(oldSelectedPos)
        if(selectedpos >= 0)
            notifyItemChanged(selectedpos)
        clicklistener.clickedInItem(optionpos, storedetailoptionlist.get(pos), pos, AdapterActionEnum.OPEN_ITEM)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreDetailOptionValueItemHolder {

        // Any unknown view type falls back to the common layout.
        val resid = when(viewType) {
            ITEM_HEADER -> {
                R.layout.item_store_option_list_header
            }
            ITEM_FOOTER -> {
                R.layout.item_store_option_list_footer
            }
            ITEM_COMMON -> {
                R.layout.item_store_option_list_common
            }
            ITEM_CENTER -> {
                R.layout.item_store_option_list_center
            }
            else -> {
                R.layout.item_store_option_list_common
            }
        }
        val inflater : LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(resid, null, false)
        return StoreDetailOptionValueItemHolder(view)
    }

    override fun onBindViewHolder(holder: StoreDetailOptionValueItemHolder, position: Int) {
        val viewtype = getItemViewType(position)
        val optionproductdetail = storedetailoptionlist.get(position)
        // Takes the second component of the variant details for this option and value; its second
        // part is the currency-symbol text and its third the price text.
        val productPrice = StoreProductDetailsActivity.getProductVariantDetails(holder.itemview.context, storeProductDetails, optionpos, position).second
        when(viewtype) {
            ITEM_COMMON -> {
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_common).text = optionproductdetail.optionValue
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_common).text = productPrice.second
                // A blank symbol hides its view entirely (GONE), so it takes no space in the row.
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_common).visibility = if(!productPrice.second.isBlank()) View.VISIBLE else View.GONE
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_common).text = productPrice.third
                holder.itemview.findViewById<RadioButton>(R.id.rb_check_common).isChecked = if(selectedpos == position) true else false
                // The row's tag holds the position it was last bound to, and the click handler
                // reads it back, so a recycled row reports its current position.
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_common).tag = position
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_common).setOnClickListener {
                    // A missing tag makes the click do nothing.
                    val pos = it.tag as Int?
                    pos?.let {
                        selectedPos(pos)
                    }
                }
            }
            // Same bindings as the common row, but against the header layout's view ids.
            ITEM_HEADER -> {
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_header).text = optionproductdetail.optionValue
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_header).text = productPrice.second
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_header).visibility = if(!productPrice.second.isBlank()) View.VISIBLE else View.GONE
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_header).text = productPrice.third
                holder.itemview.findViewById<RadioButton>(R.id.rb_check_header).isChecked = if(selectedpos == position) true else false
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_header).tag = position
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_header).setOnClickListener {
                    val pos = it.tag as Int?
                    pos?.let {
                        selectedPos(pos)
                    }
                }
            }
            // Same bindings against the center layout's view ids.
            ITEM_CENTER -> {
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_center).text = optionproductdetail.optionValue
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_center).text = productPrice.second
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_center).visibility = if(!productPrice.second.isBlank()) View.VISIBLE else View.GONE
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_center).text = productPrice.third
                holder.itemview.findViewById<RadioButton>(R.id.rb_check_center).isChecked = if(selectedpos == position) true else false
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_center).tag = position
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_center).setOnClickListener {
                    val pos = it.tag as Int?
                    pos?.let {
                        selectedPos(pos)
                    }
                }
            }
            // Same bindings against the footer layout's view ids.
            ITEM_FOOTER -> {
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_footer).text = optionproductdetail.optionValue
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_footer).text = productPrice.second
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_symbol_footer).visibility = if(!productPrice.second.isBlank()) View.VISIBLE else View.GONE
                holder.itemview.findViewById<FontBoldTextView>(R.id.txt_option_price_footer).text = productPrice.third
                holder.itemview.findViewById<RadioButton>(R.id.rb_check_footer).isChecked = if(selectedpos == position) true else false
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_footer).tag = position
                holder.itemview.findViewById<LinearLayout>(R.id.llyt_option_footer).setOnClickListener {
                    val pos = it.tag as Int?
                    pos?.let {
                        selectedPos(pos)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = storedetailoptionlist.size

    inner class StoreDetailOptionValueItemHolder(val itemview : View) : RecyclerView.ViewHolder(itemview) {

    }
    /**
     * The type depends only on position and size: one item gives COMMON; three items give HEADER,
     * CENTER, FOOTER; two give HEADER, FOOTER.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) {
            if(itemCount == 1)
                StoreDetailOptionValueListAdapter.ITEM_COMMON
            else
                StoreDetailOptionValueListAdapter.ITEM_HEADER
        } else if(position == itemCount-1) {
            StoreDetailOptionValueListAdapter.ITEM_FOOTER
        } else
            StoreDetailOptionValueListAdapter.ITEM_CENTER
    }
}
