/*
 * Forwards a picked time with its position to the activity's `setTimeData`.
 */
package callavan.com.callavan.ui.storeproductdetails.view

class StoreProductDetailsTimePickListener(pos: Int, val activity: StoreProductDetailsActivity): MyTimePickerListener(pos) {
    override fun onTimeSet(pos: Int, hourOfDay: Int, minute: Int) {
        activity.setTimeData(pos, hourOfDay, minute)
    }
}
