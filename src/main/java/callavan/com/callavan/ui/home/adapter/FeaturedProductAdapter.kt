/*
 * Lists featured products in a RecyclerView, each with an image, a name and a price that depends
 * on the server date, plus an optional cart counter. Each bind reads the product's current cart
 * count from the context and stores it on the product. Counter changes are sent to the listener as
 * CHANGED_VALUE, while detail and row taps are sent as OPEN_ITEM. cartQtyChangingStatus flags a
 * product and rebinds its row, so the counter is swapped for a message while a change is pending.
 * cartChanged later rebinds only those rows whose stored count no longer matches the cart.
 */
package callavan.com.callavan.ui.home.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.utils.getCartCountForProduct
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.SquareImageView
import callavan.com.callavan.utils.customviews.StoreCustomCounterView
import callavan.com.callavan.utils.imageutils.GlideApp

/**
 * serverdate is passed to getPrice on every bind, and showaddtocart decides whether the counter
 * and message are shown at all.
 */
class FeaturedProductAdapter(val featuredproducts:List<FeaturedProduct>, val adapterClickListener: AdapterClickListenerWithTwoValues<FeaturedProduct>, val serverdate:String, val showaddtocart:Boolean):
    RecyclerView.Adapter<FeaturedProductAdapter.FeaturedProductViewHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedProductViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_featured_product,null,false)
      return FeaturedProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return featuredproducts.size
    }

    override fun onBindViewHolder(holder: FeaturedProductViewHolder, position: Int) {
       // All binding is done in the holder, which reads the product at this position.
       holder.onbind(position)
    }

    inner class  FeaturedProductViewHolder(itemview:View):RecyclerView.ViewHolder(itemview) {
        fun onbind(position: Int){
            val featuredproduct=featuredproducts[position]
            GlideApp.with(itemView.context).load(featuredproduct.image)
                .into(itemView.findViewById<SquareImageView>(R.id.img_product))
            itemView.findViewById<FontTextView>(R.id.txt_product).text=featuredproduct.name
            itemView.findViewById<FontBoldTextView>(R.id.txt_product_price).text= showPriceWithFreeText(
                featuredproduct.getPrice(serverdate),
                itemView.context)
            // Storing the count on the product gives cartChanged a baseline, so it can later tell
            // which rows are out of date.
            val cartcount=itemView.context.getCartCountForProduct(featuredproduct)
            featuredproduct.cartcount=cartcount
            // The counter is shown only when add-to-cart is enabled, and otherwise both it and the
            // message are removed from the layout.
            if(showaddtocart) {

                // The counter starts from the cart count just read, and its listener is created
                // with this bind's position.
                itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product)
                    .initialize(object : StoreCustomCounterView.CustomCounterListner(position) {
                        override fun countValueChanged(rowpos: Int, count: Int) {
                            // The callbacks index featuredproducts with the rowpos they receive
                            // and pass on the counter's new count.
                            adapterClickListener.clickedInItem(
                                rowpos,
                                featuredproducts[rowpos],
                                count,
                                AdapterActionEnum.CHANGED_VALUE
                            )
                        }

                        // A details request is reported as OPEN_ITEM but still carries the
                        // counter's current count.
                        override fun showDetails(rowpos: Int, count: Int) {
                            adapterClickListener.clickedInItem(
                                rowpos,
                                featuredproducts[rowpos],
                                count,
                                AdapterActionEnum.OPEN_ITEM
                            )
                        }

                    }, cartcount, true, featuredproduct.isGrocery)
                // INVISIBLE keeps the counter's space, so the message can appear in its place
                // without shifting the row.
                if (featuredproduct.getIsCartQtyChanging()) {
                    itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product).visibility =
                        View.INVISIBLE
                    itemView.findViewById<FontBoldTextView>(R.id.txt_qty_change_msg).visibility =
                        View.VISIBLE
                } else {
                    itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product).visibility =
                        View.VISIBLE
                    itemView.findViewById<FontBoldTextView>(R.id.txt_qty_change_msg).visibility =
                        View.INVISIBLE
                }
            }else{
                // GONE frees the counter's and message's space when add-to-cart is off.
                itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product).visibility =
                    View.GONE
                itemView.findViewById<FontBoldTextView>(R.id.txt_qty_change_msg).visibility =
                    View.GONE
            }
            // A tap on the row itself reports OPEN_ITEM with a value of 0.
            itemView.findViewById<FrameLayout>(R.id.flyt_product).setOnClickListener {
                // NO_POSITION means the holder no longer has an adapter position, and indexing with it
                // would throw.
                if(bindingAdapterPosition!=RecyclerView.NO_POSITION)
                adapterClickListener.clickedInItem(bindingAdapterPosition,featuredproducts[bindingAdapterPosition],0,AdapterActionEnum.OPEN_ITEM)
            }
        }
    }

    /**
     * rowpos must be a valid index, because the list is indexed without a bounds check.
     * notifyItemChanged rebinds the row, so onbind applies the new flag.
     */
    fun cartQtyChangingStatus(
        rowpos: Int,
        ischanging: Boolean,
        issuccess: Boolean
    ) {
        featuredproducts[rowpos].setIsCartQtyChanging(ischanging)
        notifyItemChanged(rowpos)
    }

    /**
     * For example, if the product at index 2 stored a count of 1 and the cart now holds 3, only
     * row 2 is rebound, and its onbind stores 3.
     */
    fun cartChanged(context: Context){

        // An exception stops the scan, so later rows are not checked, and it is only logged.
        try {
            featuredproducts.forEachIndexed { index, featuredProduct ->

                if(context.getCartCountForProduct(featuredProduct)!=featuredProduct.cartcount){
                    notifyItemChanged(index)
                }
            }
        }catch (e:Exception){
            Log.d("Exception","Occured")
        }

    }

}
