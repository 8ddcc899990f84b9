/*
 * Pages featured advertisements in a looping banner and loads each image with Glide. A tap is
 * reported to the listener as OPEN_ITEM, together with the item's index in adservices. The banner
 * library calls bindData for each page, and bindData passes the work to the holder.
 */
package callavan.com.callavan.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils

import callavan.com.callavan.R
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.utils.imageutils.GlideApp

class FeaturedAdvertisementAdapter(val adservices: List<FeaturedAdvertisement>, val adapterClickListener: AdapterClickListener<FeaturedAdvertisement>) : BaseBannerAdapter<FeaturedAdvertisement>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_advertisement
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): AdvertisementViewHolder {
        // The view comes from the layout named in getLayoutId, and the !! throws if the library
        // ever passes null.
        return AdvertisementViewHolder(itemView!!)
    }

    override fun bindData(
        holder: BaseViewHolder<FeaturedAdvertisement>?,
        data: FeaturedAdvertisement?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder is skipped, and otherwise the holder loads the page.
        holder?.let { holder.bindData(data, position, pageSize) }
    }

    inner class AdvertisementViewHolder(val itemview: View) : BaseViewHolder<FeaturedAdvertisement>(itemview){
        override fun bindData(data: FeaturedAdvertisement?, position: Int, pageSize: Int) {
            // With a null ad, a null image model is passed to Glide.
            GlideApp.with(itemview.context).load(data?.image).into(itemview.findViewById<ImageView>(R.id.img_advertisement))
            // Setting the listener on each bind replaces the one from the previous item, so a
            // recycled page never reports a stale ad.
            itemview.findViewById<ImageView>(R.id.img_advertisement).setOnClickListener {
                // The banner pager loops, so map the adapter position back to the list index
                val adapterpos= BannerUtils.getRealPosition(bindingAdapterPosition, adservices.size)
                // The item is read from adservices at the mapped index rather than taken from the
                // bound data, so the index and the item always match.
                adapterClickListener.clickedInItem(adapterpos, adservices[adapterpos], AdapterActionEnum.OPEN_ITEM)
            }
        }
    }
}
