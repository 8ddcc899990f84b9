// Stand-in for com.applandeo:material-calendar-view (CalendarUtils); the served 1.9.x lacks getDatesRange.
// Written from the app's calls; it is not the library's code.
package com.applandeo.materialcalendarview

import java.util.Calendar

object CalendarUtils {

    /**
     * Every calendar day between [firstDay] and [lastDay], both left out as the library leaves them
     * out, in order (the two may be given in either order). Each element is a new Calendar with the
     * time of day of the earlier argument.
     */
    @JvmStatic
    fun getDatesRange(firstDay: Calendar, lastDay: Calendar): List<Calendar> {
        val (from, to) = if (lastDay.before(firstDay)) lastDay to firstDay else firstDay to lastDay
        val days = ArrayList<Calendar>()
        val cursor = from.clone() as Calendar
        cursor.add(Calendar.DAY_OF_MONTH, 1)
        while (isAfterDay(to, cursor)) {
            days.add(cursor.clone() as Calendar)
            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    private fun isAfterDay(a: Calendar, b: Calendar): Boolean {
        if (a.get(Calendar.YEAR) != b.get(Calendar.YEAR)) return a.get(Calendar.YEAR) > b.get(Calendar.YEAR)
        return a.get(Calendar.DAY_OF_YEAR) > b.get(Calendar.DAY_OF_YEAR)
    }
}
