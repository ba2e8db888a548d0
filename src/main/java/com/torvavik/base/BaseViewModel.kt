package com.torvavik.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.networking.api.ResultsResponse
import app.di2.ImageRepository
import networking.NetworkResponse
import networking.resultLiveData
import okhttp3.RequestBody
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo

class BaseViewModel(val repository: ImageRepository) : ViewModel() {

    val mutableMessage = MutableLiveData<String>()
    /**
     * This exposes the mutable LiveData itself, so callers can post to it too.
     */
    val message = mutableMessage

    private val mutableUploadComplete = MutableLiveData<Unit>()
    /**
     * This exposes the mutable LiveData itself, so callers can post to it too.
     */
    val uploadComplete = mutableUploadComplete
    /** The same live data as uploadComplete, as the note editor's upload observers name it. */
    val uploadEvent = uploadComplete

    val mutableStatus = MutableLiveData<String>()

    fun fetchResults(): LiveData<NetworkResponse<ResultsResponse<String>>> {
        return resultLiveData(networkCall = { repository.imageDataSource.getPreSignedUrl() })
    }

    /**
     * Uploads a picture as the asset named fileName (a walk's map snapshot is named by the walk's
     * id): asks for its upload URL, then sends the body there like uploadMedia.
     */
    fun uploadImage(contentType: String, fileName: String, body: RequestBody) {
        viewModelLaunchOnIo {
            val url = repository.imageDataSource.getDpPreSignedUrl(fileName, null).data?.data?.data
            if (url != null) uploadMedia(contentType, url, body)
            else mutableStatus.postValue("Image upload failed")
        }
    }

    fun uploadMedia(contentType: String, preSignedUrl: String, body: RequestBody) {
        viewModelLaunchOnIo {
            // This call sits outside the try, so an exception thrown here is not reported by the
            // catch below.
            val result = repository.imageDataSource.uploadMedia(contentType, preSignedUrl, body)
            try {
                // A successful upload is published; an error's message is posted to status (message
                // carries upload URLs).
                when (result.type) {
                    // A success with null data posts nothing, so uploadComplete observers are not
                    // notified.
                    NetworkResponse.ResponseType.SUCCESS -> result.data?.let {
                        // postValue can be called off the main thread, and quick successive posts
                        // may be merged before observers see them.
                        mutableUploadComplete.postValue(it)
                    }

                    NetworkResponse.ResponseType.ERROR -> {
                        val errorMessage = result.message
                        mutableStatus.postValue(errorMessage.orEmpty())
                    }

                    else -> {}
                }
            } catch (exception: Exception) {
                // The failure is reported and logged and then dropped, and no message is posted.
                AppUtils.reportException(exception)
                exception.printStackTrace()
            }
        }
    }
}
