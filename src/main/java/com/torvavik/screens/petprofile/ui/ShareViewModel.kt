/*
 * Sends a pet edit to the onboarding data source and publishes the updated user. The pet is turned
 * into JSON before an IO launch. The reply is posted to userData, which the activity observes.
 */
package com.torvavik.screens.petprofile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding.OnBoardingDataSourceHolder
import app.util3.viewModelLaunchOnIo
import app.util4.toJsonObject
import com.torvavik.model.user.CreatePetModel
import com.torvavik.model.user.NewUserModel

class ShareViewModel constructor(
    private val onBoardingRepository: OnBoardingDataSourceHolder,
) : ViewModel() {
    val message = MutableLiveData<String>()
    val userData = MutableLiveData<NewUserModel>()

    fun editSelectedPetProfileDetails(userId: String, petModel: CreatePetModel, petId: String) {
        val petDetails = toJsonObject(petModel)
        viewModelLaunchOnIo {
            onBoardingRepository.dataSource.editPet(userId, petId, petDetails).also {
                // postValue is used because this runs off the main thread; a missing layer
                // anywhere in the nested reply posts null, which observers treat as failure.
                userData.postValue(it.data?.data?.data)
            }
        }
    }

}
