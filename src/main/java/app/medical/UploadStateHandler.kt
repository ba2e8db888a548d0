/*
 * Reacts to upload states for HealthRecordsActivity. On success it posts the uploaded file as a
 * health record and observes the outcome with PostRecordResultHandler. On error it closes the
 * loading dialog and shows the message; other states are ignored.
 */
package app.medical

import app.util4.showToastDefaultGravity
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.screens.medical.ui.MedicalViewModel
import medical.data.MedicalRepository
import medical.data.PostRecordLambda
import networking.NetworkResponse
import networking.resultLiveData

class UploadStateHandler(private val activity: HealthRecordsActivity)  : (NetworkResponse<*>) -> Unit {
    override fun invoke(state: NetworkResponse<*>) {
        when(state.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                // The query string is cut at the first '?', so a/b.jpg?v=1 becomes a/b.jpg; with
                // no pendingPath nothing is posted.
                val imgUrl = activity.pendingPath
                    ?.let { it.substringBefore('?') }
                if(imgUrl!=null){
                    val viewModel: MedicalViewModel = activity.viewModel
                    // A missing user or pet profile yields an empty id rather than stopping the
                    // post, and only the first pet profile is used.
                    val userId = activity.user?.id?:""
                    val petId = activity.user?.petProfiles?.firstOrNull()?.id?:""
                    val repository: MedicalRepository = viewModel.repository
                    resultLiveData { PostRecordLambda(repository, userId, imgUrl, petId).fetch() }.observe(activity,
                        HealthRecordsActivity.FunctionObserver(PostRecordResultHandler(activity)))
                }
            }
            NetworkResponse.ResponseType.ERROR -> {
                activity.dismissLoadingDialog()
                activity.showToastDefaultGravity(state.message)
            }
            else -> {}
        }
    }
}
