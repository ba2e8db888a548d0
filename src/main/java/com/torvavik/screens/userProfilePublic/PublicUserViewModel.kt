/*
 * Backs a user's public profile screens. Four paged feeds (memories, expert testimonials, public
 * posts and comments) each come from a Pager whose source provider reads publicPostsRepository.
 * Each of these flows is cached in viewModelScope, so it outlives configuration changes. One-shot
 * calls for testimonials, likes and bookmarks are wrapped by resultLiveData, and each call returns
 * a new LiveData. Posting a testimonial launches a coroutine on IO that receives this view model
 * itself. The file-level suppression covers the unchecked PagingSource and Flow casts below.
 */
@file:Suppress("UNCHECKED_CAST")

package com.torvavik.screens.userProfilePublic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.commentsource.ExpertFeedSourceProvider
import app.commentsource.GetOwnReviewContinuation
import app.commentsource.ProfileDependencies
import app.commentsource.PublicMemoriesSourceProvider
import app.commentsource.PublicUserRepository
import app.commentsource.TestimonialsSourceProvider
import app.commentsource.UserProfileSourceProvider
import app.di2.PostRepository
import app.profile2.SourceDependencies
import app.util3.viewModelLaunchOnIo
import com.google.gson.JsonObject as s_2
import com.torvavik.model.feed.NewCommentsNReplies
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.dataModel.PostTestimonialModel
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import kotlinx.coroutines.flow.Flow
import networking.NetworkResponse
import networking.resultLiveData
import publicprofile.MappedCommentsFlow
import publicprofile.PostTestimonialCoroutine
import publicprofile.TestimonialFlowMapper

class PublicUserViewModel(
    val publicPostsRepository: ProfileDependencies,
    val publicUserRepository: PublicUserRepository,
    val postRepository: PostRepository,
    val myPostsRepository: SourceDependencies
) : ViewModel() {

    /**
     * The writable holder; user exposes the same instance read-only.
     */
    val mutableUser = MutableLiveData<NewUserModel>()
    val user: LiveData<NewUserModel> = mutableUser

    private val mutableTitle = MutableLiveData<String>()
    val title: MutableLiveData<String> = mutableTitle

    val mutableProfile = MutableLiveData<s_2>()
    val profile: LiveData<s_2> = mutableProfile

    val mutablePage = MutableLiveData<Int>()
    val mutableTotal = MutableLiveData<Int>()

    val mutableMessage = MutableLiveData<String>()

    fun loadTestimonials(
        expertId: String,
        userId: String
    ): LiveData<NetworkResponse<ResultsResponse<TestimonialModel>>> {
        // The continuation is built and invoked inside the block, so each call sends a new request
        // and returns a separate LiveData.
        return resultLiveData {
            GetOwnReviewContinuation(
                publicUserRepository,
                expertId,
                userId
            )()
        }
    }

    fun getPagedPosts(userId: String): Flow<PagingData<Any>> {
        // maxSize must be at least pageSize plus twice the prefetch distance, which defaults to
        // pageSize: 20 + 2 × 20 = 60, within 100. Without placeholders, the list size equals the
        // number of items loaded.
        val config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            maxSize = 100
        )
        // Paging calls the factory lambda again for every new PagingSource, for example after
        // invalidation, so the provider is rebuilt each time. Each call to this method makes a new
        // Pager, so keep the returned flow instead of calling it again.
        return Pager(config, null) { PublicMemoriesSourceProvider(
            publicPostsRepository,
            userId
        )() as PagingSource<Int, Any> }.flow.cachedIn(viewModelScope)
    }

    fun getPagedPostsFlow(userId: String): Flow<PagingData<TestimonialModel>> {
        val config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            maxSize = 100
        )
        // The paged flow is mapped first, then cached in the view model scope.
        return TestimonialFlowMapper(
            Pager(config, null) { ExpertFeedSourceProvider(
                publicPostsRepository,
                userId
            )() as PagingSource<Int, TestimonialModel> }.flow
        ).cachedIn(viewModelScope)
    }
    /** The user's memories, as the memories screen lists them. */
    fun getUserMemories(userId: String) = getPagedPosts(userId) as Flow<PagingData<PostModel>>

    /** The user's public posts, in pages of 20. */
    fun userPosts(userId: String): Flow<PagingData<PostModel>> =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100)) {
            // Uses the same limits as getPagedPosts, but without an initial key argument.
            UserProfileSourceProvider(publicPostsRepository, userId)() as PagingSource<Int, PostModel>
        }.flow.cachedIn(viewModelScope)

    /** The user's comments, deleted ones left out, in pages of 20. */
    fun getPostCommentsFlow(userId: String): Flow<PagingData<NewCommentsNReplies>> =
        MappedCommentsFlow(Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100)) {
            // Here too the raw flow is wrapped before cachedIn, so the cached pages are the mapped
            // ones.
            TestimonialsSourceProvider(publicPostsRepository, userId)() as PagingSource<Int, NewCommentsNReplies>
        }.flow).cachedIn(viewModelScope)

    /**
     * Nothing is cached, so each toggle sends its own request.
     */
    fun like(postId: String, isLiked: Boolean) =
        resultLiveData { postRepository.postDataSource.likePost(postId, isLiked) }

    fun bookmark(postId: String, bookmark: Boolean) =
        resultLiveData { postRepository.postDataSource.bookmarkPost(postId, bookmark) }

    /**
     * Posts a rating and testimonial (body keys rating, testimonial, userId) for the user in
     * body["userId"]; the answer arrives in profile, an error in title.
     */
    fun getTestimonial(body: HashMap<String, String>): LiveData<s_2> {
        // A missing testimonial becomes an empty string. A rating of "4.5" becomes 4.5f, while a
        // missing or non-numeric value such as "abc" becomes 0f.
        val model = PostTestimonialModel(content = body["testimonial"] ?: "", rating = body["rating"]?.toFloatOrNull() ?: 0f)
        // Returns at once without waiting. An observer of the returned LiveData first receives
        // whatever value profile already held.
        viewModelLaunchOnIo(PostTestimonialCoroutine(this, body["userId"] ?: "", model, null))
        return profile
    }
}
