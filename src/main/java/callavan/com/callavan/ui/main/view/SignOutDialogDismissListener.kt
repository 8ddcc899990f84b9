/*
 * Dialog button handler that only dismisses the dialog, and does nothing when the dialog is null.
 */
package callavan.com.callavan.ui.main.view

import android.content.DialogInterface

class SignOutDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
    }
}
