package com.torvavik.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.model.home.MemoryModel
import com.torvavik.model.home.TopicModel
import com.torvavik.networking.api.Data
import com.torvavik.screens.home.model.ZentaTiaData
import app.model2.BusinessCategories
import repository.HomeRepository
import utils.SharedPrefManager

/**
 * Only the repository is kept; sharedPrefManager is not stored. Each LiveData starts with no
 * value, so observers get nothing until something sets or posts to it. memories wraps its list in
 * Data, unlike the other lists.
 */
class HomeViewModel(homeRepository: HomeRepository, sharedPrefManager: SharedPrefManager) : ViewModel() {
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
        memories = MutableLiveData()
        MutableLiveData<Any?>()
        topics = MutableLiveData()
        searchText = MutableLiveData()
        zentaTia = MutableLiveData()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        extraItems = MutableLiveData()
    }
}
