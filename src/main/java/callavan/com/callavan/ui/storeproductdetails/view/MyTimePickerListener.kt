/*
 * Adapts the platform time callback so subclasses get the position passed at construction along
 * with the chosen hour and minute, without the picker view.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import android.app.TimePickerDialog
import android.widget.TimePicker

abstract class MyTimePickerListener(val pos : Int): TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        onTimeSet(pos, hourOfDay, minute)
    }

    abstract fun onTimeSet(pos : Int, hourOfDay: Int, minute: Int)

}
