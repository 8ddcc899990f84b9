/*
 * Routes taps on cart item rows to the cart view model. A remove action deletes the tapped item at
 * its position. A changed-value action updates that item's quantity.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues

class CartItemClickListener(private val activity: CartActivity) : AdapterClickListenerWithTwoValues<Cart>{

    override fun clickedInItem(
        position: Int,
        data: Cart?,
        value: Int,
        adapteractionenum: AdapterActionEnum
    ) {
        // Null data is ignored, and so is any action other than the two below. If the activity has
        // no view model, the ?. call skips the update.
        if(data!=null){
            if(adapteractionenum==AdapterActionEnum.REMOVE_ITEM){
                activity.cartViewModel?.removeCartItem(data,position)
            } else if(adapteractionenum == AdapterActionEnum.CHANGED_VALUE){
                // The value argument is passed on as the quantity argument.
                activity.cartViewModel?.changeCartItemQty(data,position,value)
            }
        }
    }

}
