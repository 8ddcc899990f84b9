package callavan.com.callavan.ui.datetimepicker.view

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.data.model.ServiceDateTimeSlot

/**
 * Implemented by the date and time picker screen. userSelectedTimeSlot carries no slot, so the
 * chosen slot has to be read from the time slot adapter.
 */
interface DateTimePickerView
{


    /**
     * The available timeslots
     */
    fun populateTimeSlots(servicedatetimeslots: ArrayList<ServiceDateTimeSlot>)

    /**
     * Set seven days from today
     * @param today: The calnedar object todays date
     * @param startdate : the date of the first day
     * @param enddate: the date of the seventh day
     */
    fun populateSevenDays(today: Calendar, startdate: Calendar, enddate: Calendar)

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

    /**
     * When the user selects a time Slot
     */
    fun userSelectedTimeSlot()



}
