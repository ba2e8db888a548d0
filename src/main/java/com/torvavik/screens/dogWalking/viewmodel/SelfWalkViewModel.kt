package com.torvavik.screens.dogWalking.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.talreza.repository.SelfWalkRepository
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import app.walk.paging.WalkPagingDataDataSource
import app.walks.GetWalkDataRepository
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.WalkerFeedback
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.google.gson.JsonObject
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.PetIdNBehaviour
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.BookATrialData
import com.torvavik.screens.dogWalking.schedulewalk.ScheduleTrialResponse
import com.torvavik.screens.dogWalking.db.CreateSubResponse
import com.torvavik.screens.dogWalking.db.GetPlansResponse
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import geocoding.AddressResult
import kotlinx.coroutines.flow.Flow
import networking.NetworkResponse

/**
 * The walking service's state: plans and the latest subscription, trial credits, walks by status
 * (paged or whole), walker profiles, walk feedback, support tickets and address lookups. Each
 * request runs on IO and posts to the LiveData here; failures post their message to errorMessage.
 */
class SelfWalkViewModel(
    val selfWalkRepository: SelfWalkRepository,
    val repository: GetWalkDataRepository,
    val analytics: AnalyticsTracker
) : ViewModel() {

    private val dataSource get() = selfWalkRepository.selfWalkDataSource

    val errorMessage = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    val allPlans = MutableLiveData<List<GetPlansResponse>>()
    val latestPlans = MutableLiveData<LatestPlansModel>()
    /** The same plans, as the dashboard reads the user's status (subscribed, trial or neither) from them. */
    val userStatus: LiveData<LatestPlansModel> get() = latestPlans
    val last_trial_walker = MutableLiveData<WalkerProfile>()
    val walkerProfile = MutableLiveData<WalkerProfile>()
    val walkerProfileLiveData: MutableLiveData<WalkerProfile> get() = walkerProfile
    val post_walk_message = MutableLiveData<String>()
    val coins_earned = MutableLiveData<Int>()
    /** The server's reply to a submitted walk feedback. */
    val feedbackMessage = MutableLiveData<String>()
    val resceduled_slots = MutableLiveData<List<TrialScheduleResponse>>()
    val resceduled_slots_subscription = MutableLiveData<List<Long>>()
    val walker_schedule_per_date = MutableLiveData<ArrayList<Long>>()
    /** Trial slots offered for the user's address. */
    val trialSchedule = MutableLiveData<List<TrialScheduleResponse>>()
    /** A trial walk just booked (from a walking plan's product page). */
    val bookTrialResult = MutableLiveData<BookATrialData>()
    /** The plan subscription just created, awaiting payment. */
    val subscription = MutableLiveData<CreateSubResponse>()
    /** The latest state of a walk fetched by completeWalk. */
    val walkUpdates = MutableLiveData<ScheduledWalksResponse>()
    /** The server's message after a walk was changed (cancelled). */
    val messageEvent = MutableLiveData<String>()
    /** Fires once a walk was changed on the server. */
    val walkEvent = MutableLiveData<Unit?>()
    /** Reverse-geocoded addresses of the last location asked for. */
    val pinCodeLiveData = MutableLiveData<List<AddressResult>>()
    /** The user's support tickets, shown on the FAQ screen. */
    val galleryData = mutableStateListOf<FreshdeskTicketsDataModel>()

    private val walksByStatus = HashMap<String, MutableLiveData<List<ScheduledWalksResponse>>>()
    private val pagedWalks = HashMap<String, Flow<PagingData<ScheduledWalksResponse>>>()

    /**
     * Posts the payload of a SUCCESS to target, or the message (else the status) of a failure to
     * errorMessage.
     */
    private fun <T> post(response: NetworkResponse<T>, target: (T) -> Unit) {
        try {
            if (response.type == NetworkResponse.ResponseType.SUCCESS) {
                val data = response.data
                if (data != null) target(data) else errorMessage.postValue("Data is null")
            } else {
                errorMessage.postValue(response.message?.takeIf { it.isNotEmpty() } ?: response.status.toString())
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    /** Loads the plans on offer and the user's latest subscription. */
    fun load(userId: String) = viewModelLaunchOnIo {
        post(dataSource.getAllPlans()) { allPlans.postValue(it.data.data) }
        // An empty id has no subscription to look up.
        if (userId.isNotEmpty()) post(dataSource.getLatestSubs(userId)) { latestPlans.postValue(it.data.data) }
    }

    /** Starts loading the user's own (self-tracked) completed walks. */
    fun loadWalks(userId: String) {
        if (userId.isNotEmpty()) getWalksByStatus("COMPLETED", "SELF", null)
    }

    fun loadWalkerProfile(walkerId: String) = viewModelLaunchOnIo {
        post(dataSource.getWalkerProfile(walkerId)) { walkerProfile.postValue(it.data.data) }
    }

    /** Fetches the walk once it has ended, so the screen can show its final state. */
    fun completeWalk(userId: String, walkId: String) = viewModelLaunchOnIo {
        post(dataSource.getWalkData(userId, walkId)) { walkUpdates.postValue(it.data.data) }
    }

    fun submitFeedback(walkId: String, feedback: WalkerFeedback) = viewModelLaunchOnIo {
        post(dataSource.submitFeedback(walkId, feedback)) { reply: DeleteResponse ->
            feedbackMessage.postValue(reply.message)
            coins_earned.postValue(reply.data?.coinsEarned ?: 0)
        }
    }

    /**
     * Cancels a scheduled walk. The returned LiveData gets the server's reply; a success also posts
     * its message to messageEvent and fires walkEvent.
     */
    fun cancelWalk(walkId: String): LiveData<NetworkResponse<DeleteResponse>> {
        val result = MutableLiveData<NetworkResponse<DeleteResponse>>()
        viewModelLaunchOnIo {
            val response = dataSource.patchWalkStatus(walkId, "CANCELLED")
            result.postValue(response)
            post(response) { reply ->
                messageEvent.postValue(reply.message)
                walkEvent.postValue(Unit)
            }
        }
        return result
    }

    /** Loads the trial slots for a query (address, pets, dates). */
    fun getTrialSlots(query: JsonObject) = viewModelLaunchOnIo {
        post(dataSource.getTrialSlots(query)) { trialSchedule.postValue(it.data.data) }
    }

    /**
     * The trial walk that the trial screens book: the user's pets, each with [behaviour], walked at [where]
     * at [slot], by a walker.
     */
    fun trialBooking(user: NewUserModel?, where: AddressModel?, behaviour: List<String>, slot: Long) =
        BookATrialData(source = "APP", creatorType = "USER", trial = true, seedSession = ScheduleTrialResponse(
            address = WalkAddressModel(address = where?.address.orEmpty(), pinCode = where?.pinCode ?: "0", state = where?.state,
                country = where?.country, city = where?.city, coords = where?.coords),
            mode = "WALKER",
            pets = ArrayList(user?.petProfiles.orEmpty().filter { !it.isDeleted }.map { PetIdNBehaviour(it.id, behaviour) }),
            phoneNumber = user?.phoneNumber.orEmpty(),
            schedule = arrayListOf(slot),
            status = "PENDING"
        ))

    /** Finds the walker nearest to a request (userId, latitude, longitude, pinCode). */
    fun searchAgents(request: JsonObject) = viewModelLaunchOnIo {
        try {
            val response = repository.apiService.getLatestWalkers(repository.token, request)
            val walker = response.body()?.data?.data
            if (response.isSuccessful && walker != null) walkerProfile.postValue(walker)
            else errorMessage.postValue("${response.code()} ${response.message()}")
        } catch (e: Exception) {
            AppUtils.reportException(e)
            errorMessage.postValue(e.message ?: e.toString())
        }
    }

    /**
     * Creates a plan subscription, then reads the user's latest subscriptions back and posts the
     * pending one of that plan (with its payment reference) to subscription.
     */
    fun createSubscription(userId: String, data: BookATrialData) = viewModelLaunchOnIo {
        val booking = dataSource.scheduleTrialWalk(data)
        if (booking.type != NetworkResponse.ResponseType.SUCCESS) {
            post(booking) {}
            return@viewModelLaunchOnIo
        }
        post(dataSource.getLatestSubs(userId)) { reply ->
            val plans = reply.data.data
            latestPlans.postValue(plans)
            val pending = plans.pendingSubscriptions.lastOrNull { it.planCode == data.seedSession.plan }
            if (pending == null) {
                errorMessage.postValue("The subscription could not be created")
            } else {
                subscription.postValue(
                    CreateSubResponse(
                        amount = pending.amount, createdAt = pending.createdAt, id = pending.id,
                        planCode = data.seedSession.plan, razorPaySubscriptionId = pending.razorPaySubscriptionId,
                        status = pending.status, userId = userId
                    )
                )
            }
        }
    }

    /** Reverse-geocodes "lat,lng" into pinCodeLiveData. */
    fun fetchAddress(latLng: String) = viewModelLaunchOnIo {
        // The app names no key: the geocoding service is reached through the mapsBaseUrl setting.
        post(dataSource.reverseGeocoding(latLng, false, "")) { pinCodeLiveData.postValue(it.results) }
    }

    fun updateLocation(latLng: String) = fetchAddress(latLng)

    /** Loads the user's support tickets into galleryData. */
    fun fetchTickets(userId: String) = viewModelLaunchOnIo {
        if (userId.isEmpty()) return@viewModelLaunchOnIo
        try {
            val response = repository.apiService.getSupportTickets(repository.token)
            val tickets = response.body()?.data?.data
            if (response.isSuccessful && tickets != null) {
                galleryData.clear()
                galleryData.addAll(tickets)
            } else {
                errorMessage.postValue("${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            errorMessage.postValue(e.message ?: e.toString())
        }
    }

    /**
     * The first page of the user's walks with a status (and mode), loaded once per key and kept
     * for later callers. A subscription id keeps only that subscription's walks.
     */
    fun getWalksByStatus(status: String, mode: String?, subscriptionId: String?): LiveData<List<ScheduledWalksResponse>> =
        walksByStatus.getOrPut("$status/$mode/$subscriptionId") {
            MutableLiveData<List<ScheduledWalksResponse>>().also { walks ->
                viewModelLaunchOnIo {
                    try {
                        val response = repository.apiService.getWalkingSessions(
                            repository.token, repository.userId, 20, 0, status, mode
                        )
                        val list = (response.body() as ResultsResponse<List<ScheduledWalksResponse>>?)?.data?.data
                        if (response.isSuccessful && list != null) {
                            // Only the walks with that status: the backend's "UPCOMING" holds the walks on now too.
                            walks.postValue(list.filter { it.status == status && (subscriptionId.isNullOrEmpty() || it.subscriptionId == subscriptionId) })
                        } else {
                            errorMessage.postValue("${response.code()} ${response.message()}")
                        }
                    } catch (e: Exception) {
                        AppUtils.reportException(e)
                        errorMessage.postValue(e.message ?: e.toString())
                    }
                }
            }
        }

    /** Drops the walk lists loaded so far, so that their next callers load them afresh (a walk changed). */
    fun walksChanged() {
        walksByStatus.clear()
        pagedWalks.clear()
    }

    /** The user's walks with a status (and mode), paged; one flow per key. */
    fun getWalks(status: String?, mode: String?, subscriptionId: String?): Flow<PagingData<ScheduledWalksResponse>> =
        pagedWalks.getOrPut("$status/$mode/$subscriptionId") {
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                WalkPagingDataDataSource(repository.apiService, repository.sharedPrefManager, status, mode, subscriptionId)
            }.flow.cachedIn(viewModelScope)
        }

    /** Completed walks, paged; a null status means COMPLETED. */
    fun getCompletedWalks(status: String?, mode: String?, subscriptionId: String?) =
        getWalks(status ?: "COMPLETED", mode, subscriptionId)
}
