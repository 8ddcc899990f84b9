/*
 * Converts between the app's booking models, Calendar objects and formatted strings, and works out
 * which days and time slots a service or deal can be booked on. Every formatter is built inside
 * the call that uses it: server strings are parsed and written with Locale.ENGLISH, and text shown
 * to the user uses the locale from Constants.DATETIMElOCALE. For services, a TimeSlot goes through
 * getHourMinuteSecond into a ServiceDateTimeSlot, and filterServiceTimeSlots then keeps the slots
 * that start after a cutoff and fall on a chosen day. For deals, getDealDaysAndSlots calls
 * getAvailableCalendarDatesAndTimeSlotsForDeal, which calls getDealsCalendarDatesBetween; that
 * walks the range day by day using isDealAvailableInDay and copyDates.
 */
package callavan.com.callavan.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DealTimeSlot
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.TimeSlot

/**
 * Has no fields, so no call leaves state here that a later call can see.
 */
object DateUtils {
    /**
     * The slot's month is in Calendar's 0-based form, because convertTimeSlotToServiceDateTimeSlot
     * fills it from Calendar.MONTH, so month 0 is January.
     */
    fun convertToString(context: Context, serviceDateTimeSlot: ServiceDateTimeSlot): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, serviceDateTimeSlot.year)
        calendar.set(Calendar.MONTH, serviceDateTimeSlot.month)
        calendar.set(Calendar.DAY_OF_MONTH, serviceDateTimeSlot.day)

        // Only the year, month and day are replaced, so the hour, minute and second come from the
        // current moment, not from the slot.
        var text = SimpleDateFormat(
            Constants.FORM_DATE_FORMAT_FULL,
            Constants.DATETIMElOCALE(context)
        ).format(calendar.time)

        // The slot's time text is added after a single space only when a timeslot exists;
        // otherwise the result is the date alone.
        if (serviceDateTimeSlot.timeslot != null) {
            text += " " + serviceDateTimeSlot.timeslot.getLocaleTimeSlotStringLine(context, false)
        }

        return text
    }

    fun checkDateBetweenTwoDates(
        calendar: Calendar,
        startdate: Calendar,
        enddate: Calendar
    ): Boolean {
        // Date.compareTo gives a negative, zero or positive result, and a product of at least zero
        // means both results have the same sign or one is zero. For example, start < calendar <
        // end gives (-1)·(-1) = 1, which is true. The endpoints count as inside because they make
        // the product zero. Swapped bounds also pass, because start > calendar > end gives 1·1.
        return (startdate.time.compareTo(calendar.time) * calendar.time.compareTo(enddate.time) >= 0)
    }

    /**
     * A null day or null availability returns false. A weekday counts as available only when its
     * flag is exactly 1, so 0 or any other number means unavailable.
     */
    fun isServiceAvailableInDay(day: Calendar?, availabilitydays: Availability?): Boolean {
        if (day == null || availabilitydays == null) return false

        when (day.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                return availabilitydays.sunday == 1
            }
            Calendar.MONDAY -> {
                return availabilitydays.monday == 1
            }
            Calendar.TUESDAY -> {
                return availabilitydays.tuesday == 1
            }
            Calendar.WEDNESDAY -> {
                return availabilitydays.wednesday == 1
            }
            Calendar.THURSDAY -> {
                return availabilitydays.thursday == 1
            }
            Calendar.FRIDAY -> {
                return availabilitydays.friday == 1
            }
            Calendar.SATURDAY -> {
                return availabilitydays.saturday == 1
            }
        }

        // Reached only if DAY_OF_WEEK falls outside Calendar.SUNDAY through Calendar.SATURDAY.
        return false
    }

    /**
     * The date comes from day and the times are parsed from the slot's from and to strings. The
     * constructor takes the values interleaved as year, month, day, start/end hour, start/end
     * minute, start/end second, then the slot, so this order must match it. A from or to string
     * that does not match FORM_TIME_FORMAT makes parse throw ParseException.
     */
    fun convertTimeSlotToServiceDateTimeSlot(day: Calendar, timeslot: TimeSlot): ServiceDateTimeSlot {
        val startdateparts: Triple<Int, Int, Int> = getHourMinuteSecond(timeslot, true)
        val enddateparts: Triple<Int, Int, Int> = getHourMinuteSecond(timeslot, false)
        return ServiceDateTimeSlot(
            day.get(Calendar.YEAR),
            day.get(Calendar.MONTH),
            day.get(Calendar.DAY_OF_MONTH),
            startdateparts.first,
            enddateparts.first,
            startdateparts.second,
            enddateparts.second,
            startdateparts.third,
            enddateparts.third,
            timeslot
        )
    }

    /**
     * Selects timeslot.from when isstart is true and timeslot.to otherwise, then parses it in the
     * same way as the String overload below.
     */
    fun getHourMinuteSecond(
        timeslot: TimeSlot,
        isstart: Boolean
    ): Triple<Int, Int, Int> {

        val timestring = if (isstart) {
            timeslot.from
        } else {
            timeslot.to
        }

        // Locale.ENGLISH keeps the parse independent of the device language.
        val timeFormat = SimpleDateFormat(Constants.FORM_TIME_FORMAT, Locale.ENGLISH)
        val date = timeFormat.parse(timestring)

        // Both the Calendar and the formatter use the default time zone, so the fields read back
        // are the wall-clock values written in the string.
        val calendar = Calendar.getInstance()
        calendar.time = date

        // HOUR_OF_DAY returns 0–23, whatever hour style the pattern uses.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        return Triple(hour, minute, second)
    }

    /**
     * Same parsing as the TimeSlot overload, for a bare time string. Input that does not match
     * throws ParseException.
     */
    fun getHourMinuteSecond(
        timestring: String
    ): Triple<Int, Int, Int> {
        val timeFormat = SimpleDateFormat(Constants.FORM_TIME_FORMAT, Locale.ENGLISH)
        val date = timeFormat.parse(timestring)

        val calendar = Calendar.getInstance()
        calendar.time = date

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        return Triple(hour, minute, second)
    }

    /**
     * Runs two passes and keeps the input order: first it keeps slots that start strictly after
     * todayplusturnaroundtime, then it keeps only those on the day of selectedcalendar. Empty
     * input gives an empty list.
     */
    fun filterServiceTimeSlots(
        allavailabletimeslots: ArrayList<ServiceDateTimeSlot>,
        todayplusturnaroundtime: Calendar,
        selectedcalendar: Calendar
    ): ArrayList<ServiceDateTimeSlot> {
        val filteredslots = ArrayList<ServiceDateTimeSlot>()
        // The cutoff is split into the same 0-based month and 24-hour fields that
        // ServiceDateTimeSlot stores, so the comparisons below match field for field.
        val todayturnoundtimeyear = todayplusturnaroundtime.get(Calendar.YEAR)
        val todayturnoundtimemonth = todayplusturnaroundtime.get(Calendar.MONTH)
        val todayturnoundtimeday = todayplusturnaroundtime.get(Calendar.DAY_OF_MONTH)

        val todayturnoundtimehour = todayplusturnaroundtime.get(Calendar.HOUR_OF_DAY)
        val todayturnoundtimeminute = todayplusturnaroundtime.get(Calendar.MINUTE)
        val todayturnoundtimesecond = todayplusturnaroundtime.get(Calendar.SECOND)


        // Compares the start of each slot with the cutoff one field at a time, from year down to
        // second, as a dictionary-order comparison. A larger field keeps the slot, an equal field
        // moves on to the next one, and a smaller field drops it.
        for (slot in allavailabletimeslots) {

            if (slot.year > todayturnoundtimeyear) {
                filteredslots.add(slot)
            } else if (slot.year == todayturnoundtimeyear) {

                if (slot.month > todayturnoundtimemonth) {
                    filteredslots.add(slot)
                } else if (slot.month == todayturnoundtimemonth) {

                    if (slot.day > todayturnoundtimeday) {
                        filteredslots.add(slot)
                    } else if (slot.day == todayturnoundtimeday) {

                        // Only the start time is checked. With a cutoff of 14:30:00 on the same
                        // day, a slot starting at 14:30:00 is dropped because the test is strict,
                        // and one starting at 14:30:01 is kept, whatever its end time.
                        if (slot.starthour > todayturnoundtimehour) {
                            filteredslots.add(slot)
                        } else if (slot.starthour == todayturnoundtimehour) {

                            if (slot.startminute > todayturnoundtimeminute) {
                                filteredslots.add(slot)
                            } else if (slot.startminute == todayturnoundtimeminute) {

                                if (slot.startsecond > todayturnoundtimesecond) {
                                    filteredslots.add(slot)
                                }
                            }
                        }

                    }

                }
            }
        }

        // Second pass: the time of day in selectedcalendar is ignored, because only the three date
        // fields are compared.
        val selectedyear = selectedcalendar.get(Calendar.YEAR)
        val selectedmonth = selectedcalendar.get(Calendar.MONTH)
        val selectedday = selectedcalendar.get(Calendar.DAY_OF_MONTH)

        selectedcalendar.printData()

        val finaltimeslots = ArrayList<ServiceDateTimeSlot>()
        for (slot in filteredslots) {
            if (slot.year == selectedyear && slot.month == selectedmonth && slot.day == selectedday) {
                finaltimeslots.add(slot)
            }
        }

        return finaltimeslots
    }

    /**
     * Formats the calendar with the server input pattern; only the fields in that pattern reach
     * the output.
     */
    fun convertToServerDateStringFormat(calendar: Calendar): String {
        return SimpleDateFormat(Constants.SERVER_INPUT_DATE_FORMAT, Locale.ENGLISH).format(calendar.time)
    }

    /**
     * Has no try/catch, so a string that does not match SERVER_OUTPUT_DATE_FORMAT throws
     * ParseException to the caller.
     */
    fun convertToDate(datestring: String): Date {
        return SimpleDateFormat(Constants.SERVER_OUTPUT_DATE_FORMAT, Locale.ENGLISH).parse(datestring)
    }

    /**
     * The start time comes from the calendar and the end time is left as an empty string.
     */
    fun createTimeSlot(calendar: Calendar): TimeSlot {
        val timestring = SimpleDateFormat(Constants.FORM_TIME_FORMAT, Locale.ENGLISH).format(calendar.time)
        return TimeSlot(timestring, "")
    }

    /**
     * Reparses a server date-time into the form date pattern. A parse failure is not caught here.
     */
    fun getDateString(datetimestringstring: String): String {

        val inputdateformat = SimpleDateFormat(
            Constants.SERVER_OUTPUT_DATE_TIME_FORMAT,
            Locale.ENGLISH
        )

        val date: Date = inputdateformat.parse(datetimestringstring)

        val format = SimpleDateFormat(
            Constants.FORM_DATE__FORMAT,
            Locale.ENGLISH
        )

        return format.format(date)
    }

    /**
     * Same as getDateString, but the input holds only a date in SERVER_OUTPUT_DATE_FORMAT.
     */
    fun getDateString2(datestringstring: String): String {

        val inputdateformat = SimpleDateFormat(
            Constants.SERVER_OUTPUT_DATE_FORMAT,
            Locale.ENGLISH
        )

        val date: Date = inputdateformat.parse(datestringstring)

        val format = SimpleDateFormat(
            Constants.FORM_DATE__FORMAT,
            Locale.ENGLISH
        )

        return format.format(date)
    }

    /**
     * Any exception gives an empty string instead of throwing.
     */
    fun getDateString4(context: Context, calendar: Calendar): String {
        return try {
            val format = SimpleDateFormat(
                Constants.FORM_DATE_FORMAT3, Constants.DATETIMElOCALE(context)
            )
            format.format(calendar.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Produces the same output as getDateString4; only the order of the parameters differs.
     */
    fun getDateString5(calendar: Calendar, context: Context): String {
        return try {
            val format = SimpleDateFormat(
                Constants.FORM_DATE_FORMAT3, Constants.DATETIMElOCALE(context)
            )
            format.format(calendar.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reparses a server date-time into the form date-time pattern. Bad input throws
     * ParseException.
     */
    fun getDateTimeString(datetimestringstring: String): String {

        val inputdateformat = SimpleDateFormat(
            Constants.SERVER_OUTPUT_DATE_TIME_FORMAT,
            Locale.ENGLISH
        )

        val date: Date = inputdateformat.parse(datetimestringstring)

        val format = SimpleDateFormat(
            Constants.FORM_DATE_TIME_FORMAT,
            Locale.ENGLISH
        )

        return format.format(date)
    }

    /**
     * Uses the same pattern that convertToDate and getDateString2 parse, so its output can be read
     * back by them. Any exception gives an empty string.
     */
    fun getDateStringToPost(calendar: Calendar): String {
        return try {
            val format = SimpleDateFormat(
                Constants.SERVER_OUTPUT_DATE_FORMAT,
                Locale.ENGLISH
            )

            return format.format(calendar.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Compares days only. Both arguments are copied, so the caller's calendars are not changed,
     * and each copy is set to midnight. For example, 23:59 and 00:01 on the same day both become
     * 00:00 and count as the same day.
     */
    fun checkDateIsSameOrBefore(checkingdate: Calendar, enddate: Calendar): Boolean {
        val start = copyDates(checkingdate)
        start.set(Calendar.HOUR_OF_DAY,0)
        start.set(Calendar.MINUTE,0)
        start.set(Calendar.SECOND,0)
        start.set(Calendar.MILLISECOND,0)

        val end = copyDates(enddate)
        end.set(Calendar.HOUR_OF_DAY,0)
        end.set(Calendar.MINUTE,0)
        end.set(Calendar.SECOND,0)
        end.set(Calendar.MILLISECOND,0)

       // Result 0 (same day) and -1 (earlier day) give true; any other result gives false.
       return when (start.compareTo(end)) {
            0 -> {
                true
            }
            -1 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Compares full instants, time included, so equal instants return false. An 08:00 calendar is
     * not before midnight of the same day.
     */
    fun checkDateIsBefore(checkingdate: Calendar, targetdate: Calendar): Boolean {
        when (checkingdate.compareTo(targetdate)) {
            0 -> {
                return false
            }
            -1 -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Compares full instants: equal or later returns true and earlier returns false.
     */
    fun checkDateIsSameOrAfter(checkingdate: Calendar, targetdate: Calendar): Boolean {
        when (checkingdate.compareTo(targetdate)) {
            0 -> {
                return true
            }
            -1 -> {
                return false
            }
            1 -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Compares full instants and returns true only when checkingdate is strictly later.
     */
    fun checkDateAfter(checkingdate: Calendar, targetdate: Calendar): Boolean {
        when (checkingdate.compareTo(targetdate)) {
            0 -> {
                return false
            }
            -1 -> {
                return false
            }
            1 -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Uses the same weekday-to-flag mapping as isServiceAvailableInDay, but both arguments are
     * non-null.
     */
    fun isDealAvailableInDay(day: Calendar, availabilitydays: Availability): Boolean {

        when (day.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                return availabilitydays.sunday == 1
            }
            Calendar.MONDAY -> {
                return availabilitydays.monday == 1
            }
            Calendar.TUESDAY -> {
                return availabilitydays.tuesday == 1
            }
            Calendar.WEDNESDAY -> {
                return availabilitydays.wednesday == 1
            }
            Calendar.THURSDAY -> {
                return availabilitydays.thursday == 1
            }
            Calendar.FRIDAY -> {
                return availabilitydays.friday == 1
            }
            Calendar.SATURDAY -> {
                return availabilitydays.saturday == 1
            }
        }

        return false
    }

    /**
     * this returns a pair of available days and non available days
     */
    fun getDealsCalendarDatesBetween(
        sdate: Calendar,
        edate: Calendar,
        availability: Availability
    ): Pair<ArrayList<Calendar>, ArrayList<Calendar>> {

        // Works on a copy, so moving forward day by day does not change the caller's sdate.
        val start = copyDates(sdate)

        val result = ArrayList<Calendar>()
        val nonavailabledays = ArrayList<Calendar>()

        // Days are compared without their time, so the day of edate is included. For example, Mon
        // 15:00 to Wed 09:00 visits Mon, Tue and Wed, and each entry keeps 15:00. If sdate is
        // after edate, both lists come back empty.
        while (checkDateIsSameOrBefore(start, edate)) {

            if (isDealAvailableInDay(start, availability)) {
                // A copy is stored because start keeps changing; storing start itself would put
                // the same object into every entry.
                result.add(copyDates(start))
            } else {
                nonavailabledays.add(copyDates(start))
            }

            // Calendar.add carries into the next month and year, so ranges that cross a month or
            // year boundary continue correctly.
            start.add(Calendar.DATE, 1)
        }
        return Pair(result, nonavailabledays)
    }

    /**
     * Copies the seven wall-clock fields into a new Calendar with the default time zone, so a
     * source in another zone keeps its displayed values rather than its instant.
     */
    fun copyDates(source: Calendar): Calendar {

        val newcalendar = Calendar.getInstance()

        val sourceyear = source.get(Calendar.YEAR)
        val sourcemonth = source.get(Calendar.MONTH)
        val sourceday = source.get(Calendar.DAY_OF_MONTH)
        val sourcehour = source.get(Calendar.HOUR_OF_DAY)
        val sourceminute = source.get(Calendar.MINUTE)
        val sourcesecond = source.get(Calendar.SECOND)
        val sourcemillisecond = source.get(Calendar.MILLISECOND)

        newcalendar.set(Calendar.YEAR, sourceyear)
        newcalendar.set(Calendar.MONTH, sourcemonth)
        newcalendar.set(Calendar.DAY_OF_MONTH, sourceday)
        newcalendar.set(Calendar.HOUR_OF_DAY, sourcehour)
        newcalendar.set(Calendar.MINUTE, sourceminute)
        newcalendar.set(Calendar.SECOND, sourcesecond)
        newcalendar.set(Calendar.MILLISECOND, sourcemillisecond)

        return newcalendar
    }

    /**
     * Returns ((start, end or max date, unavailable days), list of day-to-slots pairs). Only the
     * multiple-date branch can return null, when its start date cannot be parsed.
     */
    fun getDealDaysAndSlots(
        startdate: String,
        enddate: String,
        todaystring: String,
        availability: Availability?,
        ismultipledateselection: Boolean,
        isvaryingtimeslots: Boolean,
        timeslots: ArrayList<DealTimeSlot>,
        offerenddate: String
    ): Pair<Triple<Calendar, Calendar?, ArrayList<Calendar>>, ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>>>? {

        var validstartate = startdate.getCalendar2()
        var validenddate = enddate.getCalendar2()

        val offerenddateobject = offerenddate.getCalendar2()

        // When todaystring cannot be parsed, the current moment is used as today.
        val today = todaystring.getCalendarWithoutTime() ?: Calendar.getInstance()

        return when (ismultipledateselection) {
            false -> {

                val timeslotslist: ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>> = ArrayList()

                val result = validstartate?.let {

                    // The start counts as valid when it is the same as or later than today as a
                    // full instant. If it is earlier, validity depends on the offer end date, and
                    // an offer end date that cannot be parsed counts as invalid.
                    val dateisvalid = if(checkDateIsSameOrAfter(it, targetdate = today) ){
                        true
                    } else {
                        offerenddateobject?.let {
                            checkDateIsSameOrAfter(it, today)
                        } ?: false
                    }


                    // With no timeslots, the single day gets an empty list. Otherwise the first
                    // entry's slots are used, for either value of isvaryingtimeslots.
                    if (timeslots.isEmpty()) {
                        timeslotslist.add(Pair(it, ArrayList()))
                    } else {

                        when (isvaryingtimeslots) {
                            false -> {
                                timeslotslist.add(Pair(it, timeslots[0].slots))
                            }
                            true -> {
                                timeslotslist.add(Pair(it, timeslots[0].slots))
                            }
                        }
                    }

                    // The second Triple value is a copy of the start when the date is valid, and
                    // null when it is not.
                    val maxdate = if(dateisvalid){
                        copyDates(it)
                    } else {
                        null
                    }

                    Pair(Triple(copyDates(it), maxdate, ArrayList<Calendar>()), timeslotslist)
                }

                // A start date that cannot be parsed falls back to (today, null, no unavailable
                // days) with an empty slot list, because the let block did not run.
                result ?: Pair(Triple(today, null, ArrayList<Calendar>()), timeslotslist)
            }
            true -> {

                // since a multiple date deals must have start and enddate, we set to today if
                // startdate is <= today
                if (validstartate != null) {

                    // Compared by day only: a start on or before today is replaced with a copy of
                    // today.
                    if (checkDateIsSameOrBefore(validstartate, today)) {
                        validstartate = copyDates(today)
                    }
                }

                // an end date before today is set to null
                if (validenddate != null) {
                    // Compared as full instants: an end date before today is dropped to null.
                    if (checkDateIsBefore(validenddate, today)) {
                        validenddate = null
                    }
                }

                // The only place where the whole function returns null.
                if (validstartate == null) {
                    return null
                }

                // With no end date or no availability, the fallback below keeps the start and end
                // but gives empty day and slot lists.
                val result = if (validenddate == null || availability == null) {
                    null
                } else {

                    // Returns (unavailable days, slots); the unavailable days become the third
                    // Triple value.
                    val weekcalendarandtimeslots = getAvailableCalendarDatesAndTimeSlotsForDeal(
                        validstartate,
                        validenddate, availability, isvaryingtimeslots, timeslots
                    )

                    Pair(
                        Triple(validstartate, validenddate, weekcalendarandtimeslots.first),
                        weekcalendarandtimeslots.second
                    )
                }

                result ?: Pair(
                    Triple(
                        validstartate,
                        validenddate,
                        ArrayList<Calendar>()
                    ), ArrayList()
                )
            }
        }
    }


    /**
     * Returns (unavailable days, pairs of available day and slots). Every branch uses
     * getDealsCalendarDatesBetween, so only days whose weekday flag is 1 receive slots.
     */
    fun getAvailableCalendarDatesAndTimeSlotsForDeal(
        sdate: Calendar,
        edate: Calendar,
        availability: Availability,
        isvaryingtimeslots: Boolean,
        timeslots: ArrayList<DealTimeSlot>
    ): Pair<ArrayList<Calendar>, ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>>> {

        val timeslotslist: ArrayList<Pair<Calendar, ArrayList<DealTimeSlot.Slot>>> = ArrayList()
        val unavailabledates = ArrayList<Calendar>()
        // With no timeslots, each available day is paired with its own empty list.
        if (timeslots.isEmpty()) {

            val weekdays = getDealsCalendarDatesBetween(sdate, edate, availability)
            unavailabledates.clear()
            unavailabledates.addAll(weekdays.second)

            for (weekday in weekdays.first) {
                timeslotslist.add(Pair(weekday, ArrayList()))
            }

        } else {

            when (isvaryingtimeslots) {
                false -> {
                    // Fixed slots: every available day is paired with the same timeslots[0].slots
                    // list object, so a change to one day's list shows on every day.
                    val weekdays = getDealsCalendarDatesBetween(sdate, edate, availability)
                    unavailabledates.clear()
                    unavailabledates.addAll(weekdays.second)
                    for (weekday in weekdays.first) {
                        timeslotslist.add(Pair(weekday, timeslots[0].slots))
                    }
                }
                true -> {
                    val weekdays = getDealsCalendarDatesBetween(sdate, edate, availability)
                    unavailabledates.clear()
                    unavailabledates.addAll(weekdays.second)
                    // Varying slots: each DealTimeSlot whose date can be parsed and falls on this
                    // day adds a pair keyed by that parsed date rather than by weekday. Two
                    // entries for the same day therefore add two pairs.
                    for (weekday in weekdays.first) {

                        var added = false
                        for (slot in timeslots) {
                            val timeslotdate = slot.date.getCalendar2()
                            if (timeslotdate != null) {
                                if (weekday.isSameDay(timeslotdate)) {
                                    timeslotslist.add(Pair(timeslotdate, slot.slots))
                                    added = true
                                }
                            }
                        }

                        // Available days with no matching entry still get an empty list, so each
                        // of them appears at least once.
                        if (!added) {
                            timeslotslist.add(Pair(weekday, ArrayList()))
                        }
                    }
                }
            }
        }

        return Pair(unavailabledates, timeslotslist)
    }

    /**
     * Returns the abbreviated month and the two-digit day of a server date-time in the user's
     * locale, or ("", "") on any failure.
     */
    fun getMonthAndDay(context: Context, datetimestringstring: String): Pair<String, String> {

        return try {
            val inputdateformat = SimpleDateFormat(
                Constants.SERVER_OUTPUT_DATE_TIME_FORMAT,
                Locale.ENGLISH
            )

            val date: Date = inputdateformat.parse(datetimestringstring)

            val monthformat = SimpleDateFormat(
                "MMM",
                Constants.DATETIMElOCALE(context)
            )
            val dayfromat = SimpleDateFormat(
                "dd",
                Constants.DATETIMElOCALE(context)
            )

            val month = monthformat.format(date)
            val daystring = dayfromat.format(date)

            Pair(month, daystring)
        } catch (e: Exception) {
            Pair("", "")
        }

    }

    /**
     * Same as getMonthAndDay, for a date-only server string.
     */
    fun getMonthAndDay2(context: Context, datestringstring: String): Pair<String, String> {

        return try {
            val inputdateformat = SimpleDateFormat(
                Constants.SERVER_OUTPUT_DATE_FORMAT,
                Locale.ENGLISH
            )

            val date: Date = inputdateformat.parse(datestringstring)

            val monthformat = SimpleDateFormat(
                "MMM",
                Constants.DATETIMElOCALE(context)
            )
            val dayfromat = SimpleDateFormat(
                "dd",
                Constants.DATETIMElOCALE(context)
            )

            val month = monthformat.format(date)
            val daystring = dayfromat.format(date)

            Pair(month, daystring)
        } catch (e: Exception) {
            Pair("", "")
        }

    }

    /**
     * The time of day comes from the current moment and the month is 0-based. Calendar is lenient
     * by default, so day 31 with month 1 (February) resolves to early March.
     */
    fun getCalendar(day: Int, month: Int, year: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        return calendar
    }

    /**
     * Seconds are set to zero, and the milliseconds keep the current value. Any exception gives an
     * empty string.
     */
    fun getFormDateTimeFormatComfort(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minute: Int
    ): String {

        return try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)

            val format = SimpleDateFormat(
                Constants.FORM_DATE_TIME_FORMAT_COMFORT,
                Locale.ENGLISH
            )

            return format.format(calendar.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the two-digit day of the month and the abbreviated weekday name in the user's
     * locale, or ("", "") if formatting throws.
     */
    fun getDayAndDayOfTheWeek(context: Context, calendar: Calendar): Pair<String, String> {

        return try {

            val date = calendar.time

            val dayofthemonthformat =
                SimpleDateFormat("dd", Constants.DATETIMElOCALE(context))

            val dayofTheWeekFormat = SimpleDateFormat("EEE", Constants.DATETIMElOCALE(context))

            Pair(dayofthemonthformat.format(date), dayofTheWeekFormat.format(date))
        } catch (e: Exception) {
            Pair("", "")
        }
    }

}
