/*
 * Shows product images in a RecyclerView and reports taps to an `AdapterClickListener`. Each
 * holder loads its image through `CommonUtils.loadImage`. On a tap it reads its current adapter
 * position and passes that index, together with the image, as `OPEN_ITEM`.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.SquareImageView

class StoreProductImageAdapter(val storeproductdetailimages: ArrayList<StoreProductDetails.ProductImage>, val adapterClickListener: AdapterClickListener<StoreProductDetails.ProductImage>) : RecyclerView.Adapter<StoreProductImageAdapter.StoreProductImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreProductImageViewHolder {
        val inflater : LayoutInflater = LayoutInflater.from(parent.context)
        // Passing the parent with `false` applies its layout params, and RecyclerView attaches the
        // view itself.
        val view = inflater.inflate(R.layout.item_product_image, parent, false)
        return StoreProductImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreProductImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return storeproductdetailimages.size
    }
    inner class StoreProductImageViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview) {
        fun bind(position: Int) {
            val storeproductimage = storeproductdetailimages.get(position)
            CommonUtils.loadImage(itemView.context, storeproductimage.image, imageview = itemView.findViewById<SquareImageView>(R.id.img_product))
            itemView.findViewById<FrameLayout>(R.id.flyt_product_image).setOnClickListener {
                // The position is read when the tap happens, not taken from the one used at
                // binding, so the reported image stays correct after items move. `NO_POSITION`
                // (holder no longer bound) makes the tap do nothing.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val data = storeproductdetailimages.get(pos)
                    adapterClickListener.clickedInItem(pos, data, AdapterActionEnum.OPEN_ITEM)
                }
            }
        }

    }
}
