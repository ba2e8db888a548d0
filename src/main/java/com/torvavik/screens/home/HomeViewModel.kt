/*
 * Holds the home screen's observable state in LiveData holders and builds paged streams of a
 * topic's articles from the repository passed in. Callers read and post to the public LiveData
 * fields directly; getArticles is the only method.
 */
package com.torvavik.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.di2.FeedDataSourceProvider
import com.torvavik.model.home.MemoryModel
import com.torvavik.model.home.TopicModel
import com.torvavik.networking.api.Data
import com.torvavik.screens.home.model.ZentaTiaData
import app.model2.BusinessCategories
import repository.HomeRepository
import app.util3.SharedPrefs

class HomeViewModel(homeRepository: HomeRepository, sharedPrefManager: SharedPrefs) : ViewModel() {
    /**
     * Stored so getArticles can hand it to FeedDataSourceProvider. Each getArticles call builds a
     * new Pager whose flow is cached in viewModelScope, so two calls for one topic do not share a
     * cache.
     */
    val homeRepository: HomeRepository
    val memories: MutableLiveData<Data<List<MemoryModel?>?>?>
    val topics: MutableLiveData<List<TopicModel?>?>
    val searchText: MutableLiveData<String?>
    val zentaTia: MutableLiveData<ZentaTiaData?>
    val extraItems: MutableLiveData<List<BusinessCategories?>?>

    init {
        this.homeRepository = homeRepository
        // Some live data instances are created without being kept
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        // Each holder starts empty, so its value is null until something posts to it.
        memories = MutableLiveData()
        MutableLiveData<Any?>()
        topics = MutableLiveData()
        searchText = MutableLiveData()
        zentaTia = MutableLiveData()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        extraItems = MutableLiveData()
    }

    /** The articles of one topic, ten to a page. */
    fun getArticles(topicId: String) =
        Pager(PagingConfig(pageSize = 10), pagingSourceFactory = FeedDataSourceProvider(topicId, homeRepository)).flow
            .cachedIn(viewModelScope)
}
