/*
 * Shows one horizontal list of products inside a category layout, with an image, name, price and
 * cart counter on each row. Binding reads each product's current cart count and caches it on the
 * product. cartChanged later compares the cart with those cached counts and redraws only the rows
 * that differ. Counter and tap events go to the listener together with layoutpos, so the screen
 * can tell which nested list fired.
 */
package callavan.com.callavan.ui.storecategory.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithThreeValues
import callavan.com.callavan.utils.getCartCountForProduct
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.customviews.StoreCustomCounterView
import callavan.com.callavan.utils.imageutils.GlideApp
import kotlinx.android.synthetic.main.item_product.view.*

import java.util.ArrayList

class StoreSubCategoryProductAdapter(val storesubcategoryproducts: ArrayList<StoreCategory.Subcategory.Product>,
                                     val adapterClickListener: AdapterClickListenerWithThreeValues<StoreCategory.Subcategory.Product>,
                                     val serverdate: String,
                                     val layoutpos: Int) : RecyclerView.Adapter<StoreSubCategoryProductAdapter.StoreSubCategoryProductViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreSubCategoryProductAdapter.StoreSubCategoryProductViewHolder {
        // Inflating against the parent applies the layout_* attributes on the item root.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        return StoreSubCategoryProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreSubCategoryProductAdapter.StoreSubCategoryProductViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return storesubcategoryproducts.size
    }

    /**
     * Binds by index into the outer adapter's list, which is why this is an inner class.
     */
    inner class StoreSubCategoryProductViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(position : Int){
            val storesubcategoryproduct = storesubcategoryproducts[position]
            itemView.apply {
                GlideApp.with(context).load(storesubcategoryproduct.image).into(img_product)
                txt_product.text = storesubcategoryproduct.productname
                // The price text depends on serverdate, so the same product can show a different
                // price for a different server date.
                txt_product_price.text = showPriceWithFreeText(storesubcategoryproduct.getPrice(serverdate), context)
                val productcount = getCartCountForProduct(context,storesubcategoryproduct)
                // Caching the count here gives cartChanged a baseline to compare against.
                storesubcategoryproduct.cartcount = productcount
                // The listener keeps the position from bind time, and its callbacks forward the
                // counter's count with layoutpos. A value change is reported as CHANGED_VALUE and
                // a details request as OPEN_ITEM.
                sccv_product.initialize(object : StoreCustomCounterView.CustomCounterListner(position){
                    override fun countValueChanged(rowpos: Int, count: Int) {
                        adapterClickListener.clickedInItem(rowpos,storesubcategoryproducts[rowpos],layoutpos,count,AdapterActionEnum.CHANGED_VALUE)
                    }

                    override fun showDetails(rowpos: Int, count: Int) {
                        adapterClickListener.clickedInItem(rowpos,storesubcategoryproducts[rowpos],layoutpos,count,AdapterActionEnum.OPEN_ITEM)
                    }
                },productcount, true,storesubcategoryproduct.isGrocery)
                // While a cart update is in flight, the counter is hidden and a message shown in
                // its place. INVISIBLE keeps the row from changing size.
                if(storesubcategoryproduct.getIsCartQtyChanging()){
                    sccv_product.visibility = View.INVISIBLE
                    txt_qty_change_msg.visibility = View.VISIBLE
                }
                else {
                    sccv_product.visibility = View.VISIBLE
                    txt_qty_change_msg.visibility = View.INVISIBLE
                }
                flyt_product.setOnClickListener {
                    // Reading the position at click time avoids a stale bind position; taps on a
                    // row that has been removed are ignored.
                    val clickedPosition = bindingAdapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        // A tap on the row body opens the item with layout 0 and count 0, unlike
                        // the counter's callbacks.
                        adapterClickListener.clickedInItem(clickedPosition, storesubcategoryproducts[clickedPosition], 0, 0, AdapterActionEnum.OPEN_ITEM)
                    }
                }
            }
        }
    }

    /**
     * Flags the row as changing or done and rebinds only that row, which toggles the counter and
     * message in bind.
     */
    fun cartQtyChangingStatus(itempos : Int,ischanging : Boolean, issuccess : Boolean) {
        val product = storesubcategoryproducts[itempos]
        product.setIsCartQtyChanging(ischanging)
        notifyItemChanged(itempos)
    }

    /**
     * Compares every product's live cart count with the count cached at bind. For example, a
     * cached 2 against a live 3 triggers notifyItemChanged for that index.
     */
    fun cartChanged(context: Context) {
        try {
            storesubcategoryproducts.forEachIndexed { index, product ->
                if(getCartCountForProduct(context,product)!=product.cartcount){
                    notifyItemChanged(index)
                }
            }
        }
        catch (e:Exception){
            Log.d("Exception","Occured")
        }
    }
}
