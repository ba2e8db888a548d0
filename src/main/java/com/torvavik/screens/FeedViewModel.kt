package com.torvavik.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.di2.BookmarkPostContinuation
import app.di2.CreatePostContinuation
import app.di2.GetPostByIdContinuation
import app.di2.LikePostContinuation
import app.di2.PostRepository
import app.di2.ServiceContainer
import app.feed.PreSignedUrlFetch
import app.feed.editPostCoroutine
import app.feed.fetchFeedDataCoroutine
import app.feed.getPollByIdCoroutine
import app.feed.getPollCoroutine
import app.profile2.AuthSession
import app.profile2.MyPostsSourceFactory
import app.profile2.ProfileDependencies
import app.profile2.SourceDependencies
import app.search.ListingDependencies
import app.search.SearchRepository
import app.search.SearchServices
import app.search.SearchUsersSource
import app.util3.AnalyticsTracker
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.lanvaro.model.PollDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import networking.NetworkResponse
import networking.resultLiveData
import java.net.HttpURLConnection.HTTP_OK

/**
 * The community feed and what is done to its posts: paging the mixed feed, creating, editing and
 * deleting posts, likes, bookmarks and poll votes. Requests that answer one screen return a
 * LiveData of the response; results that several screens share are posted to the LiveData fields.
 */
class FeedViewModel(
    val serviceContainer: ServiceContainer,
    val authSession: AuthSession,
    val sourceDependencies: SourceDependencies,
    val profileDependencies: ProfileDependencies,
    val searchRepository: SearchRepository,
    val postRepository: PostRepository,
    val listingDependencies: ListingDependencies,
    val searchServices: SearchServices,
    val networkMonitor: AnalyticsTracker,
) : ViewModel() {

    /** Told when a post of a list got new poll details, with its position in the list. */
    fun interface PollUpdateListener {
        fun updatePoll(position: Int, model: PostModel)
    }

    var listener: PollUpdateListener? = null

    /** Posts whose poll details were asked for, by post id, with their list position. */
    val pendingPolls = HashMap<String, Pair<Int?, PostModel?>>()

    /** Error texts of the background requests, for the screen to show. */
    val errorMessage = MutableLiveData<String>()

    /** The post as stored after an edit. */
    val posts: LiveData<PostModel> = MutableLiveData()

    /** Details of the poll last asked for with getPollById. */
    val pollDetail: LiveData<PollDetailModel> = MutableLiveData()

    /** The upload URL last handed out by the server. */
    val preSignedUrl: LiveData<String> = MutableLiveData()

    /** The pages of the mixed feed loaded so far. */
    val feedState = MutableStateFlow<PagingData<PostModel>>(PagingData.empty())

    /** What the search tabs look for: the post field to match and the typed text. */
    var searchKey: String = "content"
    var searchValue: String = ""

    /** Search answers and messages for the search tabs; nothing in the app posts to them yet. */
    val postsData: LiveData<NetworkResponse<Any?>> = MutableLiveData()
    val messageData: LiveData<NetworkResponse<Any?>> = MutableLiveData()

    /** The search text as it changes. */
    val queryChanged: LiveData<String> = MutableLiveData()

    /** Pages through the users whose name matches searchValue, ten a page. */
    fun searchUsers(): Flow<PagingData<Any>> = Pager(PagingConfig(10, enablePlaceholders = false)) {
        SearchUsersSource(searchServices.service, searchServices.sharedPrefManager, searchValue)
    }.flow.cachedIn(viewModelScope)

    /** Starts paging the mixed feed into feedState; hasLocationData asks for the local feed. */
    fun fetchFeed(hasLocationData: Boolean) {
        viewModelScope.launch { fetchFeedDataCoroutine(this@FeedViewModel, hasLocationData) }
    }

    /** Pages through one user's posts, ten a page. */
    @Suppress("UNCHECKED_CAST")
    fun getUserPosts(userId: String): Flow<PagingData<PostModel>> =
        Pager(PagingConfig(pageSize = 10), pagingSourceFactory = MyPostsSourceFactory(sourceDependencies, userId)
            as () -> PagingSource<Int, PostModel>).flow.cachedIn(viewModelScope)

    /** Fetches the poll of a listed post; the listener hears when it is set on the post. */
    fun getPoll(position: Int, post: PostModel) {
        pendingPolls[post.postID] = position to post
        viewModelScope.launch(Dispatchers.IO) { getPollCoroutine(this@FeedViewModel, post) }
    }

    /** Fetches a poll's details into pollDetail. */
    fun getPollById(pollId: String) {
        viewModelScope.launch(Dispatchers.IO) { getPollByIdCoroutine(this@FeedViewModel, pollId) }
    }

    /** Stores new content for a post; the stored post arrives in posts, a failure in errorMessage. */
    fun editPost(postId: String, post: CreatePostModel) {
        viewModelScope.launch(Dispatchers.IO) { editPostCoroutine(this@FeedViewModel, postId, post) }
    }

    /** Asks for an upload URL; it arrives in preSignedUrl, a failure in errorMessage. */
    fun fetchPreSignedUrl() {
        viewModelScope.launch(Dispatchers.IO) { PreSignedUrlFetch(this@FeedViewModel).run() }
    }

    fun createPost(post: CreatePostModel): LiveData<NetworkResponse<ResultsResponse<PostModel>>> =
        request(CreatePostContinuation(postRepository, post))

    fun getPostById(postId: String): LiveData<NetworkResponse<ResultsResponse<PostModel>>> =
        request(GetPostByIdContinuation(postRepository, postId))

    fun likePost(postId: String, like: Boolean): LiveData<NetworkResponse<ResultsResponse<PostModel>>> =
        request(LikePostContinuation(postRepository, postId, like))

    fun bookmarkPost(postId: String, bookmark: Boolean): LiveData<NetworkResponse<ResultsResponse<PostModel>>> =
        request(BookmarkPostContinuation(postRepository, postId, bookmark))

    /** Votes for one option of a post's poll; the answer holds the poll with the new counts. */
    fun votePoll(postId: String, optionId: String): LiveData<NetworkResponse<ResultsResponse<PollDetailModel>>> =
        postRepository.upvotePoll(postId, optionId)

    /** Deletes a post: emits its id once deleted, or "" when the server refused. */
    fun deletePost(postId: String): LiveData<String> = liveData(Dispatchers.IO) {
        val response = sourceDependencies.postDataSource.deletePost(postId)
        if (response.type == NetworkResponse.ResponseType.SUCCESS) {
            emit(postId)
        } else {
            errorMessage.postValue(response.message ?: "Could not delete the post")
            emit("")
        }
    }

    /**
     * Reports a post for review. The server has no report endpoint, so the report goes out as an
     * analytics event; the answer carries the post id.
     */
    fun reportPost(post: PostModel, reason: String): LiveData<NetworkResponse<String>> = liveData {
        networkMonitor.logEvent(
            "Reported_post",
            content = post.content,
            reason = reason,
            creatorName = post.createdBy?.name,
            postId = post.postID,
            isPendingPost = false,
        )
        emit(NetworkResponse(NetworkResponse.ResponseType.SUCCESS, post.postID, null, HTTP_OK))
    }

    /** Blocks a post for the user, sent the same way as reportPost. */
    fun blockPost(postId: String, reason: String): LiveData<NetworkResponse<String>> = liveData {
        networkMonitor.logEvent("Blocked_post", reason = reason, postId = postId, isPendingPost = false)
        emit(NetworkResponse(NetworkResponse.ResponseType.SUCCESS, postId, null, HTTP_OK))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> request(call: suspend () -> Any): LiveData<NetworkResponse<T>> =
        resultLiveData { call() as NetworkResponse<T> }
}
