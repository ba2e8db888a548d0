package com.torvavik.screens.medical.ui

import app.util3.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.model.health.HealthRecordModel
import medical.data.MedicalRepository
import app.di2.PostRepository

class MedicalViewModel(val medicalRepository: MedicalRepository,
                       private val postRepository: PostRepository,
                       private val analytics: AnalyticsTracker) : ViewModel(){

    private val mutableHealthRecords = MutableLiveData<List<HealthRecordModel>>()
    /**
     * Exposed read-only, so only this view model can post new records.
     */
    val healthRecords: LiveData<List<HealthRecordModel>> = mutableHealthRecords

    /**
     * Status starts unset, so observers receive nothing until a value is posted.
     */
    private val mutableStatus = MutableLiveData<String>()
    val status: LiveData<String> = mutableStatus
}
