/*
 * Text watcher that stores entered text on the category at mainpos/subpos and recalculates the
 * activity total. Nothing happens while the activity has no details or option list.
 */
package callavan.com.callavan.ui.servicebooking.view

import callavan.com.callavan.utils.customviews.MyTextWatcherWith2Pos

class ServiceOptionTextWatcher(mainpos: Int, subpos: Int, val activity: ServiceBookingOptionActivity):
    MyTextWatcherWith2Pos(mainpos, subpos) {

    override fun textChanged(data: String, mainpos: Int, subpos: Int) {
        activity.servicedetails?.serviceoptions?.let {
            it.get(mainpos)?.servicecategories?.get(subpos)?.setTextValue(data)
            activity.calculateTotal()
        }
    }
}
