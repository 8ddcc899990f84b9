/*
 * Feeds advertisements into a looping banner view from the zhpan bannerview library. The library
 * inflates item_advertisement for each page, passes that view to createViewHolder, and then calls
 * bindData, which hands the item to the holder. The holder loads the image with Glide and reports
 * taps to the click listener. Taps are reported with the index in adstores, not the banner's own
 * position.
 */
package callavan.com.callavan.ui.store.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.imageutils.GlideApp

class StoreAdvertisementBannerAdapter(
    val adstores: ArrayList<StoreHomeResponse.Advertisement>,
    val adapterClickListener: AdapterClickListener<StoreHomeResponse.Advertisement>,
) :
    BaseBannerAdapter<StoreHomeResponse.Advertisement>() {

    /**
     * Keeps the page view so that bindData can find the image view in it.
     */
    inner class AdvertisementViewHolder(val itemview: View) : BaseViewHolder<StoreHomeResponse.Advertisement>(itemview)  {

        override fun bindData(data: StoreHomeResponse.Advertisement?, position: Int, pageSize: Int) {
            // If data is null, Glide is given a null model.
            GlideApp.with(itemview.context).load(data?.adimage)
                .into(itemview.findViewById<ImageView>(R.id.img_advertisement))
            itemview.findViewById<ImageView>(R.id.img_advertisement).setOnClickListener {
                // The banner loops, so map the adapter position back to the list index
                val realpos = BannerUtils.getRealPosition(bindingAdapterPosition, adstores.size)
                // The real position indexes adstores, so the list the banner was given and this
                // list must stay the same size and order.
                adapterClickListener.clickedInItem(realpos, adstores[realpos], AdapterActionEnum.OPEN_ITEM)
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): AdvertisementViewHolder {
        // Relies on the library passing the view it inflated from getLayoutId. A null view throws
        // here.
        return AdvertisementViewHolder(itemView!!)
    }

    override fun bindData(
        holder: BaseViewHolder<StoreHomeResponse.Advertisement>?,
        data: StoreHomeResponse.Advertisement?,
        position: Int,
        pageSize: Int
    ) {
        // Binding is left to the holder, so the image loading and the tap handling stay in one
        // place.
        holder?.bindData(data, position, pageSize)
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses the same page layout.
        return R.layout.item_advertisement
    }
}
