package com.torvavik.screens.lanvaro.ui

import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

/**
 * Hands the media body with its MIME type and URL to the base view model.
 */
class UploadPostCoroutine(
    private val activity: NewPostActivity,
    private val mediaType: String,
    private val url: String,
    private val requestBody: RequestBody
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the dispatcher that launched it. MediaUploadResultHandler launches it on IO.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.baseViewModel.uploadMedia(mediaType, url, requestBody)
        return
    }
}
