/*
 * Adapts the platform date callback so subclasses get the position passed at construction along
 * with the chosen year, month and day, without the picker view.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import android.app.DatePickerDialog
import android.widget.DatePicker

abstract class MyDatePickListener(val pos : Int): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        onDateSet(pos, year, month, dayOfMonth)
    }

    abstract fun onDateSet(pos : Int, year: Int, month: Int, dayOfMonth: Int)

}
