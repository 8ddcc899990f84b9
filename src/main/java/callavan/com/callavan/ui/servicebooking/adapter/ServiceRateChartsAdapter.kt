/*
 * Lists a service's rate chart entries, each with its label rendered from HTML and its prices
 * formatted with the given currency symbol by CommonUtils. A row with a discount price shows the
 * normal price struck through as the old rate and the discount price as the current rate;
 * otherwise only the normal price is shown. Both branches set the visibility of both price views
 * on every bind, because recycled holders may still carry the state of another row.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.RateChart
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.customviews.FontTextView

class ServiceRateChartsAdapter(val ratecharts: ArrayList<RateChart>, val currencysymbol: String) : RecyclerView.Adapter<ServiceRateChartsAdapter.ServiceRateChartViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceRateChartViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_rate, parent, false)

        return ServiceRateChartViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceRateChartViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return ratecharts.size
    }

    inner class ServiceRateChartViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(position: Int) {

            val ratechart = ratecharts[position]

            itemView.findViewById<FontTextView>(R.id.txt_service_name).text = ratechart.label.fromHtml()
            // An empty discount_price (length 0) means no discount.
            when (ratechart.discount_price.length) {
                0 -> {
                    itemView.findViewById<FontTextView>(R.id.txt_service_old_rate).visibility = View.GONE
                    // An empty price hides the rate view, so a row with neither price shows only
                    // its label.
                    itemView.findViewById<FontTextView>(R.id.txt_service_rate).visibility = if (ratechart.price.isNotEmpty()) View.VISIBLE else View.GONE
                    itemView.findViewById<FontTextView>(R.id.txt_service_rate).text = CommonUtils.getPriceAsStringWithCurrency(currencysymbol, ratechart.price)
                }
                else -> {
                    itemView.findViewById<FontTextView>(R.id.txt_service_old_rate).visibility = View.VISIBLE
                    itemView.findViewById<FontTextView>(R.id.txt_service_rate).visibility = View.VISIBLE

                    // With price "50" and discount_price "40", the old rate shows 50 struck
                    // through and the rate shows 40; an empty price hides the old rate while the
                    // discounted rate stays visible.
                    itemView.findViewById<FontTextView>(R.id.txt_service_old_rate).visibility = if (ratechart.price.isNotEmpty()) View.VISIBLE else View.GONE
                    itemView.findViewById<FontTextView>(R.id.txt_service_old_rate).text = CommonUtils.getPriceAsStringWithCurrency(currencysymbol, ratechart.price)
                    // OR-ing the flag keeps the view's other paint flags intact.
                    itemView.findViewById<FontTextView>(R.id.txt_service_old_rate).paintFlags = itemView.findViewById<FontTextView>(R.id.txt_service_old_rate).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    itemView.findViewById<FontTextView>(R.id.txt_service_rate).text = CommonUtils.getPriceAsStringWithCurrency(currencysymbol, ratechart.discount_price)
                }
            }


        }

    }


}
