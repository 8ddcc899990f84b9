/*
 * Holds the date range, today, availability, slot list, offer end date and selection flags needed
 * to build DealDateTimeSelectionViewModel. create ignores modelClass and always returns a new
 * instance of that view model, passing every stored value on in constructor order.
 */
package callavan.com.callavan.ui.dealdatetimeselection.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DealTimeSlot

class DealDateTImeSelectionViewModelFactory(
    val application: Application,
    val startdate: String,
    val enddate: String,
    val today: String,
    val ismutipledateselection: Boolean,
    val availability: Availability?,
    val isvaryingtimeslots: Boolean,
    val timeslots:ArrayList<DealTimeSlot>,
    val offerenddate: String,
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return (DealDateTimeSelectionViewModel(
            application,
            startdate,
            enddate,
            today,
            ismutipledateselection,
            availability,
            isvaryingtimeslots,timeslots,offerenddate
        ) as Any) as T
    }
}
