package com.torvavik.screens.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.posts.UserRepository
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import app.util3.viewModelLaunchOnIo
import com.torvavik.model.CountryModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import more.data.CityListLambda
import more.data.MoreRepository
import more.data.StateListLambda
import networking.NetworkResponse
import networking.resultLiveData

/**
 * The signed-in user's own profile: updates to it (onboarding, location, edit profile), the
 * state and city lists of the address pickers, and account deletion (app.profile2).
 */
class UserViewModel(
    val repository: UserRepository,
    val moreRepository: MoreRepository,
    val sharedPrefManager: SharedPrefs,
    val networkMonitor: AnalyticsTracker
) : ViewModel() {

    /** The user as the server holds it after the last successful update. */
    val userResponse = MutableLiveData<NewUserModel?>()

    /** The error text of the last failed update. */
    val userMessage = MutableLiveData<String?>()

    /** The coins that the last profile save earned, as the server counted them. */
    val coinsEarnedResult = MutableLiveData<Int?>()

    val successMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    /** Every state and city list that getStates and getCities load, failures included. */
    val stateListResult = MutableLiveData<NetworkResponse<ResultsResponse<List<CountryModel>>>>()
    val cityListResult = MutableLiveData<NetworkResponse<ResultsResponse<List<CountryModel>>>>()

    /**
     * Patches the given properties of the user with this id. The updated user is stored under
     * "USER" and posted to userResponse; an error posts its text to userMessage.
     */
    fun updateUser(id: String, properties: Map<String, Any>) = viewModelLaunchOnIo {
        postUser(repository.userDataSource.updateMobileUser(id, properties, null))
    }

    /** Stores and posts a successful update, or posts the error text of a failed one. */
    fun postUser(response: NetworkResponse<ResultsResponse<NewUserModel>>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val user = response.data?.data?.data
                if (user != null) {
                    sharedPrefManager.putObject(user, "USER")
                    userResponse.postValue(user)
                    coinsEarnedResult.postValue(response.data.data.coinsEarned)
                } else {
                    userMessage.postValue("Data is null")
                }
            }
            NetworkResponse.ResponseType.ERROR ->
                userMessage.postValue(response.message ?: response.status.toString())
            else -> {}
        }
    }

    fun getStates(countryId: String): LiveData<NetworkResponse<ResultsResponse<List<CountryModel>>>> =
        resultLiveData { StateListLambda(moreRepository, countryId)().also { stateListResult.postValue(it) } }

    fun getCities(countryId: String, stateId: String): LiveData<NetworkResponse<ResultsResponse<List<CountryModel>>>> =
        resultLiveData { CityListLambda(moreRepository, countryId, stateId)().also { cityListResult.postValue(it) } }
}
