/*
 * Handles the response to a media-URL request. On success it stores the returned media ID in the
 * shared Compose state, copies the picked file to a temp file and launches UploadPostCoroutine on
 * the IO dispatcher with that body. On error it calls goHome, and while loading it shows a loader.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.torvavik.networking.api.ResultsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import networking.NetworkResponse
import app.util3.AppUtils

/**
 * Stores the returned media URL and uploads the selected file to it.
 */
class MediaUploadResultHandler(
    private val activity: NewPostActivity,
    private val mediaIdState: MutableState<String>,
    private val mediaUri: Uri?
) : (NetworkResponse<ResultsResponse<String>>) -> Unit {
    override fun invoke(w: NetworkResponse<ResultsResponse<String>>) {
        val activity = activity
        // Status ordinals: 0 is success, 1 is error, 2 is loading
        when (w.type.ordinal) {
            0 -> {
                // A success with no body or no nested ID ends the handler quietly, so no state is
                // set and nothing is uploaded.
                val response = w.data ?: return
                // Access the data directly from the response
                val mediaId = response.data?.data ?: return
                // The ID is set before the copy, so the state keeps it even if the copy or the
                // upload fails.
                mediaIdState.value = mediaId
                // With a null mediaUri only the ID is stored.
                mediaUri?.let { uri ->
                    try {
                        val file = AppUtils.copyUriToTempFile(activity, activity.contentResolver, uri)
                        // If the copy yields null, the upload is skipped with no report.
                        if (file != null) {
                            val type = AppUtils.getMimeType(activity, uri)
                            // toMediaTypeOrNull gives null for a type string OkHttp cannot parse,
                            // and the body then carries no content type.
                            val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = UploadPostCoroutine(activity, type, mediaId, requestBody)
                            )
                        }
                    } catch (e: Exception) {
                        // This catches failures in copying, type lookup and body building only;
                        // launch returns at once, so errors inside the upload coroutine do not
                        // reach this block.
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }
                }
            }

            1 -> activity.goHome()
            2 -> activity.showLoader(message = "Uploading media...")
        }
    }
}
