/*
 * Checkbox listener for one service option. It records the selection on the option at its position
 * and animates showing or hiding that option's content block. It then recomputes the activity
 * total, so the selection state is in place before the total is calculated.
 */
package callavan.com.callavan.ui.servicebooking.view

import android.transition.TransitionManager
import android.view.View
import android.widget.LinearLayout

import callavan.com.callavan.R

class ServiceOptionCheckListener(pos:Int,val activity: ServiceBookingOptionActivity):
    ServiceBookingOptionActivity.MyOnCheckeChangeListener(pos) {

    override fun valueChanged(pos: Int, value: Boolean) {
        activity.servicedetails?.serviceoptions?.get(pos)?.isCategorySelected = value

        // The delayed transition must begin before the visibility change so the container animates
        // the resulting layout change.
        TransitionManager.beginDelayedTransition(activity.findViewById<LinearLayout>(R.id.llyt_service_options))
        // The container's child at pos is taken to be the view for the option at the same pos in
        // serviceoptions.
        activity.findViewById<LinearLayout>(R.id.llyt_service_options).getChildAt(pos).findViewById<LinearLayout>(R.id.llyt_service_option_main_content).visibility =
            if (value) View.VISIBLE else View.GONE
        activity.calculateTotal()
    }
}
