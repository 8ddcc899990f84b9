/*
 * Shows a manufacturer's products in a RecyclerView, each row with an image, a name, a price for
 * the server date and a quantity counter seeded from the cart. Counter changes and taps go to the
 * listener with the row position, the product and a count, tagged CHANGED_VALUE or OPEN_ITEM.
 * While a quantity update runs, the host marks a row busy with cartQtyChangingStatus, which hides
 * the counter behind a message. After the cart changes, the host calls cartChanged so that only
 * rows whose cart count differs are rebound.
 */
package callavan.com.callavan.ui.storemanufacturer.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.SquareImageView
import callavan.com.callavan.utils.customviews.StoreCustomCounterView
import callavan.com.callavan.utils.getCartCountForProduct
import callavan.com.callavan.utils.imageutils.GlideApp
import callavan.com.callavan.utils.showPriceWithFreeText

class ManufacturerProductListAdapter(
    val manufacturerproductlist: ArrayList<StoreCategory.Subcategory.Product>,
    val adapterClickListener: AdapterClickListenerWithTwoValues<StoreCategory.Subcategory.Product>,
    val serverdate: String) : RecyclerView.Adapter<ManufacturerProductListAdapter.ManufacturerProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufacturerProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_manufacturer_product, parent, false)
        return ManufacturerProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ManufacturerProductViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return manufacturerproductlist.size
    }

    /**
     * Stores the busy flag on the product itself so it survives rebinding; notifying the row makes
     * bind show either the message or the counter.
     */
    fun cartQtyChangingStatus(itempos: Int, ischanging: Boolean, issuccess: Boolean) {
        manufacturerproductlist[itempos].setIsCartQtyChanging(ischanging)
        notifyItemChanged(itempos)
    }


    /**
     * Compares each product's stored cartcount, last set by bind, with the cart's current count.
     * For example, stored 2 and cart 3 rebinds that row, while equal counts are left alone. An
     * exception stops the scan and is only logged.
     */
    fun cartChanged(context: Context) {
        try {
            manufacturerproductlist.forEachIndexed { position, item ->
                val count = context.getCartCountForProduct(item)
                if (count != item.cartcount) {
                    notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {

            Log.d("Exception", "Occured")

        }

    }

    inner class ManufacturerProductViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {

            val product = manufacturerproductlist[position]

            GlideApp.with(itemView.context).load(product.image).into(itemView.findViewById<SquareImageView>(R.id.img_product))
            itemView.findViewById<FontTextView>(R.id.txt_product).text = product.productname
            itemView.findViewById<FontBoldTextView>(R.id.txt_product_price).text = product.getPrice(serverdate).showPriceWithFreeText(itemView.context)

            // Writing the cart count back into the product keeps cartChanged's comparison in step
            // with what the counter shows.
            val previouscount = itemView.context.getCartCountForProduct(product)
            product.cartcount = previouscount
            // The listener carries this bind's position and gets it back as rowpos, so the product
            // is looked up in the list again when the counter fires.
            itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product).initialize(object : StoreCustomCounterView.CustomCounterListner(position) {
                override fun countValueChanged(rowpos: Int, count: Int) {
                    adapterClickListener.clickedInItem(rowpos, manufacturerproductlist[rowpos], count, AdapterActionEnum.CHANGED_VALUE)
                }

                override fun showDetails(rowpos: Int, count: Int) {
                    adapterClickListener.clickedInItem(rowpos, manufacturerproductlist[rowpos], count, AdapterActionEnum.OPEN_ITEM)
                }
            }, previouscount, true, product.isGrocery)

            // INVISIBLE rather than GONE keeps the row's layout space while the message takes the
            // counter's place.
            if (product.getIsCartQtyChanging()) {
                itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product).visibility = View.INVISIBLE
                itemView.findViewById<FontBoldTextView>(R.id.txt_qty_change_msg).visibility = View.VISIBLE
            } else {
                itemView.findViewById<StoreCustomCounterView>(R.id.sccv_product).visibility = View.VISIBLE
                itemView.findViewById<FontBoldTextView>(R.id.txt_qty_change_msg).visibility = View.INVISIBLE
            }

            // Reads bindingAdapterPosition at click time and ignores taps while the row has no
            // position; it sends count 0 because a row tap carries no quantity.
            itemView.findViewById<FrameLayout>(R.id.flyt_product).setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    adapterClickListener.clickedInItem(pos, manufacturerproductlist[pos], 0, AdapterActionEnum.OPEN_ITEM)
                }
            }

        }

    }

}
