package com.torvavik.screens.more.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.GameDependencies
import app.home.data.PriorityBannerData
import app.talreza.repository.SelfWalkRepository
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import app.util3.viewModelLaunchOnIo
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import dao.UserDao
import more.data.MoreRepository
import networking.NetworkResponse
import networking.resultLiveData

/**
 * The signed-in user and the dashboard around it: the pets screen, settings, rewards and the
 * personal dashboard. The fetches in app.more post to the LiveData here.
 */
class MoreViewModel(
    sharedPrefManager: SharedPrefs,
    moreRepository: MoreRepository,
    val firestore: FirebaseFirestore,
    val userDao: UserDao,
    val selfWalkRepository: SelfWalkRepository,
    networkMonitor: AnalyticsTracker,
    gamePrefs: GameDependencies
) : ViewModel() {

    val sharedPrefs = sharedPrefManager
    val repository = moreRepository
    val analyticsTracker = networkMonitor
    val gameDependencies = gamePrefs

    val errorMessage = MutableLiveData<String?>()

    /** The user as the server last sent it; refresh reloads it. */
    val userData = MutableLiveData<NewUserModel>()
    /** The same user, as the plans fetch reads it. */
    val userLiveData: MutableLiveData<NewUserModel> get() = userData
    val isLoading = MutableLiveData<Boolean>()
    /** Whether a screen that shows this user is in front. */
    val isActive = MutableLiveData<Boolean>()

    val gameToken = MutableLiveData<GameTokenModel?>()
    /** The same token, as the dashboard's header reads it. */
    val sectionsData: LiveData<GameTokenModel?> get() = gameToken
    val pdData = MutableLiveData<PdFirebaseDataModel>()
    val dailyMissionLiveData = MutableLiveData<DailyMissionDataModel>()
    /** The same missions, as the rewards center's observer disposable reads them. */
    val dailyMissions: MutableLiveData<DailyMissionDataModel> get() = dailyMissionLiveData
    val priorityBanners: LiveData<List<PriorityBannerData>> = MutableLiveData()
    val personalDashboardData: LiveData<List<PdSectionModel>> = MutableLiveData()
    /** The same sections, as the dashboard's sections effect reads them. */
    val pdSections: LiveData<List<PdSectionModel>> get() = personalDashboardData
    val subscriptionUpdate: LiveData<Any?> = MutableLiveData()

    /** A screen that shows this user comes to the front (true): the user is reloaded for it. */
    fun setActive(active: Boolean) {
        isActive.postValue(active)
        if (active) refresh(false)
    }

    fun setLoading(loading: Boolean) = isLoading.postValue(loading)

    /**
     * Reloads the signed-in user from the server, stores it under "USER" and posts it to
     * userData. With showLoading, isLoading is true while the request runs.
     */
    fun refresh(showLoading: Boolean) = viewModelLaunchOnIo {
        if (showLoading) isLoading.postValue(true)
        val response = repository.moreRemoteDataSource.getUserProfile(null)
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> response.data?.data?.data?.let {
                sharedPrefs.putObject(it, "USER")
                userData.postValue(it)
            } ?: errorMessage.postValue("Data is null")
            NetworkResponse.ResponseType.ERROR -> errorMessage.postValue(response.message ?: response.status.toString())
            else -> {}
        }
        isLoading.postValue(false)
    }

    /** Loads the daily missions of the rewards centre into dailyMissionLiveData. */
    suspend fun load() {
        val response = repository.moreRemoteDataSource.getDailyMissions()
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> response.data?.data?.data?.let { dailyMissionLiveData.postValue(it) }
                ?: errorMessage.postValue("Data is null")
            NetworkResponse.ResponseType.ERROR -> errorMessage.postValue(response.message ?: response.status.toString())
            else -> {}
        }
    }

    /** One page of a dashboard section, of the given subsection type where one is given. */
    fun getSectionData(limit: Int, sectionId: String, subSectionType: String?) =
        resultLiveData { repository.moreRemoteDataSource.getCityPage(sectionId, subSectionType, 0, limit) }
}
