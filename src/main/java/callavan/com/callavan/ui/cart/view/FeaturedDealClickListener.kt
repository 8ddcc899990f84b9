/*
 * Opens deal details for a tapped featured deal on the cart screen. It passes only the deal's id
 * and acts the same for every action type.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener

/**
 * Click listener for featured deals
 */
class FeaturedDealClickListener(private val activity: CartActivity):
    AdapterClickListener<Deal> {

    override fun clickedInItem(
        position: Int,
        data: Deal?,
        adapteractionenum: AdapterActionEnum
    ) {
       // A null deal does nothing.
       if(data!=null){
           activity.showDealDetails(data.id)
       }
    }

}
