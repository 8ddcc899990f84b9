/*
 * Shows a caller-supplied list of Deal objects as item_filtered_deal_new rows and passes taps on a
 * row to the AdapterClickListener given at construction. The adapter keeps a reference to the
 * caller's list, so its count and lookups reflect that list's current contents. Binding loads the
 * center-cropped offer image and sets the price. It then splits the event start date into month
 * and day views and fills an address line, the display date and the name. The position stored as
 * the card's tag is read back on a tap and reported with its deal and OPEN_ITEM to the listener.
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
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.showPriceWithFreeText
import kotlinx.android.synthetic.main.item_filtered_deal_new.view.*

class FilteredDealAdapterNew(val featureddeallist: ArrayList<Deal>,val adapterClickListener: AdapterClickListener<Deal>) : RecyclerView.Adapter<FilteredDealAdapterNew.FeaturedDealViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)=
            FeaturedDealViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filtered_deal_new,null,false))

    override fun onBindViewHolder(holder: FeaturedDealViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount()= featureddeallist.size

    inner class FeaturedDealViewHolder(val itemview: View):RecyclerView.ViewHolder(itemview){

        fun bind(position: Int){
            val deal=featureddeallist[position]

            val context=itemview.context

            val imageurl=deal.offerImage

            CommonUtils.loadImageCenterCrop(context,imageurl,null, itemview.img_deal)

            itemview.txt_amount.text=showPriceWithFreeText( deal.paymentAmount,context)

            // The pair's first value fills the month view and its second fills the day view, the
            // reverse of their order below.
            val monthday=DateUtils.getMonthAndDay2(context,deal.eventStartDate)

            itemview.txt_day.text=monthday.second

            itemview.txt_month.text=monthday.first

            // Online events show the localized online label, and other events show the short
            // address. A null address becomes an empty string, so a recycled row drops the
            // previous deal's address.
            itemview.txt_deal_address.text= if(deal.eventType==Constants.EVENT_TYPE_ONLINE) itemview.context.getString(R.string.online) else deal.googleshortaddress?:""


            itemview.txt_deal_date.text=deal.displayeventdate

            itemview.txt_deal_name.text=deal.name

            // The tag records the position from this bind, and the click handler re-reads it to
            // look the deal up in the list at tap time.
            itemview.cv_item.tag=position

            itemview.cv_item.setOnClickListener(View.OnClickListener {

                // A non-Int tag or a position past the list's end throws, and the click is
                // dropped and logged.
                try {
                    val tempposition = it.tag as Int

                    // A tag of -1 is skipped and the listener is not called.
                    if (tempposition != -1) adapterClickListener.clickedInItem(tempposition, featureddeallist.get(tempposition), AdapterActionEnum.OPEN_ITEM)

                } catch (e: Exception) {
                    Log.e("FilteredDealAdapterNew", "Filtered deal click handling failed", e)
                }

            })
        }
    }
}
