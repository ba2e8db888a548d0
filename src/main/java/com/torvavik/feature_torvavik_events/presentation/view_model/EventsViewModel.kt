/*
 * Holds shared state for the events screens: LiveData fields that callers write and observe, plus
 * two paged streams. Each Pager builds a new PagingSource on every refresh, and cachedIn keeps
 * loaded pages in viewModelScope, so repeated collectors share them until the ViewModel is
 * cleared.
 */
package com.torvavik.feature_torvavik_events.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.torvavik.model.home.EventModel
import com.torvavik.networking.api.DeleteResponse
import app.events.EventsFirebaseModel
import app.events.EventsLPModel
import events.repository.EventsModelProvider
import events.repository.EventsRepository
import app.di2.HomeDependencies
import app.di2.HomeRemoteSourceProvider
import app.shop.ui.ShopRepository2
import shop.model.DraftOrderModel
import shop.model.ShopProductsModel
import app.util3.AnalyticsTracker

class EventsViewModel(
    private val shopRepository: ShopRepository2,
    val eventsRepository: EventsRepository,
    val homeRepository: HomeDependencies,
    val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * No code in this class writes these LiveData fields; callers set and observe them.
     */
    val pageNumber = MutableLiveData<Int>()
    val deleteResponse = MutableLiveData<DeleteResponse>()
    val eventDetail = MutableLiveData<EventModel>()
    val searchQuery: MutableLiveData<String> = MutableLiveData<String>()
    val bookingSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val cartState = MutableLiveData<DraftOrderModel>()
    /**
     * Loads 20 items per page without placeholders; with maxSize 100, older pages are dropped once
     * about five pages are held.
     */
    val eventsPagingFlow = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100),
        pagingSourceFactory = {
            HomeRemoteSourceProvider(container = homeRepository)() as PagingSource<Int, EventModel>
        }
    ).flow.cachedIn(viewModelScope)
    val bookingsPagingFlow = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100),
        pagingSourceFactory = EventsModelProvider(repository = eventsRepository)
    ).flow.cachedIn(viewModelScope)

    val homeState = MutableLiveData<EventsLPModel>()
    val eventAction = MutableLiveData<EventsFirebaseModel>()

    val uiState = MutableLiveData<ShopProductsModel>()
}
