package com.torvavik.screens.learn

import app.util3.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.torvavik.networking.api.DeleteResponse
import networking.NetworkResponse
import networking.resultLiveData

class LearnViewModel(val learnRepository: LearnRepository, analytics: AnalyticsTracker) : ViewModel() {

    val homeData = MutableLiveData<LearnHomeModel>()
    val blogsData = MutableLiveData<ArrayList<LearnBlogsModel>>()
    val blogTagsData = MutableLiveData<ArrayList<LearnBlogTagModel>>()
    val coursesData = MutableLiveData<LearnCoursesModel>()
    val categoriesData = MutableLiveData<LearnCategoriesModel>()
    val featuredHomeData = MutableLiveData<LearnHomeModel>()
    val messageData = MutableLiveData<String>()
    val stateData = MutableLiveData<LearnState>()

    fun loadQuiz(index: Int, quizId: String) = resultLiveData {
        // The repository takes the quiz id before the index.
        learnRepository.fetchQuiz(quizId, index)
    }
    fun deleteChapter(chapterId: String, courseId: String): LiveData<NetworkResponse<DeleteResponse>> = resultLiveData {
        learnRepository.deleteChapterRequest(chapterId, courseId)
    }

    fun getPagedBlogs() =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100)) {
            learnRepository.blogsPagingSource()
        }.flow.cachedIn(viewModelScope)
}
