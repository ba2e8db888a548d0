/*
 * Runs the onboarding flow. Each action calls the repository inside launchOnIo. On success it
 * stores the returned NewUserModel under the "USER" preferences key and posts it to a LiveData
 * that the screens observe; on failure it posts the response message to errorMessage. The user
 * read from "USER" supplies the owner id for createPet, so a user must already be stored before
 * that call. Results go out through postValue, so observers receive them only after each call
 * completes.
 */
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
import networking.NetworkResponse
import com.torvavik.model.user.Breed
import com.torvavik.model.user.CreatePetModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.model.BreedModel
import okhttp3.RequestBody

class OnboardingViewModel (val onBoardingRepository: OnBoardingDataSourceHolder,
                           val imageRepository: ImageRepository,
                           val userRepository: UserRepository,
                           val sharedPrefs: SharedPrefs,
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
        // The lazy block runs once, on first access, and its value is kept for the life of the
        // view model, so later writes to "USER" made here do not change what currentUser returns.
        val userStr = sharedPrefs.getString("USER")
        if (!userStr.isNullOrBlank()) {
            // Missing or blank text gives null without parsing; malformed JSON is printed and
            // reported, then also gives null, so callers cannot tell the two cases apart.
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
        map: Map<String, Any>
    ) {
        launchOnIo {
            val response = onBoardingRepository.registerUser(userId, map, userName, referralCode)
            // The user sits three levels deep, and a null at any level makes updated null, so even
            // a SUCCESS response is then handled as a failure.
            val updated = response.data?.data?.data
            if (response.type == NetworkResponse.ResponseType.SUCCESS && updated != null) {
                // The user is saved before either LiveData is posted, so an observer that reads
                // "USER" in response finds the new value.
                sharedPrefs.putObject(updated, "USER")
                registerUserResponse.postValue(updated)
                saveResultLiveData.postValue(updated)
            } else {
                errorMessage.postValue(response.message)
                showToastLiveData.postValue(response.message)
            }
        }
    }

    // What the onboarding screens observe: the saved user, errors, and the location steps.
    val errorMessage = MutableLiveData<String?>()
    val registerUserResponse = MutableLiveData<NewUserModel?>()
    val referralResponse = MutableLiveData<Boolean?>()
    val saveResultLiveData = MutableLiveData<NewUserModel>()
    val navigateToIntentLiveData = MutableLiveData<NewUserModel>()
    val usernameLiveData = MutableLiveData<String>()
    val showToastLiveData = MutableLiveData<String?>()
    val onboardCompleteLiveData = MutableLiveData<NewUserModel>()
    val addressSaveLiveData = MutableLiveData<PinModel?>()
    val locationLiveData = MutableLiveData<android.location.Location>()
    val referralState = MutableLiveData<List<ReferralDetailModel>>()

    /** The signed-in user as read from "USER" when first needed. */
    fun currentUser(): NewUserModel? = user

    /**
     * Returns the repository's LiveData with no launch here; the caller must observe it to get the
     * upload result.
     */
    fun uploadImage(contentType: String, url: String, body: RequestBody): LiveData<NetworkResponse<Unit>> =
        imageRepository.uploadMediaSingle(contentType, url, body)

    /** Fetches the user's referrals into referralState; an error goes to errorMessage. */
    fun getReferrals() {
        launchOnIo {
            val response = onBoardingRepository.dataSource.getUserReferrals()
            if (response.type == NetworkResponse.ResponseType.SUCCESS) {
                // A success with no list posts an empty list, so observers get a value on every
                // success.
                referralState.postValue(response.data?.data?.data ?: emptyList())
            } else {
                errorMessage.postValue(response.message)
            }
        }
    }

    val petCreatedLiveData = MutableLiveData<NewUserModel>()
    val breeds = MutableLiveData<BreedDataModel>()

    /** Fetches the breed lists into [breeds]. */
    fun fetchBreeds() {
        launchOnIo {
            val response = onBoardingRepository.dataSource.getBreads()
            // Posts only when the call succeeded and the nested model is non-null; otherwise
            // nothing is posted and no error is reported, so observers keep their previous value.
            response.data?.data?.data?.takeIf { response.type == NetworkResponse.ResponseType.SUCCESS }
                ?.let { breeds.postValue(it) }
        }
    }

    /**
     * Creates the signed-in user's first pet. A picture is sent only when it is a web address (an
     * avatar); the user that comes back is stored and posted to petCreatedLiveData.
     */
    fun createPet(name: String, breed: BreedModel, gender: String, dateOfBirth: Long?, picture: String) {
        // With no stored user, the method returns at once and posts nothing to petCreatedLiveData
        // or errorMessage.
        val owner = user ?: return
        val pet = CreatePetModel(
            name = name,
            petBreed = Breed(breed.id, breed.petType, breed.name),
            gender = gender,
            dateOfBirth = dateOfBirth ?: 0,
            profilePicUrl = picture.takeIf { it.startsWith("http") }
        )
        launchOnIo {
            // Gson turns the pet into a JSON object, which is sent with the owner's id.
            val response = onBoardingRepository.dataSource.callWithAuth(Gson().toJsonTree(pet).asJsonObject, owner.id)
            // The safe casts turn an unexpected response shape into null, which then falls to the
            // failure branch with the fallback message.
            val updated = (response.data as? ResultsResponse<*>)?.data?.data as? NewUserModel
            if (response.type == NetworkResponse.ResponseType.SUCCESS && updated != null) {
                sharedPrefs.putObject(updated, "USER")
                petCreatedLiveData.postValue(updated)
            } else {
                errorMessage.postValue(response.message ?: "Could not save your pet")
            }
        }
    }

    val userLoaded = MutableLiveData<NewUserModel>()

    /** Loads the signed-in user, stores it as "USER" and posts it to userLoaded. */
    fun loadUser() {
        launchOnIo {
            val response = onBoardingRepository.dataSource.getCurrentUser()
            val loaded = response.data?.data?.data
            if (response.type == NetworkResponse.ResponseType.SUCCESS && loaded != null) {
                // The fresh user replaces "USER" before userLoaded is posted; a failure leaves the
                // stored user unchanged.
                sharedPrefs.putObject(loaded, "USER")
                userLoaded.postValue(loaded)
            } else {
                errorMessage.postValue(response.message ?: "Could not load your profile")
            }
        }
    }
}
