package app.medical

import app.util4.showToastDefaultGravity
import com.torvavik.screens.medical.HealthRecordsActivity
import networking.NetworkResponse

/** The answer to a new health record: once saved the list reloads; an error is shown. */
class PostRecordResultHandler(private val activity: HealthRecordsActivity) : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                activity.dismissLoadingDialog()
                activity.loadRecords()
            }
            NetworkResponse.ResponseType.ERROR -> {
                activity.dismissLoadingDialog()
                activity.showToastDefaultGravity(response.message)
            }
            else -> {}
        }
    }
}
