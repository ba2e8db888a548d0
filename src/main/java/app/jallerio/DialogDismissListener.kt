package app.jallerio

import android.app.Dialog
import android.view.View

/**
 * One click listener shared by several screens; kind picks the branch and target must be the
 * matching type. Kind 3 closes a dialog.
 */
class DialogDismissListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as Dialog).dismiss()
        }
    }
}
