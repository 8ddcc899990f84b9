/*
 * Forwards a picked date with its position to the product details activity's `setDateData`.
 */
package callavan.com.callavan.ui.storeproductdetails.view

class StoreProductDetailsDatePickListener(pos: Int, val activity: StoreProductDetailsActivity): MyDatePickListener(pos) {
    override fun onDateSet(pos: Int, year: Int, month: Int, dayofmonth: Int) {
        activity.setDateData(pos, year, month, dayofmonth)
    }
}
