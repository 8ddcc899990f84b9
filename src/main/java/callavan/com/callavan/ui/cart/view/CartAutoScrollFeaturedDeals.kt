/*
 * Finds the cart screen's featured-deals list and passes it, with the number of deals, to the
 * shared auto-scroll helper.
 */
package callavan.com.callavan.ui.cart.view

import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.utils.CommonUtils

suspend fun CartActivity.autoScrollFeaturedDeals(featuredDeals:ArrayList<Deal>) {
    val view = findViewById<RecyclerView>(R.id.rcv_featured_deals)
    val size = featuredDeals.size
    CommonUtils.autoScrollFeaturesList(view,size)
}
