/*
 * Builds DateTimePickerViewModel with the availability, time slots, minimum lead time and booked
 * date it needs. The plain AndroidViewModelFactory can only pass the Application, so this factory
 * holds the other arguments and hands them to the view model's constructor.
 */
package callavan.com.callavan.ui.datetimepicker.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.TimeSlot

class DateTImePickerViewModelFactory(val application: Application, 
                                     val availabilitydays: Availability?,
                                     val availabletimeslots : ArrayList<TimeSlot>?,
                                     val minimumtimerequired : Int,
                                     val isrescheduling: Boolean,
                                     val selectedyear : Int,
                                     val selectedmonth : Int,
                                     val selectedday : Int)
    :  ViewModelProvider.AndroidViewModelFactory(application){

    /**
     * The modelClass argument is never looked at, and a DateTimePickerViewModel is always
     * returned. Callers must therefore ask for DateTimePickerViewModel, because the unchecked cast
     * to T only matches in that case.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DateTimePickerViewModel(application, availabilitydays, availabletimeslots, minimumtimerequired,
        isrescheduling, selectedyear, selectedmonth, selectedday) as T
    }
}
