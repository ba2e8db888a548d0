/*
 * Handles the result of a file upload for the chat screen. On success it stores the returned URL
 * on the activity, passes the file, its MIME type and that URL to the view model's uploadMedia,
 * and shows an "Uploading" loader. On error it drops the last queued upload and shows the response
 * message.
 */
package app.chat.ui

import android.net.Uri
import networking.NetworkResponse
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.chat.NewChatActivity
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploadResultHandler(
    private val activity: NewChatActivity,
    private val file: File
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {
        val chatActivity = activity
        // 0: success, 1: error; any other state is ignored
        when (response.type.ordinal) {
            // The branches match by ordinal, so reordering the constants of the response type
            // changes which branch runs.
            0 -> {
                // If any part of the data chain is null, toString() stores the text "null" as the
                // URL.
                chatActivity.uploadedFileUrl = ((response.data as ResultsResponse<*>?)?.data?.data as String?).toString()
                val mimeType = AppUtils.getMimeType(chatActivity, Uri.fromFile(file))
                (chatActivity.chatViewModelLazy.value as ChatViewModel).uploadMedia(
                    mimeType,
                    chatActivity.uploadedFileUrl,
                    file.asRequestBody(mimeType.toMediaTypeOrNull())
                )
                chatActivity.showLoader(message = "Uploading")
            }
            1 -> {
                // removeLastOrNull does nothing on an empty queue, so repeated errors do not
                // throw.
                chatActivity.uploadQueue.removeLastOrNull()
                chatActivity.showMessage(response.message ?: "")
            }
        }
    }
}
