/*
 * Cancels the given coroutine job whenever the dialog it listens to is dismissed.
 */
package app.walking.ui

import android.content.DialogInterface
import kotlinx.coroutines.Job

class JobCancelOnDismiss(
    private val job: Job,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        job.cancel()
    }
}
