/*
 * Shows a caller-supplied list of Deal objects as item_filtered_deal rows and passes taps on a row
 * to the AdapterClickListener given at construction. The adapter keeps a reference to the caller's
 * list, so the item count and each lookup follow whatever that list holds when they run. Binding
 * loads the offer image center-cropped and again blurred behind it, then sets the price, display
 * date and name. The row's position goes into the card's tag, and a tap sends that position, the
 * deal at it and OPEN_ITEM to the listener.
 */
package callavan.com.callavan.ui.deal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.showPriceWithFreeText
import kotlinx.android.synthetic.main.item_filtered_deal.view.*

class FilteredDealAdapter(val featureddeallist: ArrayList<Deal>,val adapterClickListener: AdapterClickListener<Deal>) : RecyclerView.Adapter<FilteredDealAdapter.FeaturedDealViewHolder>(){
    // Passing null as the parent means the row root's layout_width and layout_height attributes
    // are not applied against the RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)=
            FeaturedDealViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filtered_deal,null,false))

    override fun onBindViewHolder(holder: FeaturedDealViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount()= featureddeallist.size

    inner class FeaturedDealViewHolder(val itemview: View):RecyclerView.ViewHolder(itemview){

        fun bind(position: Int){
            val deal=featureddeallist[position]

            val context=itemview.context

            val imageurl=deal.offerImage

            CommonUtils.loadImageCenterCrop(context,imageurl,null, itemview.img_deal)

            CommonUtils.loadImageBlured(context,imageurl, itemview.img_deal_background_blur)

            itemview.txt_amount.text=showPriceWithFreeText( deal.paymentAmount,context)

            itemview.txt_deal_date.text=deal.displayeventdate

            itemview.txt_deal_name.text=deal.name

            // The tap handler reads this tag instead of capturing the position, so the deal is
            // fetched from the list again when the tap happens.
            itemview.cv_item.tag=position

            itemview.cv_item.setOnClickListener(View.OnClickListener {

                // A non-Int tag or a position past the list's end throws, and the click is
                // dropped and logged.
                try {
                    val tempposition = it.tag as Int

                    // A tag of -1 is skipped and the listener is not called.
                    if (tempposition != -1) adapterClickListener.clickedInItem(tempposition, featureddeallist.get(tempposition), AdapterActionEnum.OPEN_ITEM)

                } catch (e: Exception) {
                    Log.e("FilteredDealAdapter", "Filtered deal click handling failed", e)
                }

            })
        }
    }
}
