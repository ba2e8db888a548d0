package app.medical

import android.app.Dialog
import android.view.View

/**
 * Closes a report dialog without sending anything.
 */
class CancelReportClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
