/*
 * Binds a list of deals to item_deal_new cards, one per position. Each bind fills the image,
 * price, start day and month, place, display date and name. It also stores the position in the
 * card's tag. The card's click listener reads that tag back and reports the deal at that index
 * with OPEN_ITEM. The adapter reads deallist directly, so it only reflects changes after the
 * adapter is notified of them.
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
import kotlinx.android.synthetic.main.item_deal_new.view.*

/**
 * The deals of one category, one card per deal; a click on a card opens that deal.
 */
class DealAdapterNew(val deallist: ArrayList<Deal>, val adapterClickListener: AdapterClickListener<Deal>) : RecyclerView.Adapter<DealAdapterNew.DealViewHolder>() {

    // Inflated with a null parent, so the root's layout params from the XML are not applied.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DealViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deal_new, null, false))

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount() = deallist.size

    inner class DealViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {
            val deal = deallist[position]

            val context = itemview.context

            CommonUtils.loadImageCenterCrop(context, deal.offerImage, null, itemview.img_deal)

            // showPriceWithFreeText formats the amount for display, with its free-text case.
            itemview.txt_amount.text = showPriceWithFreeText(deal.paymentAmount, context)

            // Used as a pair of texts: second goes to txt_day, first to txt_month.
            val monthday = DateUtils.getMonthAndDay2(context, deal.eventStartDate)

            itemview.txt_day.text = monthday.second

            itemview.txt_month.text = monthday.first

            // Online events show the localized "online" label in place of an address; a missing
            // short address shows empty.
            itemview.txt_deal_address.text = if (deal.eventType == Constants.EVENT_TYPE_ONLINE) context.getString(R.string.online) else deal.googleshortaddress ?: ""

            itemview.txt_deal_date.text = deal.displayeventdate

            itemview.txt_deal_name.text = deal.name

            // The tag holds the bound position so the click can find its deal; each rebind of a
            // recycled card overwrites it.
            itemview.cv_item.tag = position

            itemview.cv_item.setOnClickListener {
                try {
                    val tempposition = it.tag as Int

                    // A tag of -1 is skipped; a bad cast or a stale index past the list end throws
                    // and is logged by the catch below.
                    if (tempposition != -1) adapterClickListener.clickedInItem(tempposition, deallist[tempposition], AdapterActionEnum.OPEN_ITEM)

                } catch (e: Exception) {
                    Log.e("DealAdapterNew", "Deal click handling failed", e)
                }
            }
        }
    }
}
