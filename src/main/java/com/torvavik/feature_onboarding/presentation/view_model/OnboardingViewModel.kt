package com.torvavik.feature_onboarding.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding.OnBoardingDataSourceHolder
import app.posts.UserRepository
import app.di2.ImageRepository
import app.referral.model.ReferralDetailModel
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util3.launchOnIo
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.BreedDataModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboarding.PinModel

class OnboardingViewModel (val onBoardingRepository: OnBoardingDataSourceHolder,
                           val imageRepository: ImageRepository,
                           val userRepository: UserRepository,
                           val sharedPrefManager: SharedPrefs,
                           val analytics: AnalyticsTracker): ViewModel(){
    private val newUserMutable = MutableLiveData<NewUserModel?>()
    val newUserLiveData = newUserMutable

    private val userUpdateMutable = MutableLiveData<NewUserModel?>()
    private val userUpdateLiveData = userUpdateMutable

    private val breedData = MutableLiveData<BreedDataModel>()
    val getBreedData: LiveData<BreedDataModel> = breedData

    private val userData = MutableLiveData<NewUserModel>()
    val getUserData: LiveData<NewUserModel> = userData

    private val message = MutableLiveData<String>()
    val getMessage: LiveData<String> = message

    private val pinData = MutableLiveData<PinModel>()

    // User stored as JSON in shared preferences
    private val user: NewUserModel? by lazy {
        // The stored user is read only once, on first access; later changes to the USER key are
        // not seen by this instance.
        val userStr = sharedPrefManager.prefs.getString("USER", null)
        if (!userStr.isNullOrBlank()) {
            try {
                val json = JsonParser.parseString(userStr)
                Gson().fromJson(json, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
    }

    private val breedList = MutableLiveData<List<ReferralDetailModel>>()

    fun registerUser(
        userId: String,
        referralCode: String,
        userName: String,
        map: LinkedHashMap<String, String>
    ) {
        // The repository takes the arguments in a different order: the map comes second and the
        // referral code last.
        launchOnIo {
            onBoardingRepository.registerUser(userId, map, userName, referralCode)
        }
    }
}
