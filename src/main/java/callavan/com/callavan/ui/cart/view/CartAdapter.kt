/*
 * Shows cart entries in a RecyclerView, one row per entry, with image, name, a price computed for
 * the server date, the selected options read from the entry's description JSON, a quantity counter
 * and a remove button. Counter changes and remove taps go to the listener as the current position,
 * the entry, a count and an AdapterActionEnum value. The started/completed methods set flags on an
 * entry and call notifyItemChanged. The next bind then swaps the remove button for a progress bar,
 * or the counter for a message, while the work runs.
 */
package callavan.com.callavan.ui.cart.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.customviews.StoreCustomCounterViewWrapped

import kotlinx.android.synthetic.main.item_cart.view.*
import kotlinx.android.synthetic.main.item_product_option.view.*

import org.json.JSONObject

/**
 * The caller keeps the same cartitems list, so any change it makes to the list must be followed by
 * a matching notify call; serverdate is passed unchanged to getPrice on every bind.
 */
class CartAdapter(
    val cartitems: ArrayList<Cart>,
    val adapterClickListener: AdapterClickListenerWithTwoValues<Cart>,
    val serverdate:String
) :
    RecyclerView.Adapter<CartAdapter.CartViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        // Passing the parent lets layout attributes on the root of item_cart apply.
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.item_cart, parent, false)
        return CartViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CartViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            // The entry is read at bind time, so flags set by startedRemoving or startedChanging
            // take effect here.
            val item = cartitems[position]
            CommonUtils.loadImage(itemView.context,item.image,null,itemView.img_cart)
            itemView.txt_product_name.text = item.productNameLang1
            // Both branches set both views because holders are reused, and a row that showed a
            // spinner would otherwise keep it when bound to another entry; INVISIBLE keeps the
            // space reserved, so the row does not shift.
            if(item.isRemoving){
                itemView.flyt_remove.visibility = View.INVISIBLE
                itemView.pb_remove.visibility = View.VISIBLE
            }else{
                itemView.flyt_remove.visibility = View.VISIBLE
                itemView.pb_remove.visibility = View.INVISIBLE
            }
            if(item.isChanging()){
                itemView.sccv_cart.visibility = View.INVISIBLE
                itemView.txt_qty_change_msg.visibility = View.VISIBLE
            }else{
                itemView.sccv_cart.visibility = View.VISIBLE
                itemView.txt_qty_change_msg.visibility = View.INVISIBLE
            }
            val options = itemView.llyt_product_options
            // Reused holders still hold the option rows of an earlier entry; without clearing
            // them, options would pile up.
            options.removeAllViews()
             if(item.description.isNullOrBlank()){
                 itemView.llyt_product_options.visibility = View.GONE
             }else{
                 itemView.llyt_product_options.visibility = View.VISIBLE
                 // selected product options are stored as JSON under "nameValuePairs"
                 try {
                     // For example, {"nameValuePairs":{"Size":"L","Color":""}} adds one row, Size
                     // / L, and Color is skipped as blank; if parsing throws, rows added before
                     // the error stay and the container stays visible.
                     val jsonObjectOne = JSONObject(item.description)
                     val jsonObjectTwo =
                         jsonObjectOne.getJSONObject("nameValuePairs")
                     val keys = jsonObjectTwo.keys()
                     while (keys.hasNext()) {
                         val key: String = keys.next()
                         val value: String = jsonObjectTwo.getString(key)
                         if (!value.isNullOrBlank()) {
                             if (!key.isNullOrBlank()) {
                                 // With a null parent, the layout params of the option layout's
                                 // root are dropped, and addView gives default params instead.
                                 val optionview = LayoutInflater.from(itemView.context)
                                     .inflate(R.layout.item_product_option, null, false)
                                 optionview.txt_key.text = key
                                 optionview.txt_value.text = value.toString()
                                 itemView.llyt_product_options.addView(optionview)
                             }
                         }
                     }

                 } catch (e : Exception) {
                     Log.d("Exception","occured")
                 }
             }
            itemView.txt_price.text = item.getPrice(serverdate).showPriceWithFreeText(itemView.context)
            // The counter starts from the entry's quantity string converted with toIntOrZero.
            itemView.sccv_cart.initialize(
            object : StoreCustomCounterViewWrapped.CustomCounterListner(position) {
                override fun countValueChanged(rowpos: Int, count: Int) {
                    // The holder's position is read when the event fires, not the captured
                    // position, which can be stale after removals; on NO_POSITION the row is
                    // detached or awaiting layout, and the event is dropped.
                    val curpos = bindingAdapterPosition
                    if(curpos!=RecyclerView.NO_POSITION) {
                        adapterClickListener.clickedInItem(curpos,cartitems[curpos],count,AdapterActionEnum.CHANGED_VALUE)
                    }
                }

                // Detail requests from the counter do nothing in this adapter.
                override fun showDetails(rowpos: Int, count: Int) {

                }
            }, item.quantity.toIntOrZero(), false,false)

            itemView.flyt_remove.setOnClickListener {
                val curpos = bindingAdapterPosition
                if(curpos!=RecyclerView.NO_POSITION) {
                    // Count 0 goes with REMOVE_ITEM; it carries no quantity.
                    adapterClickListener.clickedInItem(curpos, cartitems[curpos], 0, AdapterActionEnum.REMOVE_ITEM)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return cartitems.size
    }

    /**
     * pos must be a valid index into cartitems; only that row is rebound.
     */
    fun startedRemoving(pos : Int){
        cartitems[pos].isRemoving = true
        notifyItemChanged(pos)
    }
    fun completedRemoving(pos : Int){
        cartitems[pos].isRemoving = false
        notifyItemChanged(pos)
    }
    fun startedChanging(pos : Int){
        cartitems[pos].setIsChanging(true)
        notifyItemChanged(pos)
    }
    fun completedChanging(pos :Int){
        cartitems[pos].setIsChanging(false)
        notifyItemChanged(pos)
    }
}
