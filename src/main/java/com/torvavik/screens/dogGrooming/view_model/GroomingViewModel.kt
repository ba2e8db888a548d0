/*
 * Holds LiveData for the grooming screens and fills it from the repository's data source on an IO
 * coroutine. Both fetch methods share one pattern: a SUCCESS with data is cast to ResultsResponse
 * and its innermost data is posted, a SUCCESS without data or an ERROR posts to errorMessage, and
 * other response types are ignored. Session lists come either as a single first page through a
 * liveData builder or as a paged Flow cached in viewModelScope.
 */
package com.torvavik.screens.dogGrooming.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagingSource
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.PartnerProfile
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

import grooming.DealsOnGroomingSession

import kotlinx.coroutines.flow.Flow

import networking.NetworkResponse.ResponseType.ERROR
import networking.NetworkResponse.ResponseType.SUCCESS

import grooming2.GroomingRepository
import grooming2.SessionListFactory

import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo

class GroomingViewModel constructor(
  val groomingRepository: GroomingRepository,
  val analytics: AnalyticsTracker
) : ViewModel() {

  /**
   * Written with postValue because the writers run off the main thread.
   */
  val subscriptionPlans: MutableLiveData<List<GroomingSubscriptionPlans>> = MutableLiveData()
  val subscriptionPlan: MutableLiveData<GroomingSubscriptionPlans> = MutableLiveData()
  val partnerProfile: MutableLiveData<PartnerProfile> = MutableLiveData()
  val scheduledGrooming: MutableLiveData<ScheduledGroomingResponse> = MutableLiveData()
  val sessionItems: MutableLiveData<List<DealsOnGroomingSession>> = MutableLiveData()
  val errorMessage: MutableLiveData<String> = MutableLiveData()
  val statusMessage: MutableLiveData<String> = MutableLiveData()
  val sessionTitle: MutableLiveData<String> = MutableLiveData()
  val selectedIds=MutableLiveData<java.util.ArrayList<Long>>()
  val toastMessage: MutableLiveData<String> = MutableLiveData()
  val groomingStatus: MutableLiveData<Any?> = MutableLiveData()
  val counterReset: MutableLiveData<String> = MutableLiveData()

  /**
   * The first page of the user's sessions whose status is one of [statuses], newest first except
   * for upcoming ones; a failed load emits nothing. Each call starts its own load.
   */
  fun getGroomingsByStatus(statuses: List<String>): LiveData<List<ScheduledGroomingResponse>> = liveData(Dispatchers.IO) {
    // The factory is invoked to get a fresh PagingSource. It is loaded once as a refresh with no
    // key, a load size of 20 and placeholders off.
    val page = SessionListFactory(groomingRepository, statuses, null, null)()
      .load(PagingSource.LoadParams.Refresh(null, 20, false))
    // Any non-Page result emits nothing, so observers receive no value.
    if (page is PagingSource.LoadResult.Page) emit(page.data)
  }

  fun groomingSessionSubscription(userId: String) {
    // An empty id returns before any request, leaving all LiveData untouched.
    if (userId == "") return
    viewModelLaunchOnIo {
      // This call sits outside the try block, so only failures while handling the response reach
      // the catch below.
      val response = groomingRepository.groomingDataSource.groomingSessionSubscription(userId)
      try {
        when (response.type) {
          SUCCESS -> {
            if (response.data != null) {
              // A body that is not a ResultsResponse throws ClassCastException, which the catch
              // reports. The posted list is the data field nested two levels inside.
              val data = response.data as ResultsResponse<List<GroomingSubscriptionPlans>>
              //get data and post to LiveData
              subscriptionPlans.postValue(data.data.data)
            } else {
              errorMessage.postValue("Data is null")
            }
          }
          ERROR -> {
            // A non-empty server message is posted first; otherwise the string form of the status
            // is posted, so errorMessage receives a value on every ERROR.
            if (response.message != null && response.message.isNotEmpty()) {
              errorMessage.postValue(response.message)
            } else {
              errorMessage.postValue(response.status.toString())
            }
          }
          else -> {}
        }
      } catch (t: Exception) {
        // Exceptions are reported and printed without posting anything, so observers keep their
        // previous values.
        AppUtils.reportException(t)
        t.printStackTrace()
      }
    }
  }

  /**
   * Same flow as groomingSessionSubscription, but there is no empty-id guard and the single
   * session is posted to scheduledGrooming.
   */
  fun fetchSingleSession(userId: String, sessionId: String) {
    viewModelLaunchOnIo {
      val response = groomingRepository.groomingDataSource.getSingleSessionData(userId, sessionId)
      try {
        when (response.type) {
          SUCCESS -> {
            if (response.data != null) {
              val data = response.data as ResultsResponse<ScheduledGroomingResponse>
              //get data and post to LiveData
              scheduledGrooming.postValue(data.data.data)
              (data.data.data as ScheduledGroomingResponse).toString()
            } else {
              errorMessage.postValue("Data is null")
            }
          }
          ERROR -> {
            if (response.message != null && response.message.isNotEmpty()) {
              errorMessage.postValue(response.message)
            } else {
              errorMessage.postValue(response.status.toString())
            }
          }
          else -> {}
        }
      } catch (t: Exception) {
        AppUtils.reportException(t)
        t.printStackTrace()
      }
    }
  }

  companion object {
    /**
     * Pages of 20 sessions with no placeholders, filtered by the statuses in l. cachedIn lets
     * collectors share loaded pages and cancels the cache when the ViewModel is cleared.
     */
    @JvmStatic
    fun createPagedFlow(groomingViewModel: GroomingViewModel,l:List<String>): Flow<PagingData<ScheduledGroomingResponse>> {
      return Pager(
        config = PagingConfig(
          pageSize = 20,
          enablePlaceholders = false
        ),
        pagingSourceFactory = SessionListFactory(groomingViewModel.groomingRepository,l, null, null)
      ).flow.cachedIn(groomingViewModel.viewModelScope)
    }
  }
}
