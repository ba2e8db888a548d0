/*
 * Holds state for the learn screens in mutable LiveData fields and exposes paged blog and history
 * lists through Jetpack Paging. One-off actions each return a fresh LiveData from resultLiveData
 * that wraps a repository or data-source call. Quiz loading, chapter completion, bookmarking and
 * blog reading work this way, so every call starts its own request. Paged flows are cached in
 * viewModelScope, so they outlive configuration changes and stop when the ViewModel is cleared.
 */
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
    val stateData = MutableLiveData<ExpertPanelModel>()

    /** The user's course history, a page at a time (getLearnHistory). */
    val historyFlow = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), pagingSourceFactory = PairFactory(learnRepository))
        .flow.cachedIn(viewModelScope)

    /** The saved blogs last loaded into blogsData (SavedLearnBlogsLoader). */
    val savedBlogs: List<LearnBlogsModel> get() = blogsData.value.orEmpty()

    /**
     * The arguments reach patchQuizScoreContinuation in a different order, with quizId first and
     * then index.
     */
    fun loadQuiz(index: Int, quizId: String) = resultLiveData {
        patchQuizScoreContinuation(learnRepository, quizId, index)
    }
    fun deleteChapter(chapterId: String, courseId: String): LiveData<NetworkResponse<DeleteResponse>> = resultLiveData {
        learnRepository.learnDataSource.patchChapterCompleted(chapterId, courseId)
    }

    fun bookmarkOrUnBookmarkBlog(blogId: String, isSaved: Boolean) = resultLiveData {
        learnRepository.learnDataSource.bookmarkLearnBlog(blogId, isSaved)
    }

    fun readBlog(blogId: String) = resultLiveData { readLearnBlogCoroutine(learnRepository, blogId) }

    /**
     * Each call builds a new Pager, so callers should keep the returned flow rather than call this
     * again. The lambda runs again whenever a PagingSource is invalidated, giving each reload a
     * new NewLearnTopicAction. With pageSize 20 and maxSize 100, at most five pages stay loaded.
     */
    fun getPagedBlogs(tag: String = "") =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100)) {
            NewLearnTopicAction(learnRepository, tag).invoke()
        }.flow.cachedIn(viewModelScope)
}
