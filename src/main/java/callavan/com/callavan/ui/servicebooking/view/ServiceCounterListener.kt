/*
 * Counter listener bound to one category, addressed by option position and category position. It
 * writes each new count into the activity's service details, then has the activity recompute its
 * total.
 */
package callavan.com.callavan.ui.servicebooking.view

import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.customviews.CustomCounterViewWithMax

class ServiceCounterListener(mainpos: Int, subpos: Int, val activity: ServiceBookingOptionActivity):
    CustomCounterViewWithMax.CustomCounterListner(
        mainpos,
        subpos
    ) {

    override fun countValueChanged(mainpos: Int, subpos: Int, count: Int) {
        hideKeyBoard(activity)
        // When the activity holds no details or option list, the count is not stored and
        // calculateTotal is not called. A null option or category list at the positions still
        // triggers the recalculation.
        activity.servicedetails?.serviceoptions?.let {
            it.get(mainpos)?.servicecategories?.get(subpos)?.setCounterValue(count)
            activity.calculateTotal()
        }
    }
}
