package callavan.com.callavan.ui.datetimepicker.view

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.data.model.ServiceDateTimeSlot

/**
 * This is a narrower form of DateTimePickerView. It has no seven-day setup and no separate
 * time-slot callback, so a slot is reported together with its date.
 */
interface DateTimePickerViewWithRates
{


    /**
     * The available timeslots
     */
    fun populateTimeSlots(servicedatetimeslots: ArrayList<ServiceDateTimeSlot>)

    /**
     * When the user select a date
     * @param selectedcalendar: The calnedar object
     */
    fun userSelectedDate(selectedcalendar : Calendar)

    /**
     * Triggered when a user selects a date and time Slot
     * @param servicetimeslot : The date and time slot
     */
    fun userSelectedDateAndTimeSlot(servicetimeslot : ServiceDateTimeSlot)



}
