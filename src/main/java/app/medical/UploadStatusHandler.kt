/*
 * Reacts to the state of a request for an upload URL: loading shows a progress dialog, an error
 * dismisses it and toasts the message, and success uploads the activity's picked image file to the
 * returned URL, watching that upload with UploadStateHandler.
 */
package app.medical

import android.net.Uri
import app.util3.AppUtils
import app.util4.showToastDefaultGravity
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.screens.medical.HealthRecordsActivity.FunctionObserver
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType
import androidx.core.net.toFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class UploadStatusHandler(private val activity: HealthRecordsActivity) : (NetworkResponse<*>) -> Unit {
    override fun invoke(networkResponse: NetworkResponse<*>) {
        when (networkResponse.type) {
            ResponseType.SUCCESS -> {
                // A null at any level of the nested response leaves url null, which is still
                // stored in pendingPath but skips the upload.
                val url = (networkResponse.data as ResultsResponse<String>?)?.data?.data
                activity.pendingPath = url
                if (url != null) {
                    // Nothing is uploaded when imageUri is null; Uri.toFile accepts only
                    // file-scheme URIs and throws for others.
                    activity.imageUri?.toFile()?.let { file ->
                        val contentType = AppUtils.getMimeType(activity, Uri.fromFile(file))
                        val viewModel = activity.viewModel
                        viewModel.uploadMedia(
                            contentType = contentType,
                            preSignedUrl = url,
                            body = file.asRequestBody(contentType.toMediaTypeOrNull())
                        ).observe(
                            activity,
                            FunctionObserver(
                                UploadStateHandler(
                                    activity
                                )
                            )
                        )
                    }
                }
            }
            ResponseType.ERROR -> {
                activity.dismissLoadingDialog()
                activity.showToastDefaultGravity(networkResponse.message)
            }

            ResponseType.LOADING -> {
                activity.showLoadingDialog("Uploading media")
            }

            else -> {}
        }
    }
}
