/*
 * Builds DateTimePickerViewModelWithRates from the values it keeps: service id and type,
 * availability, time slots, minimum lead time, allowed booking days and the booked date. It exists
 * because the plain AndroidViewModelFactory can only pass the Application to a view model's
 * constructor.
 */
package callavan.com.callavan.ui.datetimepicker.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.TimeSlot

class DateTImePickerViewModelWithRatesFactory(val application: Application, 
                                              val serviceid : String,
                                              val servicetype : Int,
                                              val availabilitydays: Availability?,
                                              val availabletimeslots : ArrayList<TimeSlot>?,
                                              val minimumtimerequired : Int,
                                              val  bookingdaysallowed : Int,
                                              val isrescheduling: Boolean,
                                              val selectedyear : Int,
                                              val selectedmonth : Int,
                                              val selectedday : Int)
    :  ViewModelProvider.AndroidViewModelFactory(application){

    /**
     * Whatever modelClass is asked for, this always builds DateTimePickerViewModelWithRates and
     * passes the arguments in the order its constructor takes them. The unchecked cast only
     * matches when the caller requests that class.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DateTimePickerViewModelWithRates(application, serviceid, servicetype, availabilitydays, availabletimeslots, minimumtimerequired, bookingdaysallowed,
        isrescheduling, selectedyear, selectedmonth, selectedday) as T
    }
}
