package com.torvavik.screens.onboarding.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding.OnBoardingDataSourceHolder
import app.onboarding.callbacks.GetAllNotesContinuation
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util3.viewModelLaunchOnIo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.BreedDataModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.onboarding.PinModel
import com.torvavik.screens.onboarding.model.BreedModel
import networking.NetworkResponse

/**
 * State of the older onboarding screens (first pet, pincode, notes). The screens' coroutine helpers
 * call the data source through [dataSourceHolder] and post into the live data here; the choices
 * made on the pet form (breed, birth date, gender, age) are kept as plain fields.
 */
class OnBoardingViewModel(
    val dataSourceHolder: OnBoardingDataSourceHolder,
    val userStore: SharedPrefs
) : ViewModel() {

    /** Set by the factory after construction. */
    lateinit var networkMonitor: AnalyticsTracker

    fun analyticsTracker(): AnalyticsTracker = networkMonitor

    val errorMessage = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String?>()

    /** Breeds fetched by OnBoardingGetBreedsCoroutine; the pet form reads them as breedList. */
    val breedsLiveData: LiveData<BreedDataModel> = MutableLiveData()
    val breedList: LiveData<BreedDataModel> get() = breedsLiveData

    val notesLiveData: LiveData<NotesData> = MutableLiveData()
    val notesResult: LiveData<Any?> = MutableLiveData()
    val petsLiveData: LiveData<Any?> = MutableLiveData()
    val deletePetResult = MutableLiveData<DeleteResponse>()
    val petAdded = MutableLiveData<NewUserModel>()
    val pincodeResponse = MutableLiveData<PinModel?>()
    /** The pet as the server returns it after updatePet. */
    val updatedPet: LiveData<NewPetModel?> = MutableLiveData()

    /** The breed picker's list, filled from breedList by the pet profile screen. */
    val breeds = ArrayList<BreedModel>()

    var selectedBreed: BreedModel? = null
    var gender: String? = null
    var petGender: String? = null
    var petAge: Int? = null

    /** The picked birth date in epoch millis; read back as birthTimestamp. */
    var dob: Long? = null
    val birthTimestamp: Long? get() = dob

    /** The signed-in user as stored under "USER", or null when there is none or it can't be read. */
    fun getNewUser(): NewUserModel? {
        val userString = userStore.getString("USER")
        if (userString.isNullOrBlank()) return null
        return try {
            Gson().fromJson(JsonParser.parseString(userString), NewUserModel::class.java)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            null
        }
    }

    /**
     * Looks the pincode up; the first place found (or null when there is none) is posted to
     * pincodeResponse, an error to toastMessage.
     */
    fun submitPincode(pincode: String) {
        viewModelLaunchOnIo {
            val response = dataSourceHolder.dataSource.getLocationPin(pincode)
            if (response.type == NetworkResponse.ResponseType.SUCCESS) {
                pincodeResponse.postValue(response.data?.data?.data?.firstOrNull())
            } else {
                toastMessage.postValue(response.message)
            }
        }
    }

    /**
     * Creates the pet for the signed-in user; on success the user comes back with the pet and is
     * stored and posted to petAdded.
     */
    fun addPet(user: NewUserModel, petJson: JsonObject) {
        viewModelLaunchOnIo {
            val response = dataSourceHolder.dataSource.callWithAuth(petJson, user.id)
            val updated = ((response.data as? ResultsResponse<*>)?.data?.data as? NewUserModel)
            when {
                response.type == NetworkResponse.ResponseType.SUCCESS && updated != null -> {
                    userStore.putObject(updated, "USER")
                    petAdded.postValue(updated)
                }
                response.type == NetworkResponse.ResponseType.SUCCESS -> petAdded.postValue(user)
                else -> toastMessage.postValue(response.message)
            }
        }
    }

    /**
     * Deletes the pet of the signed-in user; on success the user is stored under "USER" without it
     * and the answer goes to deletePetResult, an error to errorMessage.
     */
    fun deletePet(petId: String) {
        val user = getNewUser() ?: return
        viewModelLaunchOnIo {
            val response = dataSourceHolder.dataSource.deletePet(user.id, petId)
            val answer = response.data
            if (response.type == NetworkResponse.ResponseType.SUCCESS && answer != null) {
                user.petProfiles = user.petProfiles.filterNot { it.id == petId }
                userStore.putObject(user, "USER")
                deletePetResult.postValue(answer)
            } else {
                errorMessage.postValue(response.message ?: response.status.toString())
            }
        }
    }

    /** Loads the notes of the pet chosen on the pets screen into notesResult. */
    fun selectPet(petId: String) = viewModelLaunchOnIo { GetAllNotesContinuation(this@OnBoardingViewModel, petId).execute() }

    /** A pet chip of the pets page was tapped: its notes load as selectPet's do. */
    fun onPetSelected(petId: String) = selectPet(petId)

    /** Patches the signed-in user's pet with body; the stored pet, from the user the server answers, is posted to updatedPet. */
    fun updatePet(body: JsonObject, petId: String) {
        val userId = getNewUser()?.id ?: return
        viewModelLaunchOnIo {
            val response = dataSourceHolder.dataSource.editPet(userId, petId, body)
            if (response.type == NetworkResponse.ResponseType.SUCCESS) {
                (updatedPet as MutableLiveData).postValue(response.data?.data?.data?.petProfiles?.firstOrNull { it.id == petId || it._id == petId })
            } else {
                errorMessage.postValue(response.message)
            }
        }
    }
}
