/*
 * Handles taps on featured products on the cart screen. An open-item action starts the product
 * details screen with the product's id and name, then closes the cart activity.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity

/**
 * Click listener for Featured Products
 */
class FeaturedProductClickListener(private val activity: CartActivity) : AdapterClickListenerWithTwoValues<FeaturedProduct> {
    override fun clickedInItem(
        position: Int,
        data: FeaturedProduct?,
        value: Int,
        adapteractionenum: AdapterActionEnum
    ) {

        // Null data, and any action other than OPEN_ITEM, are ignored.
        if (data != null) {
            if (adapteractionenum == AdapterActionEnum.OPEN_ITEM) {
                val dataString = StoreProductDetailsActivity.newIntent(activity,data.id,data.name);
                activity.startActivity(dataString)
                // Finishing removes the cart from the back stack, so going back from details does
                // not return to it.
                activity.finish();
            }

        }

    }

}
