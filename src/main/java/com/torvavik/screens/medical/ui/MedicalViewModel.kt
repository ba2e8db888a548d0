/*
 * Loads a user's health records into LiveData inside viewModelLaunchOnIo and passes upload-URL,
 * upload and delete requests to the repositories. A failed load reports its message through status
 * instead of records. getUploadUrl and deleteMedicalRecord wrap their calls in resultLiveData,
 * while uploadMedia returns the post repository's result directly.
 */
package com.torvavik.screens.medical.ui

import app.util3.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.model.health.HealthRecordModel
import medical.data.MedicalRepository
import app.di2.PostRepository
import app.util3.viewModelLaunchOnIo
import medical.data.DeleteMedicalLambda
import networking.NetworkResponse
import networking.resultLiveData
import okhttp3.RequestBody

class MedicalViewModel(val medicalRepository: MedicalRepository,
                       private val postRepository: PostRepository,
                       private val analytics: AnalyticsTracker) : ViewModel(){

    /**
     * Written with postValue, which may be called off the main thread; observers get only the
     * read-only views below.
     */
    private val mutableHealthRecords = MutableLiveData<List<HealthRecordModel>>()
    val healthRecords: LiveData<List<HealthRecordModel>> = mutableHealthRecords

    private val mutableStatus = MutableLiveData<String>()
    val status: LiveData<String> = mutableStatus

    /** The upload handlers read the repository under this name. */
    val repository: MedicalRepository get() = medicalRepository

    /** Loads the user's health records into healthRecords; a failure's message goes to status. */
    fun loadRecords(userId: String) = viewModelLaunchOnIo {
        val response = medicalRepository.getMedicalRemoteDataSource().getHealthRecords(userId)
        // Unwraps three nested data levels; a null at any level leaves records null.
        val records = response.data?.data?.data
        // A success without records posts nothing and other response types are ignored, so
        // healthRecords keeps its previous value; an error without a message falls back to fixed
        // text.
        if (response.type == NetworkResponse.ResponseType.SUCCESS && records != null) mutableHealthRecords.postValue(records)
        else if (response.type == NetworkResponse.ResponseType.ERROR) mutableStatus.postValue(response.message ?: "Could not load records")
    }

    /** A pre-signed URL for a new health record's file. */
    fun getUploadUrl(assetCategory: String) =
        resultLiveData { medicalRepository.getMedicalRemoteDataSource().getUploadUrl(assetCategory) }

    fun uploadMedia(contentType: String, preSignedUrl: String, body: RequestBody) =
        postRepository.uploadMedia(contentType, preSignedUrl, body)

    /** Deletes one of the user's records. */
    fun deleteMedicalRecord(userId: String, recordId: String) =
        resultLiveData { DeleteMedicalLambda(medicalRepository, userId, recordId).fetch() }
}
