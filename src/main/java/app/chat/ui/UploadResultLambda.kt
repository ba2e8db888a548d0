/*
 * Handles the response to an upload-URL request. On response type 0 it stores the URL, builds a
 * request body from the file with its detected MIME type, starts the upload through the view model
 * and shows a loading dialog.
 */
package app.chat.ui

import android.net.Uri
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.chat.MainChatActivity
import networking.NetworkResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

internal class UploadResultLambda(
    private val activity: MainChatActivity,
    private val file: File
) : Function1<NetworkResponse<*>, Unit> {
    override operator fun invoke(response: NetworkResponse<*>) {
        when (response.type.ordinal) {
            0 -> {
                // If the response holds no string, toString turns null into the text "null", and
                // that text is stored as uploadUrl.
                activity.uploadUrl = (((response.data as ResultsResponse<*>?)?.data?.data) as String?).toString()
                val uri = Uri.fromFile(file)
                val mimeType = AppUtils.getMimeType(activity, uri)
                val reqFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
                activity.viewModel.uploadFile(mimeType, activity.uploadUrl, reqFile)
                activity.showLoadingDialog("Uploading")
            }
            // Response type 1 dismisses the loading dialog, and every other type is ignored.
            1 -> {
                b10.d0.H(activity.user)?.toInt()
                activity.dismissLoadingDialog()
            }
            else -> {}
        }
    }
}
