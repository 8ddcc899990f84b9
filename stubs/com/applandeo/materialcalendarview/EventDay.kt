// Stand-in for com.applandeo:material-calendar-view (EventDay); the served 1.9.x does not match the app's calls.
// Written from the app's calls; it is not the library's code.
package com.applandeo.materialcalendarview

import java.util.Calendar

/** A day of the calendar as reported to OnDayClickListener; [isEnabled] is false for a day that cannot be selected. */
class EventDay @JvmOverloads constructor(val calendar: Calendar, val isEnabled: Boolean = true)
