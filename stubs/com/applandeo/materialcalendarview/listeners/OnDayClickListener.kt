// Stand-in for com.applandeo:material-calendar-view (OnDayClickListener); the served 1.9.x does not match the app's calls.
// Written from the app's calls; it is not the library's code.
package com.applandeo.materialcalendarview.listeners

import com.applandeo.materialcalendarview.EventDay

fun interface OnDayClickListener {
    fun onDayClick(eventDay: EventDay)
}
