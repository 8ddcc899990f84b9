/*
 * Binds a list of rate chart rows into a RecyclerView, showing each row's label and a price built
 * from the row and one shared variation setting. The constructor's optional triple picks the rule.
 * A null triple or a NONE kind shows the row's own price and any discount. Every other kind passes
 * the type and amount to showrateWithVariation, which adds either a fixed amount or a rounded-up
 * percentage. After the price is set, bind colours the row by position parity and gives the first
 * and last rows rounded drawables, so the rows read as one striped card.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.RateChart
import callavan.com.callavan.data.model.ServiceRateVariationEnum
import callavan.com.callavan.data.model.ServiceRateVariationTypeEnum
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.toDoubleOrZero
import kotlinx.android.synthetic.main.item_service_rate.view.*
import kotlin.math.ceil

/**
 * ratecharts is read by position on every bind, and its size is the item count. currencysymbol is
 * passed unchanged to every price format call. The triple holds kind, type and amount string, and
 * the same variation applies to every row.
 */
class ServiceRateChartsAdapterWithRates(
    val ratecharts: ArrayList<RateChart>,
    val currencysymbol: String,
    val serviceRateVariationresult: Triple<
            ServiceRateVariationEnum,
            ServiceRateVariationTypeEnum,
            String>?
) :
    RecyclerView.Adapter<ServiceRateChartsAdapterWithRates.ServiceRateChartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceRateChartViewHolder =
        ServiceRateChartViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_service_rate, parent, false)
        )

    override fun onBindViewHolder(holder: ServiceRateChartViewHolder, position: Int) =
        holder.bind(position)

    inner class ServiceRateChartViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = with(itemView) {

            // The position indexes ratecharts directly, so the list must not change size without
            // the adapter being notified.
            val ratechart = ratecharts[position]

            txt_service_name.text = fromHtml(ratechart.label)

            // A null triple falls to the elvis branch and shows the plain price. All kinds other
            // than NONE take the same path, so the kind itself only decides between plain and
            // varied pricing.
            serviceRateVariationresult?.let {
                when (it.first) {
                    //no rate variations
                    ServiceRateVariationEnum.NONE -> showRateWithoutVariation(ratechart)
                    //normal on demand rate variation
                    ServiceRateVariationEnum.NORMAL_ON_DEMAND -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                    //weekend on demand rate variation
                    ServiceRateVariationEnum.WEEKEND_ON_DEMAND -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                    //weekend scheduled rate variation
                    ServiceRateVariationEnum.WEEKEND_SCHEDULED -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                    //Holiday on demand rate variation
                    ServiceRateVariationEnum.HOLIDAY_ON_DEMAND -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                    //Holiday scheduled rate variation
                    ServiceRateVariationEnum.HOLIDAY_SCHEDULED -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                    //Night on demand rate variation
                    ServiceRateVariationEnum.NIGHT_ON_DEMAND -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                    //Night scheduled rate variation
                    ServiceRateVariationEnum.NIGHT_SCHEDULED -> showrateWithVariation(
                        ratechart,
                        it.second,
                        it.third
                    )
                }
            } ?: showRateWithoutVariation(ratechart)

            // Even rows are white and odd rows grey. For five rows: 0 gets the top drawable, 1
            // grey, 2 white, 3 grey, and 4 the white bottom drawable.
            if (position % 2 == 0) {
                llyt_item.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))

                // The first-row test comes before the last-row test, so a single-row list gets
                // only the top drawable.
                if (position == 0)
                    llyt_item.setBackgroundResource(R.drawable.white_8_crnr_light_grey_top)
                else if (position == itemCount - 1)
                    llyt_item.setBackgroundResource(R.drawable.white_8_crnr_light_grey_bottom)

            } else {
                llyt_item.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.rate_chart_grey
                    )
                )

                // An odd position is never 0, so only the bottom drawable can apply here.
                if (position == itemCount - 1)
                    llyt_item.setBackgroundResource(R.drawable.grey_8_crnr_light_grey_bottom)
            }
        }

        // The variation type decides the arithmetic. NONE falls back to the plain display, which
        // is the only path that shows discount_price.
        private fun showrateWithVariation(
            ratechart: RateChart,
            serviceRateVariationTypeEnum: ServiceRateVariationTypeEnum,
            amount: String
        ) = when (serviceRateVariationTypeEnum) {
            ServiceRateVariationTypeEnum.FIXED -> showRateWithVariationAmount(
                ratechart,
                amount
            )
            ServiceRateVariationTypeEnum.PERCENTAGE -> showRateWithVariationPercentage(
                ratechart,
                amount
            )
            ServiceRateVariationTypeEnum.NONE -> showRateWithoutVariation(ratechart)
        }

        private fun showRateWithVariationAmount(ratechart: RateChart, amount: String) =
            with(itemView) {
                // Varied prices show a single figure, so the struck-through old rate is hidden. An
                // empty price hides the rate as well.
                txt_service_old_rate.visibility = View.GONE
                if (ratechart.price.isEmpty())
                    txt_service_rate.visibility = View.GONE
                else {
                    txt_service_rate.visibility = View.VISIBLE
                    // Example: price "100" with amount "20" gives 120.0. The Double's string form
                    // is what gets formatted.
                    val total = ratechart.price.toDoubleOrZero() + amount.toDoubleOrZero()
                    txt_service_rate.text =
                        CommonUtils.getPriceAsStringWithCurrency(currencysymbol, total.toString())
                }
            }

        private fun showRateWithVariationPercentage(ratechart: RateChart, percentage: String) =
            with(itemView) {
                // Same visibility rules as the fixed-amount case.
                txt_service_old_rate.visibility = View.GONE

                if (ratechart.price.isEmpty())
                    txt_service_rate.visibility = View.GONE
                else {
                    txt_service_rate.visibility = View.VISIBLE
                    // Only the variation is rounded up, not the base. For example, price "199" at
                    // "5" gives 9.95, ceil makes it 10, and the total is 209.0.
                    val variationamount: Double =
                        (ratechart.price.toDoubleOrZero() * percentage.toDoubleOrZero()) / 100
                    val total = ratechart.price.toDoubleOrZero() + ceil(variationamount)
                    txt_service_rate.text =
                        CommonUtils.getPriceAsStringWithCurrency(currencysymbol, total.toString())
                }
            }

        // With no discount, only the price is shown. With a discount, the price becomes the
        // struck-through old rate and discount_price is shown as the current rate.
        private fun showRateWithoutVariation(ratechart: RateChart) = with(itemView) {
            //if no discount is present
            if (ratechart.discount_price.isEmpty()) {
                txt_service_old_rate.visibility = View.GONE
                // The text is set even when the view is hidden, so an empty price is still
                // formatted.
                txt_service_rate.visibility = if (ratechart.price.isEmpty()) View.GONE else View.VISIBLE
                txt_service_rate.text =
                    CommonUtils.getPriceAsStringWithCurrency(currencysymbol, ratechart.price)
            } else {
                txt_service_old_rate.visibility = View.VISIBLE
                txt_service_old_rate.visibility = if (ratechart.price.isEmpty()) View.GONE else View.VISIBLE
                txt_service_old_rate.text =
                    CommonUtils.getPriceAsStringWithCurrency(currencysymbol, ratechart.price)
                // The strike flag is OR-ed into the existing paint flags, so other flags already
                // set on the view are kept.
                txt_service_old_rate.paintFlags = txt_service_old_rate.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
                txt_service_rate.visibility = View.VISIBLE
                txt_service_rate.text =
                    CommonUtils.getPriceAsStringWithCurrency(currencysymbol, ratechart.discount_price)
            }
        }
    }

    /**
     * Matches the list indexed in bind, so every position passed to bind is in range.
     */
    override fun getItemCount(): Int = ratecharts.size
}
