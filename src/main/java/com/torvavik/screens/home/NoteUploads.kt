package com.torvavik.screens.home

import android.app.Activity
import app.util4.showSnackbar
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse

/** A network result as the note editor observes it: the app's NetworkResponse. */
typealias Resource<T> = NetworkResponse<*>

/** The answer for an image to attach: where the file is stored. */
data class ImageUploadResponse(val data: UploadedImage?)

/** A stored file: its name and its full URL. */
data class UploadedImage(val fileName: String?, val fullUrl: String?)

object Helper {
    /**
     * Hands [block] the stored file of a successful [resource], which carries the file's upload
     * URL: the name is its last path segment, the full URL the address without the query. An
     * error hands null; a loading result hands nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ImageUploadResponse> onResult(resource: Resource<T>, block: (T?) -> Unit) {
        when (resource.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val url = (resource.data as? ResultsResponse<*>)?.data?.data as? String
                val fullUrl = url?.substringBefore('?')
                block(fullUrl?.let { ImageUploadResponse(UploadedImage(it.substringAfterLast('/'), it)) } as T?)
            }
            NetworkResponse.ResponseType.ERROR -> block(null)
            else -> {}
        }
    }

    /** The editor's message for a failed request. */
    fun showSnackbar(activity: Activity) {
        activity.window.decorView.rootView.showSnackbar("Something went wrong. Please try again.")
    }
}
