package clicklisteners

import android.app.AlertDialog
import android.view.View
import com.torvavik.screens.medical.HealthRecordsActivity
import networking.NetworkResponse

/**
 * The delete button of the health records screen (kind 7, the only kind): after a confirmation,
 * deletes the record shown and reloads the list.
 */
class DeleteClickListener(private val activity: HealthRecordsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val record = activity.selectedRecord ?: return
        AlertDialog.Builder(activity)
            .setMessage("Delete this health record?")
            .setPositiveButton("Delete") { _, _ ->
                activity.viewModel.deleteMedicalRecord(activity.user?.id ?: "", record.id).observe(activity) {
                    if (it.type == NetworkResponse.ResponseType.SUCCESS) activity.loadRecords()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
