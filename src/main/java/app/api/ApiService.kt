/*
 * Defines the app's HTTP contract with the backend as a Retrofit interface. Retrofit generates the
 * implementation at runtime and maps each method to one request through its annotations: the verb
 * and relative path, path segments, query parameters, headers and body. Almost every call is a
 * suspend function that returns a Response. A non-2xx status therefore comes back as a status to
 * check rather than as an exception, while network failures still throw. Nothing here adds
 * credentials, so each authenticated call needs its token passed in as an explicit header
 * argument. Several methods share one endpoint and differ only in their body type or in how the
 * reply is parsed.
 */
package app.api

import app.model2.BusinessCategories
import app.referral.model.ReferralDetailModel
import app.home.data.PriorityBannerData
import app.shop.search.ShopResponseList
import app.shop.search.ShopifyReviewsData
import com.google.gson.JsonObject
import com.torvavik.feature_notification.data.model.response.NotificationDataModel
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import com.torvavik.model.BreedDataModel
import com.torvavik.model.CountryModel
import com.torvavik.model.GPTResponse
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.NewCommentsNReplies
import com.torvavik.model.feed.PostModel
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.game.TokenHistory
import com.torvavik.model.health.HealthRecordModel
import com.torvavik.model.home.ArticleModel
import com.torvavik.model.home.EventModel
import com.torvavik.model.home.MemoryModel
import com.torvavik.model.home.TopicModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.model.user.UpdateUserModel
import com.torvavik.model.user.UserModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResponseResult
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.chat.help_and_support.model.response.TicketField
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.PartnerProfile
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalkerFeedback
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.BookATrialData
import com.torvavik.screens.dogWalking.db.GetPlansResponse
import com.torvavik.screens.dogWalking.db.Journey
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.db.TrialsNPlans
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.home.model.ZentaTiaData
import com.torvavik.screens.learn.LearnBlogTagModel
import com.torvavik.screens.learn.LearnBlogsModel
import com.torvavik.screens.learn.LearnCategoriesModel
import com.torvavik.screens.learn.LearnCoursesModel
import com.torvavik.screens.learn.LearnHomeModel
import com.torvavik.screens.learn.ReelsDataModel
import com.torvavik.screens.medical.model.NewReminderModel
import com.torvavik.screens.onboarding.PinModel
import com.torvavik.screens.reminder.model.Record
import com.torvavik.screens.search.MixSearchEventModel
import com.torvavik.screens.search.SearchSource
import com.torvavik.screens.settings.CreateTicketResponse
import com.torvavik.screens.settings.FreshDeskTicketRatingModel
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import com.torvavik.screens.shop.ServiceableModel
import com.torvavik.screens.shop.WalkingCityModel
import com.torvavik.screens.shop.model.GroomingServicesModel
import com.torvavik.screens.shop.model.TotalRatingsModel
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import shop.model.DraftOrderModel
import shop.model.PlacedOrderModel
import shop.model.ShopDiscountModel
import shop.model.ShopProductsModel
import shop.model.ShopifyShippingProfile
import shop.model.ShippingEstimation
import shop.model.ValidateDiscountModel
import shop.model.CreateShopifyProfileModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

import java.util.ArrayList

import okhttp3.RequestBody

/**
 * Every path without a leading slash resolves against the base URL of the Retrofit instance that
 * creates this interface. Parameters bind by their annotation, not by their position, so argument
 * order can vary freely between methods.
 */
interface ApiService {

    // ***** AUTHENTICATION APIs ***** \\

    @POST("api/v2/auth/otp")
    suspend fun sendOtp(@Body body: JsonObject): Response<ResultsResponse<JsonObject>>

    /**
     * The JsonObject body is sent exactly as built, so its keys must match what the server reads.
     * A 2xx reply is parsed into ResultsResponse<TokenModel>; on any other status body() is null
     * and the server's reply sits in errorBody().
     */
    @POST("api/v2/auth/otp/verify")
    suspend fun verifyOtp(@Body body: JsonObject): Response<ResultsResponse<TokenModel>>

    /**
     * The token travels in a header literally named access_token, not in Authorization. If the
     * token is null, Retrofit leaves the header out entirely, and the POST goes out with an empty
     * body.
     */
    @POST("api/v2/auth/mobile/signin")
    suspend fun signInMobile(@Header("access_token") token: String?): Response<ResultsResponse<TokenModel>>

    /**
     * socialType fills the path segment after URL-encoding. For example, "abc" yields
     * api/v2/auth/signin/abc, and a value containing a slash is encoded rather than adding a
     * segment.
     */
    @POST("api/v2/auth/signin/{socialType}")
    suspend fun signInWithSocial(
        @Path("socialType") socialType: String,
        @Header("access_token") token: String?
    ): Response<ResultsResponse<TokenModel>>

    /**
     * The PATCH sends the caller's JsonObject unchanged, and the reply is parsed as a fresh
     * TokenModel rather than the user.
     */
    @PATCH("api/v2/auth/link-auth-providers")
    suspend fun linkAuthProviders(@Body body: JsonObject): Response<ResultsResponse<TokenModel>>

    /**
     * This is the only call that is not suspend. The returned Call sends nothing until execute()
     * (blocking) or enqueue() is invoked, so code that cannot suspend can use it. Both fields are
     * form-encoded; a null refreshToken drops that field rather than sending an empty one. The
     * path sits under v1, not api/v2, relative to the same base URL.
     */
    @POST("v1/login")
    @FormUrlEncoded
    fun refreshAuthToken(
        @Field("refresh_token") refreshToken: String?,
        @Field("grant_type") grantType: String
    ): Call<TokenModel>


    // ***** USER PROFILE & ACCOUNT MANAGEMENT ***** \\

    @PATCH("api/v2/users/{userId}")
    suspend fun updateUserProfile(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Body user: UpdateUserModel
    ): Response<ResultsResponse<NewUserModel>>

    /**
     * Hits the same PATCH endpoint as updateUserProfile but sends whatever keys the JsonObject
     * holds instead of serializing an UpdateUserModel. Both parse the reply as NewUserModel.
     */
    @PATCH("api/v2/users/{userId}")
    suspend fun updateUser(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<NewUserModel>>

    /**
     * Takes no Authorization parameter, so the request carries no token unless something outside
     * this interface adds one.
     */
    @GET("api/v2/public/users/{userId}")
    suspend fun getPublicUser(
        @Path("userId") userId: String
    ): Response<ResultsResponse<NewUserModel>>

    /**
     * The reply is parsed as DeleteResponse rather than the ResultsResponse wrapper most calls
     * use, so callers read it through that type.
     */
    @DELETE("api/v2/users/{userId}")
    suspend fun deleteUser(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<DeleteResponse>

    /**
     * Null query values are omitted, and the others appear in parameter order. For example,
     * page=null, limit=20 and name "max" produce api/v2/users/search?limit=20&name=max. name is
     * non-null and is always sent.
     */
    @GET("api/v2/users/search")
    suspend fun searchUsers(
        @Header("Authorization") authToken: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("name") name: String
    ): Response<ResultsResponse<List<NewUserModel>>>

    /**
     * The type=HOME query is fixed inside the path string, so every call sends it. The reply uses
     * the ResponseResult wrapper, not ResultsResponse.
     */
    @GET("api/v2/user?type=HOME")
    suspend fun getHomeUser(@Header("Authorization") authToken: String?): Response<ResponseResult<UserModel>>


    // ***** PET MANAGEMENT ***** \\


    @GET("api/v2/users/{userId}/pets/{petId}")
    suspend fun getPet(
        @Path("userId") userId: String,
        @Path("petId") petId: String,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<NewPetModel>>

    @PATCH("api/v2/users/{userId}/pets/{petId}")
    suspend fun updatePet(
        @Path("userId") userId: String,
        @Path("petId") petId: String,
        @Body body: JsonObject?,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<NewPetModel>>

    /**
     * Sends the same PATCH as updatePet but parses the reply as NewUserModel. The caller picks the
     * method by which model it wants back from one endpoint.
     */
    @PATCH("api/v2/users/{userId}/pets/{petId}")
    suspend fun updateUserPet(
        @Path("userId") userId: String,
        @Path("petId") petId: String,
        @Body body: JsonObject?,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<NewUserModel>>

    /**
     * Creates the pet under the user's collection path. The reply is parsed as the whole
     * NewUserModel, not the new pet. A null body throws before sending.
     */
    @POST("api/v2/users/{userId}/pets")
    suspend fun createPet(
        @Path("userId") userId: String,
        @Body body: JsonObject?,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<NewUserModel>>

    /**
     * Both ids are URL-encoded into the path. For example, userId "u1" and petId "p9" give
     * api/v2/users/u1/pets/p9.
     */
    @DELETE("api/v2/users/{userId}/pets/{petId}")
    suspend fun deletePet(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("petId") petId: String
    ): Response<DeleteResponse>

    /**
     * Notes are addressed by pet id alone, with no user segment, so the token is what ties the
     * request to a user.
     */
    @GET("api/v2/pets/{petId}/notes")
    suspend fun getPetNotes(
        @Path("petId") petId: String,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<List<NotesData>>>

    /**
     * Posts a note to the same collection path the GET reads. The reply is the single created
     * NotesData.
     */
    @POST("api/v2/pets/{petId}/notes")
    suspend fun addPetNote(
        @Path("petId") petId: String,
        @Body body: JsonObject?,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<NotesData>>

    /**
     * Both the pet and the note id go in the path, and the body carries only the fields the caller
     * puts in the JsonObject.
     */
    @PATCH("api/v2/pets/{petId}/notes/{noteId}")
    suspend fun updatePetNote(
        @Path("petId") petId: String,
        @Path("noteId") noteId: String,
        @Body body: JsonObject?,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<NotesData>>

    /**
     * The reply is one BreedDataModel, not a list, even though the path names a collection.
     */
    @GET("api/v2/pet-breeds")
    suspend fun getPetBreeds(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<BreedDataModel>>


    // ***** USER DETAILS ***** \\

    @GET("api/v2/users/{userId}/priority-banner")
    suspend fun getPriorityBanner(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<PriorityBannerData>>>

    /**
     * The header name is lowercase here, but HTTP header names are case-insensitive, so the server
     * sees it as Authorization. The reply is an ArrayList rather than a List.
     */
    @GET("api/v2/users/{userId}/user-product-credits")
    suspend fun getUserProductCredits(
        @Header("authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<ArrayList<TrialsNPlans>>>

    /**
     * userId is nullable, yet Retrofit throws IllegalArgumentException for a null path value, so
     * callers must have an id before calling.
     */
    @GET("api/v2/users/{userId}/discounts")
    suspend fun getUserDiscounts(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String?
    ): Response<ResultsResponse<List<ShopDiscountModel>>>

    /**
     * The trailing comma after the last parameter is legal Kotlin and changes nothing in the
     * request.
     */
    @GET("api/v2/users/{userId}/subscriptions/latest")
    suspend fun getLatestSubscription(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
    ): Response<ResultsResponse<LatestPlansModel>>

    /**
     * The request is a POST even though it reads history, so any filter criteria travel in the
     * JSON body rather than in the query.
     */
    @POST("api/v2/users/{userId}/tokens/history")
    suspend fun getTokenHistory(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<TokenHistory>>>

    @POST("api/v2/users/{userId}/check-id")
    suspend fun checkUserId(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<CreateShopifyProfileModel>>


    // ***** USER POSTS & COMMENTS ***** \\

    @GET("api/v2/users/{userId}/posts")
    suspend fun getUserPosts(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * limit and page are non-null Ints, so both are always sent. For example, 10 and 2 give
     * ?limit=10&page=2.
     */
    @GET("api/v2/users/{userId}/posts/memory")
    suspend fun getUserMemoryPosts(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Query("limit") queryLimit: Int,
        @Query("page") queryPage: Int
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * The argument named postId fills the {userId} segment, so a user id must be passed in it.
     */
    @GET("api/v2/users/{userId}/comments")
    suspend fun getUserComments(
        @Header("Authorization") authToken: String?,
        @Path("userId") postId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<NewCommentsNReplies>>>

    /**
     * No token parameter, unlike the saved-posts call below, even though both sit under the public
     * prefix.
     */
    @GET("api/v2/public/users/{userId}/posts")
    suspend fun getPublicPosts(
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * Sits under the public prefix yet takes an Authorization header. If the token is null, the
     * header is simply omitted.
     */
    @GET("api/v2/public/users/{userId}/posts/saved")
    suspend fun getSavedPosts(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Query("limit") queryLimit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * Takes the same nullable paging pair as the other public lists; passing both null sends no
     * query at all.
     */
    @GET("api/v2/public/users/{userId}/posts/memory")
    suspend fun getPublicMemoryPosts(
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * Returns the same NewCommentsNReplies shape as getUserComments, but needs no token.
     */
    @GET("api/v2/public/users/{userId}/comments")
    suspend fun getPublicComments(
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<NewCommentsNReplies>>>


    // ***** POSTS & THREADS ***** \\

    @POST("api/v2/posts")
    suspend fun createPost(
        @Header("Authorization") authToken: String?,
        @Body post: CreatePostModel?
    ): Response<ResultsResponse<PostModel>>

    /**
     * The argument named userId fills the {postId} segment, so the post's id goes there. The body
     * reuses CreatePostModel, and a null body throws before sending.
     */
    @PATCH("api/v2/posts/{postId}")
    suspend fun updatePost(
        @Path("postId") userId: String,
        @Header("Authorization") authToken: String?,
        @Body post: CreatePostModel?
    ): Response<ResultsResponse<PostModel>>

    /**
     * Parses the reply as ReelsDataModel, while getPublicPost parses the same kind of id as
     * PostModel. Callers pick the method by the model they need.
     */
    @GET("api/v2/posts/{postID}")
    suspend fun getPost(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String
    ): Response<ResultsResponse<ReelsDataModel>>

    /**
     * Also under the public prefix but still accepts an optional token header.
     */
    @GET("api/v2/public/posts/{postID}")
    suspend fun getPublicPost(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String
    ): Response<ResultsResponse<PostModel>>

    /**
     * Paging goes in the query, and the search criteria go in the body as a serialized
     * SearchSource.SearchBody.
     */
    @POST("api/v2/posts/search")
    suspend fun searchPosts(
        @Header("Authorization") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Body searchBody: SearchSource.SearchBody
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * random is a non-null Boolean, so it is always sent as "true" or "false" next to whichever
     * paging values are non-null.
     */
    @GET("api/v2/mix-feed")
    suspend fun getMixFeed(
        @Header("Authorization") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("random") random: Boolean
    ): Response<ResultsResponse<List<PostModel>>>

    /**
     * As in updatePost, the argument named userId fills the {postId} segment.
     */
    @DELETE("api/v2/posts/{postId}")
    suspend fun deletePost(
        @Path("postId") userId: String,
        @Header("Authorization") authToken: String?
    ): Response<DeleteResponse>

    /**
     * The map is sent as the request body, so its key and Boolean value carry the bookmark flag.
     * The reply is the updated PostModel.
     */
    @PATCH("api/v2/posts/{post}/bookmark")
    suspend fun bookmarkPost(
        @Header("Authorization") authToken: String?,
        @Path("post") postID: String,
        @Body body: Map<String, Boolean>
    ): Response<ResultsResponse<PostModel>>

    /**
     * Same body shape and reply type as bookmarkPost, on the like sub-path.
     */
    @PATCH("api/v2/posts/{post}/like")
    suspend fun likePost(
        @Header("Authorization") authToken: String?,
        @Path("post") postID: String,
        @Body body: Map<String, Boolean>
    ): Response<ResultsResponse<PostModel>>

    /**
     * A POST without a body, so an empty body is sent. The reply is a bare URL string inside
     * ResultsResponse.
     */
    @POST("api/v2/posts/presignedurl")
    suspend fun getPostPresignedUrl(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<String>>

    /**
     * No paging parameters, so the server decides how many pinned posts come back.
     */
    @GET("api/v2/pinned-posts")
    suspend fun getPinnedPosts(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<List<PostModel>>>


    // ***** COMMENTS & INTERACTIONS ***** \\

    @GET("api/v2/posts/{position}/comments")
    suspend fun getAllPostComments(
        @Header("Authorization") authToken: String?,
        @Path("position") postID: String
    ): Response<ResultsResponse<List<NewCommentModel>>>

    @POST("api/v2/posts/{postID}/comments")
    suspend fun addComment(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String,
        @Body body: Map<String, String>
    ): Response<ResultsResponse<NewCommentModel>>

    /**
     * The header parameter is a non-null String, unlike most calls, so Kotlin rejects a null token
     * at compile time. Both ids go into the path.
     */
    @PATCH("api/v2/posts/{postId}/comments/{commentID}/like")
    suspend fun likeComment(
        @Header("Authorization") authToken: String,
        @Path("postId") postID: String,
        @Path("commentID") commentID: String,
        @Body body: Map<String, Boolean>
    ): Response<ResultsResponse<NewCommentModel>>

    /**
     * The reply is parsed as a single NewCommentModel, the same type a top-level comment returns.
     */
    @POST("api/v2/posts/{postID}/comments/{commentId}/reply")
    suspend fun replyToComment(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String,
        @Path("commentId") commentID: String,
        @Body body: Map<String, String>
    ): Response<ResultsResponse<NewCommentModel>>

    /**
     * Uses the same endpoint as getAllPostComments plus paging. With limit and page both null,
     * nothing is appended and the request matches getAllPostComments exactly.
     */
    @GET("api/v2/posts/{position}/comments")
    suspend fun getPostCommentsPage(
        @Header("Authorization") authToken: String?,
        @Path("position") postID: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<NewCommentModel>>>

    /**
     * Both the post and the comment id are required in the path.
     */
    @DELETE("api/v2/posts/{postID}/comments/{commentID}")
    suspend fun deleteComment(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String,
        @Path("commentID") commentID: String
    ): Response<DeleteResponse>


    // ***** POLLS & CHAT ***** \\

    @GET("api/v2/posts/{postID}/polls")
    suspend fun getPostPoll(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String
    ): Response<ResultsResponse<PollDetailModel>>

    @PATCH("api/v2/posts/{postID}/polls/{poll}")
    suspend fun updatePostPoll(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String,
        @Path("poll") pollID: String
    ): Response<ResultsResponse<PollDetailModel>>

    /**
     * Returns Response<Unit>, so the reply body is discarded. Callers can only check
     * isSuccessful() and the status code.
     */
    @POST("api/v2/chats/polls/create")
    suspend fun createChatPoll(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<Unit>

    /**
     * messageID is an Int, converted with toString into the path. For example, 42 yields
     * api/v2/chats/polls/update/42.
     */
    @PATCH("api/v2/chats/polls/update/{messageID}")
    suspend fun updateChatPoll(
        @Header("Authorization") authToken: String?,
        @Path("messageID") messageID: Int,
        @Body body: JsonObject,
    ): Response<ResultsResponse<Unit>>


    // ***** HEALTH & MEDICAL ***** \\

    @POST("api/v2/users/{userId}/health-records")
    suspend fun addHealthRecord(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): Response<ResultsResponse<JsonObject>>

    /**
     * The path parameter is bound through the template name recordId even though the Kotlin name
     * is recordID.
     */
    @DELETE("api/v2/users/{userId}/health-records/{recordId}")
    suspend fun deleteHealthRecord(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("recordId") recordID: String
    ): Response<DeleteResponse>

    /**
     * Returns every record for the user in one list, with no paging.
     */
    @GET("api/v2/users/{userId}/health-records")
    suspend fun getHealthRecords(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<HealthRecordModel>>>

    /**
     * Puts a pet id straight under api/v2/reminders, the same path shape the delete and update
     * calls use for a reminder id. Which id the server expects is decided by the HTTP verb.
     */
    @GET("api/v2/reminders/{petId}")
    suspend fun getPetReminders(
        @Path("petId") petId: String, @Header("Authorization") auth: String?
    ): Response<ResultsResponse<List<NewReminderModel>>>

    /**
     * Differs from deleteSingleReminder only by the missing /single segment. Both parse the reply
     * as ResultsResponse<JsonObject>.
     */
    @DELETE("api/v2/reminders/{reminderId}")
    suspend fun deleteReminder(
        @Header("Authorization") authToken: String?,
        @Path("reminderId") reminderId: String
    ): Response<ResultsResponse<JsonObject>>

    /**
     * Targets the /single variant of the reminder path with the same id and reply type as
     * deleteReminder.
     */
    @DELETE("api/v2/reminders/single/{reminderId}")
    suspend fun deleteSingleReminder(
        @Header("Authorization") authToken: String?,
        @Path("reminderId") reminderId: String
    ): Response<ResultsResponse<JsonObject>>

    /**
     * Parses the reply as a Record. The body comes first in the signature, which is harmless since
     * binding is by annotation.
     */
    @PATCH("api/v2/reminders/single/{reminderId}")
    suspend fun updateSingleReminder(
        @Body body: JsonObject,
        @Header("Authorization") authToken: String?,
        @Path("reminderId") reminderId: String
    ): Response<ResultsResponse<Record>>

    /**
     * Same body, header and reply as updateSingleReminder, on the path without /single.
     */
    @PATCH("api/v2/reminders/{reminderId}")
    suspend fun updateReminder(
        @Body body: JsonObject,
        @Header("Authorization") authToken: String?,
        @Path("reminderId") reminderId: String
    ): Response<ResultsResponse<Record>>

    /**
     * The only reminder call that uses the ResponseResult wrapper instead of ResultsResponse.
     */
    @POST("api/v2/reminders")
    suspend fun createReminder(
        @Body body: JsonObject,
        @Header("Authorization") authToken: String?
    ): Response<ResponseResult<JsonObject>>


    // ***** WALKING SERVICE ***** \\

    @POST("api/v2/walkers/latest")
    suspend fun getLatestWalkers(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<WalkerProfile>>

    /**
     * Fetches one WalkerProfile by id. The same model is returned by the POST-based latest-walkers
     * lookup.
     */
    @GET("api/v2/walkers/{walkerId}")
    suspend fun getWalkerProfile(
        @Header("Authorization") authToken: String?,
        @Path("walkerId") walkerId: String
    ): Response<ResultsResponse<WalkerProfile>>

    /**
     * WalkerFeedback is serialized as the body. submitPartnerFeedback reuses the same model on a
     * partner-session path.
     */
    @PATCH("api/v2/walking-sessions/{sessionId}/feedback")
    suspend fun submitWalkingFeedback(
        @Header("Authorization") authToken: String?,
        @Path("sessionId") sessionId: String,
        @Body feedback: WalkerFeedback
    ): Response<DeleteResponse>

    @POST("api/v2/users/{userId}/walking-sessions")
    suspend fun createWalkingSession(
        @Path("userId") userId: String,
        @Header("Authorization") authToken: String?,
        @Body journey: Journey?
    ): Response<DeleteResponse>

    /**
     * updateType is non-null and always sent as a query beside the JSON body. This is the same
     * PATCH path as updateWalkingSessionDetails, but the reply here is parsed as DeleteResponse.
     */
    @PATCH("api/v2/users/{userId}/walking-sessions/{sessionId}")
    suspend fun updateWalkingSessionStatus(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("sessionId") sessionId: String,
        @Body body: JsonObject,
        @Query("updateType") updateType: String
    ): Response<DeleteResponse>

    /**
     * Same endpoint and query as updateWalkingSessionStatus, but the reply is parsed as
     * ResultsResponse<Unit>, so its content is discarded after the wrapper.
     */
    @PATCH("api/v2/users/{userId}/walking-sessions/{walkingSessionId}")
    suspend fun updateWalkingSessionDetails(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("walkingSessionId") walkingSessionId: String,
        @Body body: JsonObject,
        @Query("updateType") updateType: String
    ): Response<ResultsResponse<Unit>>

    /**
     * Returns one ScheduledWalksResponse, the element type of the list call below.
     */
    @GET("api/v2/users/{userId}/walking-sessions/{sessionId}")
    suspend fun getWalkingSession(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("sessionId") sessionId: String
    ): Response<ResultsResponse<ScheduledWalksResponse>>

    /**
     * Each of the four queries is dropped when null. For example, limit=5, page=null, status="x"
     * and mode=null give ?limit=5&status=x.
     */
    @GET("api/v2/users/{userId}/walking-sessions")
    suspend fun getWalkingSessions(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("status") status: String?,
        @Query("mode") mode: String?
    ): Response<ResultsResponse<List<ScheduledWalksResponse>>>

    /**
     * This one, getAutoMatchingSlots and getAutoMatchingSlotTimes all POST to the same path with a
     * JsonObject. This one and getAutoMatchingSlots parse the reply as a list of
     * TrialScheduleResponse.
     */
    @POST("api/v2/auto-matching/slots")
    suspend fun getTrialScheduleSlots(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<List<TrialScheduleResponse>>>

    /**
     * Identical request and reply type to getTrialScheduleSlots.
     */
    @POST("api/v2/auto-matching/slots")
    suspend fun getAutoMatchingSlots(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<List<TrialScheduleResponse>>>

    /**
     * Same request as the two calls above, but the reply is parsed as a plain list of Long. The
     * body the caller sends has to produce that shape.
     */
    @POST("api/v2/auto-matching/slots")
    suspend fun getAutoMatchingSlotTimes(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<List<Long>>>

    /**
     * Both the body and the reply are a bare BookATrialData, with no ResultsResponse wrapper. A
     * null trial throws before sending.
     */
    @POST("api/v2/users/{userId}/subscriptions")
    suspend fun bookTrial(
        @Path("userId") userId: String,
        @Header("Authorization") authToken: String?,
        @Body trial: BookATrialData?
    ): Response<BookATrialData>

    /**
     * No parameters besides the token, so the full plan list comes back in one reply.
     */
    @GET("api/v2/plans")
    suspend fun getPlans(
        @Header("Authorization") authToken: String?,
    ): Response<ResultsResponse<List<GetPlansResponse>>>


    // ***** LEARN & COURSES ***** \\

    @GET("api/v2/learn/home/{userId}")
    suspend fun getLearnHome(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<LearnHomeModel>>

    /**
     * Both path values are nullable in the signature, but either being null makes Retrofit throw
     * IllegalArgumentException before the request is built.
     */
    @GET("api/v2/learn/{userId}/category/{categoryId}")
    suspend fun getLearnCategory(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String?,
        @Path("categoryId") categoryId: String?
    ): Response<ResultsResponse<LearnCategoriesModel>>

    /**
     * All four queries are optional and omitted when null. For example, only query="sit" gives
     * api/v2/learn/search?query=sit.
     */
    @GET("api/v2/learn/search")
    suspend fun searchLearn(
        @Header("Authorization") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("query") query: String?,
        @Query("userId") userId: String?
    ): Response<ResultsResponse<LearnHomeModel>>

    /**
     * As with getLearnCategory, a null userId or courseId throws rather than producing a request.
     */
    @GET("api/v2/learn/{userId}/course/{courseId}")
    suspend fun getLearnCourse(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String?,
        @Path("courseId") courseId: String?
    ): Response<ResultsResponse<LearnCoursesModel>>

    /**
     * A null chapterId throws. The JSON body carries any completion details, and the reply is read
     * as DeleteResponse.
     */
    @PATCH("api/v2/learn/chapter/{chapterId}/completed")
    suspend fun markChapterCompleted(
        @Header("Authorization") authToken: String?,
        @Path("chapterId") chapterId: String?,
        @Body body: JsonObject
    ): Response<DeleteResponse>

    /**
     * Returns Response<Unit>, so the body is discarded and only the status shows success.
     */
    @PATCH("api/v2/learn/quiz/score")
    suspend fun submitQuizScore(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<Unit>

    /**
     * Returns ResultsResponse<Unit>: the wrapper is parsed but carries no typed content.
     */
    @PATCH("api/v2/learn/task-taken")
    suspend fun markTaskTaken(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<Unit>>

    /**
     * The reply is an ArrayList of LearnCoursesModel, the same type getLearnCourse returns singly.
     */
    @GET("api/v2/learn/user/{userId}/history")
    suspend fun getLearnHistory(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<ArrayList<LearnCoursesModel>>>

    /**
     * Paging is optional; with both values null the server's default page comes back.
     */
    @GET("api/v2/cms/learn/trending")
    suspend fun getTrendingLearnReels(
        @Header("Authorization") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<ReelsDataModel>>>

    /**
     * Sends exactly the same request as getLearnSlugPosts, with the same reply type, so the two
     * are interchangeable. A null slug throws before sending.
     */
    @GET("api/v2/cms/learn/{slug}/posts")
    suspend fun getLearnReels(
        @Header("Authorization") authToken: String?,
        @Path("slug") slug: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<ReelsDataModel>>>

    /**
     * The post id goes into the path as-is after URL-encoding. The reply is the same
     * ReelsDataModel as the lists.
     */
    @GET("api/v2/cms/learn/posts/{postID}")
    suspend fun getLearnPost(
        @Header("Authorization") authToken: String?,
        @Path("postID") postID: String
    ): Response<ResultsResponse<ReelsDataModel>>

    /**
     * Duplicates getLearnReels in path, parameters and reply type.
     */
    @GET("api/v2/cms/learn/{slug}/posts")
    suspend fun getLearnSlugPosts(
        @Header("Authorization") authToken: String?,
        @Path("slug") slug: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<ReelsDataModel>>>


    // ***** BLOGS & ARTICLES ***** \\

    @GET("api/v2/blogs")
    suspend fun getBlogs(
        @Header("Authorization") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("tag") tag: String?
    ): Response<ResultsResponse<ArrayList<LearnBlogsModel>>>

    /**
     * A null userId throws before the request is made, despite the nullable type.
     */
    @GET("api/v2/blogs/users/{userId}/saved-blogs")
    suspend fun getSavedBlogs(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String?
    ): Response<ResultsResponse<ArrayList<LearnBlogsModel>>>

    /**
     * Which blog to save is carried in the JSON body, not the path. The reply is read as
     * DeleteResponse.
     */
    @POST("api/v2/blogs/save-blog")
    suspend fun saveBlog(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<DeleteResponse>

    /**
     * Same body-only shape as saveBlog, on the read-blog path.
     */
    @POST("api/v2/blogs/read-blog")
    suspend fun markBlogRead(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<DeleteResponse>

    /**
     * Takes only the token. The trailing comma after it changes nothing.
     */
    @GET("api/v2/blogs/tags")
    suspend fun getBlogTags(
        @Header("Authorization") authToken: String?,
    ): Response<ResultsResponse<ArrayList<LearnBlogTagModel>>>


    // ***** CMS & CONTENT ***** \\

    @GET("api/v2/cms/prompts")
    suspend fun getPrompts(@Header("Authorization") authToken: String): Response<ResultsResponse<List<MemoryModel>>>

    /**
     * The token parameter is non-null here, as in getPrompts, so these CMS calls always send an
     * Authorization header.
     */
    @GET("api/v2/cms/post-categories")
    suspend fun getTopics(@Header("Authorization") authToken: String): Response<ResultsResponse<List<TopicModel>>>

    /**
     * limit and page are non-null Ints, always sent. For example, 20 and 1 give ?limit=20&page=1.
     */
    @GET("api/v2/cms/post-categories/{categoryId}/posts")
    suspend fun getCategoryArticles(
        @Header("Authorization") authToken: String,
        @Path("categoryId") categoryId: String,
        @Query("limit") queryLimit: Int,
        @Query("page") queryPage: Int
    ): Response<ResultsResponse<List<ArticleModel>>>

    /**
     * Paging is optional, but the token is required, unlike most list calls in this interface.
     */
    @GET("api/v2/cms/events")
    suspend fun getEvents(
        @Header("Authorization") authToken: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<EventModel>>>

    /**
     * Returns a single EventModel, the element type of getEvents.
     */
    @GET("api/v2/cms/events/{eventId}")
    suspend fun getEvent(
        @Header("Authorization") authToken: String,
        @Path("eventId") eventId: String
    ): Response<ResultsResponse<EventModel>>

    /**
     * The map body is sent with the PATCH, and the reply is parsed as a DraftOrderModel rather
     * than an event.
     */
    @PATCH("api/v2/cms/events/{eventId}/subscribe")
    suspend fun subscribeToEvent(
        @Header("Authorization") authToken: String,
        @Path("eventId") eventId: String, @Body body: Map<String, String>
    ): Response<ResultsResponse<DraftOrderModel>>

    /**
     * A GET whose reply is read through DeleteResponse, the same type the delete calls use.
     */
    @GET("api/v2/cms/events/{eventId}/attendance")
    suspend fun getEventAttendance(
        @Header("Authorization") authToken: String?,
        @Path("eventId") eventId: String
    ): Response<DeleteResponse>

    /**
     * Lists RegisteredEventModel entries with optional paging and a required token.
     */
    @GET("api/v2/cms/users/events")
    suspend fun getRegisteredEvents(
        @Header("Authorization") authToken: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<RegisteredEventModel>>>

    /**
     * The argument named query is sent as the text query parameter. For example, page=1, limit=10
     * and query "run" give ?page=1&limit=10&text=run.
     */
    @GET("api/v2/cms/events/search")
    suspend fun searchEvents(
        @Header("Authorization") authToken: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("text") query: String
    ): Response<ResultsResponse<List<MixSearchEventModel>>>

    /**
     * Same parameter shape as searchEvents, but the results are parsed as ArticleModel.
     */
    @GET("api/v2/cms/posts/search")
    suspend fun searchCmsPosts(
        @Header("Authorization") authToken: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("text") query: String
    ): Response<ResultsResponse<List<ArticleModel>>>


    // ***** SHOPIFY & ORDERS ***** \\

    @GET("api/v2/store/shopify-products/{productId}")
    suspend fun getShopifyProduct(
        @Header("Authorization") authToken: String?,
        @Path("productId") productId: String?
    ): Response<ResultsResponse<ShopProductsModel>>

    /**
     * product_type is non-null and always sent, and the header parameter is named token rather
     * than authToken.
     */
    @GET("api/v2/store/shopify-products")
    suspend fun getShopifyProductsByType(
        @Header("Authorization") token: String?,
        @Query("product_type") productType: String,
    ): Response<ResultsResponse<List<ShopProductsModel>>>

    /**
     * The path template names the segment productId, but it sits under collections, so it carries
     * a collection id. A null value throws.
     */
    @GET("api/v2/store/collections/{productId}/products")
    suspend fun getCollectionProducts(
        @Header("Authorization") authToken: String?,
        @Path("productId") productId: String?
    ): Response<ResultsResponse<List<ShopProductsModel>>>

    /**
     * Search criteria go in the POST body, and the reply is a list of ShopProductsModel.
     */
    @POST("api/v2/store/shopify-products/search")
    suspend fun searchShopifyProducts(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<List<ShopProductsModel>>>

    /**
     * The collections reply is parsed as GroomingServicesModel entries.
     */
    @GET("api/v2/store/collections")
    suspend fun getStoreCollections(@Header("Authorization") authToken: String?): Response<ResultsResponse<List<GroomingServicesModel>>>

    /**
     * A GET that returns a DraftOrderModel, with the token parameter named accessToken.
     */
    @GET("api/v2/payments/create-order")
    suspend fun createPaymentOrder(@Header("Authorization") accessToken: String?): Response<ResultsResponse<DraftOrderModel>>

    /**
     * Takes only the token, so the shipping profile returned is not tied to any order or address
     * given here.
     */
    @GET("api/v2/store/shipping-rate")
    suspend fun getShippingRate(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<ShopifyShippingProfile>>

    /**
     * destination is non-null and always sent; its text is URL-encoded into the query.
     */
    @GET("api/v2/order/shipping-estimate-time")
    suspend fun getShippingEstimate(
        @Header("Authorization") authToken: String?,
        @Query("destination") destination: String
    ): Response<ResultsResponse<ShippingEstimation>>

    /**
     * A GET, even though it targets a specific order, with both the user and order ids in the
     * path. The reply is a free-form JsonObject.
     */
    @GET("api/v2/users/{userId}/orders/{orderId}/cod")
    suspend fun confirmCodOrder(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("orderId") orderId: String
    ): Response<ResultsResponse<JsonObject>>

    /**
     * The order contents travel as a JsonObject, and the reply is parsed as a DraftOrderModel, the
     * same type createPaymentOrder returns.
     */
    @POST("api/v2/users/{userId}/orders")
    suspend fun createOrder(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<DraftOrderModel>>

    /**
     * Returns all of the user's orders in one list, with no paging.
     */
    @GET("api/v2/users/{userId}/orders")
    suspend fun getUserOrders(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<PlacedOrderModel>>>

    /**
     * code is always sent and URL-encoded. For example, "SAVE 10" becomes code=SAVE%2010.
     */
    @GET("api/v2/store/discounts/validate")
    suspend fun validateDiscountCode(
        @Header("Authorization") authToken: String?,
        @Query("code") code: String
    ): Response<ResultsResponse<ValidateDiscountModel>>


    // ***** DOG GROOMING & BUSINESS LISTINGS ***** \\

    @GET("api/v2/users/{userId}/partner-subscriptions")
    suspend fun getPartnerSubscriptions(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<GroomingSubscriptionPlans>>>

    /**
     * A PATCH with no body, so an empty body is sent. The two ids are the only input.
     */
    @PATCH("api/v2/users/{userId}/partner-subscriptions/{subscriptionId}")
    suspend fun updatePartnerSubscription(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("subscriptionId") subscriptionId: String
    ): Response<ResultsResponse<GroomingSubscriptionPlans>>

    /**
     * The session details go in the JSON body, and the reply is read as DeleteResponse.
     */
    @POST("api/v2/users/{userId}/partner-subscriptions/{subscriptionId}/book-session")
    suspend fun bookPartnerSession(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Body body: JsonObject
    ): Response<DeleteResponse>

    /**
     * The path uses subscriptions, not partner-subscriptions, and the reply is parsed as
     * NewTrialsNPlans.
     */
    @PATCH("api/v2/users/{userId}/subscriptions/{subscriptionId}")
    suspend fun updatePartnerSubscriptionTrial(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<NewTrialsNPlans>>

    /**
     * Fetches one PartnerProfile by id under api/v2/partners.
     */
    @GET("api/v2/partners/{partnerId}")
    suspend fun getPartnerProfile(
        @Header("Authorization") authToken: String?,
        @Path("partnerId") partnerId: String
    ): Response<ResultsResponse<PartnerProfile>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * prefix in the base URL, unlike every other path here. The reply is an ArrayList of Long.
     */
    @POST("/api/v2/walkers/{walkerId}/slots")
    suspend fun getWalkerSlots(
        @Header("Authorization") authToken: String?,
        @Path("walkerId") walkerId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<ArrayList<Long>>>

    /**
     * Same cancellation path shape as requestUserSubscriptionCancellation, but this one sends a
     * JSON body instead of a form field.
     */
    @POST("api/v2/users/{userId}/partner-subscriptions/{subscriptionId}/cancellation-request")
    suspend fun requestPartnerCancellation(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Body body: JsonObject
    ): Response<DeleteResponse>

    /**
     * Shares its PATCH path and updateType query with updatePartnerSessionDetails. This one parses
     * the reply as ResultsResponse<Unit>.
     */
    @PATCH("api/v2/users/{userId}/partner-sessions/{sessionId}")
    suspend fun updatePartnerSessionStatus(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("sessionId") sessionId: String,
        @Body body: JsonObject,
        @Query("updateType") updateType: String
    ): Response<ResultsResponse<Unit>>

    /**
     * Returns one ScheduledGroomingResponse, the element type of getPartnerSessions.
     */
    @GET("api/v2/users/{userId}/partner-sessions/{sessionId}")
    suspend fun getPartnerSession(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("sessionId") sessionId: String
    ): Response<ResultsResponse<ScheduledGroomingResponse>>

    /**
     * A POST that lists sessions: paging and mode are query values dropped when null, and any
     * filters go in the body.
     */
    @POST("api/v2/users/{userId}/partner-sessions")
    suspend fun getPartnerSessions(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Body body: JsonObject,
        @Query("mode") mode: String?
    ): Response<ResultsResponse<List<ScheduledGroomingResponse>>>

    /**
     * Same request shape as updatePartnerSessionStatus, but the reply is parsed as DeleteResponse.
     */
    @PATCH("api/v2/users/{userId}/partner-sessions/{sessionId}")
    suspend fun updatePartnerSessionDetails(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("sessionId") sessionId: String,
        @Body body: JsonObject,
        @Query("updateType") updateType: String
    ): Response<DeleteResponse>

    /**
     * Reuses WalkerFeedback as the body for partner sessions. There is no user segment in the
     * path.
     */
    @PATCH("api/v2/partner-sessions/{sessionId}/feedback")
    suspend fun submitPartnerFeedback(
        @Header("Authorization") authToken: String?,
        @Path("sessionId") sessionId: String,
        @Body feedback: WalkerFeedback
    ): Response<DeleteResponse>

    /**
     * Fetches one BusinessListing, the element type of the list and search calls below.
     */
    @GET("api/v2/business-listings/{listingId}")
    suspend fun getBusinessListing(
        @Header("Authorization") authToken: String?,
        @Path("listingId") listingId: String
    ): Response<ResultsResponse<BusinessListing>>

    /**
     * text is required and always sent; page and limit drop out when null.
     */
    @GET("api/v2/business-listings/search")
    suspend fun searchBusinessListings(
        @Header("Authorization") authToken: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("text") text: String
    ): Response<ResultsResponse<List<BusinessListing>>>

    /**
     * With both paging values null the request has no query string at all.
     */
    @GET("api/v2/business-listings")
    suspend fun getBusinessListings(
        @Header("Authorization") authToken: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<ResultsResponse<List<BusinessListing>>>

    /**
     * The category id is required in the path, and the paging is optional.
     */
    @GET("api/v2/business-listings/categories/{categoryId}")
    suspend fun getBusinessListingsByCategory(
        @Header("Authorization") authToken: String?,
        @Path("categoryId") categoryId: String,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<ResultsResponse<List<BusinessListing>>>

    /**
     * Returns the category list, whose ids can fill getBusinessListingsByCategory's path.
     */
    @GET("api/v2/business-listings/categories")
    suspend fun getBusinessCategories(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<List<BusinessCategories>>>


    // ***** SUPPORT & COMMUNICATION ***** \\

    @GET("api/v2/support/tickets")
    suspend fun getSupportTickets(@Header("Authorization") authToken: String?): Response<ResultsResponse<ArrayList<FreshdeskTicketsDataModel>>>

    /**
     * The ticket id goes in the path, and the replies come back as an ArrayList.
     */
    @GET("api/v2/support/tickets/{ticketId}/replies")
    suspend fun getSupportTicketReplies(
        @Header("Authorization") authToken: String?,
        @Path("ticketId") ticketId: String
    ): Response<ResultsResponse<ArrayList<FreshDeskTicketReplyModel>>>

    /**
     * Takes only the token and returns the list of TicketField entries.
     */
    @GET("api/v2/support/ticket-fields")
    suspend fun getTicketFields(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<List<TicketField>>>

    /**
     * Uses the ResponseResult wrapper around CreateTicketResponse, unlike the other support calls.
     */
    @POST("api/v2/support/tickets")
    suspend fun createSupportTicket(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResponseResult<CreateTicketResponse>>

    /**
     * Posts a reply to the ticket in the path, and returns the created reply model.
     */
    @POST("api/v2/support/tickets/{ticketId}/replies")
    suspend fun createTicketReply(
        @Header("Authorization") authToken: String?,
        @Path("ticketId") ticketId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<FreshDeskTicketReplyModel>>

    /**
     * The PATCH reply is parsed as a list of TicketField, not as the updated ticket.
     */
    @PATCH("api/v2/support/tickets/{ticketId}")
    suspend fun updateSupportTicket(
        @Header("Authorization") authToken: String?,
        @Path("ticketId") ticketId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<List<TicketField>>>

    /**
     * The GET and the POST below share this path and both parse FreshDeskTicketRatingModel.
     */
    @GET("api/v2/support/tickets/{ticketId}/ratings")
    suspend fun getSupportTicketRating(
        @Header("Authorization") authToken: String?,
        @Path("ticketId") ticketId: String
    ): Response<ResultsResponse<FreshDeskTicketRatingModel>>

    /**
     * The rating content goes in the JSON body, and the reply is the stored rating.
     */
    @POST("api/v2/support/tickets/{ticketId}/ratings")
    suspend fun rateSupportTicket(
        @Header("Authorization") authToken: String?,
        @Path("ticketId") ticketId: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<FreshDeskTicketRatingModel>>

    /**
     * The reply wrapper is parsed with Unit content, so only success or failure is usable.
     */
    @POST("api/v2/support/add-to-cart")
    suspend fun addSupportToCart(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<Unit>>

    /**
     * The JSON body is sent unchanged, and the reply is a free-form JsonObject.
     */
    @POST("api/v2/support/trial-start")
    suspend fun startTrial(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<JsonObject>>

    /**
     * The prompt content travels in the JSON body, and the reply is parsed as GPTResponse inside
     * ResponseResult.
     */
    @POST("api/v2/gpt")
    suspend fun askGpt(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResponseResult<GPTResponse>>


    // ***** REVIEWS & RATINGS ***** \\

    @POST("api/v2/store/shopify-products/{productId}/reviews")
    suspend fun postProductReview(
        @Header("Authorization") authToken: String?,
        @Path("productId") productId: Long,
        @Body body: JsonObject
    ): Response<ResultsResponse<ShopifyReviewsData>>

    /**
     * productId is a Long converted with toString into the path. This path uses store/products,
     * while postProductReview uses store/shopify-products.
     */
    @GET("api/v2/store/products/{productId}/reviews")
    suspend fun getProductRatings(
        @Header("Authorization") authToken: String?,
        @Path("productId") productId: Long
    ): Response<ResultsResponse<TotalRatingsModel>>

    /**
     * userId fills the {userId} segment under experts, and paging drops out when null.
     */
    @GET("api/v2/experts/{userId}/testimonials")
    suspend fun getExpertTestimonials(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Response<ResultsResponse<List<TestimonialModel>>>

    @POST("api/v2/experts/{expertId}/testimonials")
    suspend fun addExpertTestimonial(
        @Header("Authorization") authToken: String?,
        @Path("expertId") expertId: String,
        @Body body: JsonObject?
    ): Response<ResultsResponse<JsonObject>>

    /**
     * The URL puts expertId before userId, while the parameters list them the other way round.
     * Binding is by template name, so both values still land correctly.
     */
    @GET("api/v2/experts/{expertId}/testimonials/{userId}")
    suspend fun getExpertTestimonial(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("expertId") expertId: String
    ): Response<ResultsResponse<TestimonialModel>>

    /**
     * Both the expert and the testimonial id are required in the path.
     */
    @DELETE("api/v2/experts/{expertId}/testimonials/{testimonialId}")
    suspend fun deleteExpertTestimonial(
        @Header("Authorization") authToken: String?,
        @Path("expertId") expertId: String,
        @Path("testimonialId") testimonialId: String
    ): Response<DeleteResponse>


    // ***** LOCATION & AREAS ***** \\

    @GET("api/v2/location/meta")
    suspend fun getLocationMeta(
        @Header("Authorization") authToken: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("cityCode") cityCode: String?
    ): Response<ResultsResponse<ServiceableModel>>

    /**
     * Returns every country in one list, with no paging.
     */
    @GET("api/v2/countries")
    suspend fun getCountries(@Header("Authorization") authToken: String?): Response<ResultsResponse<List<CountryModel>>>

    /**
     * Both codes are required path values. For example, "IN" and "KA" give
     * api/v2/countries/IN/states/KA/cities. The reply reuses CountryModel for cities.
     */
    @GET("api/v2/countries/{countryCode}/states/{stateCode}/cities")
    suspend fun getCitiesInState(
        @Header("Authorization") authToken: String?,
        @Path("countryCode") countryCode: String,
        @Path("stateCode") stateCode: String
    ): Response<ResultsResponse<List<CountryModel>>>

    /**
     * countryCode is nullable, but a null path value throws before sending. The states also come
     * back as CountryModel.
     */
    @GET("api/v2/countries/{countryCode}/states")
    suspend fun getStatesInCountry(
        @Header("Authorization") authToken: String?,
        @Path("countryCode") countryCode: String?
    ): Response<ResultsResponse<List<CountryModel>>>

    /**
     * A POST without a body, so an empty body is sent. The pincode in the path is the only input.
     */
    @POST("api/v2/pincodes/{pincode}")
    suspend fun lookupPincode(
        @Header("Authorization") authToken: String?,
        @Path("pincode") pincode: String
    ): Response<ResultsResponse<ArrayList<PinModel>>>

    /**
     * A POST with no body and no path values, so the token is the only input. The reply is an
     * ArrayList of WalkingCityModel.
     */
    @POST("api/v2/custom-cities")
    suspend fun createCustomCity(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<ArrayList<WalkingCityModel>>>


    // ***** FILE UPLOADS ***** \\

    @POST("api/v2/users/presignedurl")
    suspend fun getAssetUploadUrl(
        @Header("Authorization") authToken: String?,
        @Query("assetCategory") assetCategory: String
    ): Response<ResultsResponse<String>>

    @PUT
    suspend fun uploadFile(
        @Header("Content-Type") contentType: String,
        @Url signedUrl: String,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * Same POST and query as getAssetUploadUrl, but this one adds a map body. Both return a bare
     * URL string.
     */
    @POST("api/v2/users/presignedurl")
    suspend fun getUserUploadUrl(
        @Header("Authorization") authToken: String?,
        @Query("assetCategory") assetCategory: String,
        @Body body: Map<String, String>
    ): Response<ResultsResponse<String>>


    // ***** NOTIFICATIONS ***** \\

    @POST("api/v2/users/{userId}/devices")
    suspend fun registerDevice(
        @Path("userId") userId: String,
        @Body body: JsonObject,
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<JsonObject>>

    /** Updates a registered device of the user, such as whether its notifications are on. */
    @PATCH("api/v2/users/{userId}/devices/{fcmToken}")
    suspend fun updateSeen(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("fcmToken") fcmToken: String,
        @Body body: JsonObject
    ): Response<ResultsResponse<JsonObject>>

    /**
     * The token is a non-null String, so the header is always present. The full notification list
     * comes back without paging.
     */
    @GET("api/v2/users/{userId}/notifications")
    suspend fun getUserNotifications(
        @Header("Authorization") authToken: String,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<NotificationDataModel>>>

    /**
     * No user segment in the path, so the token identifies whose preference is changed. The body
     * carries the new setting.
     */
    @PATCH("api/v2/users/notification/preference")
    suspend fun updateNotificationPreference(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<Unit>>


    // ***** GAMING & GAMIFICATION ***** \\

    @GET("api/v2/users/{userId}/games/boop")
    suspend fun getZentaTia(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<ZentaTiaData>>

    /**
     * Takes only the token and returns one DailyMissionDataModel.
     */
    @GET("api/v2/missions")
    suspend fun getDailyMissions(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<DailyMissionDataModel>>

    /**
     * Returns the user's GameTokenModel list. getTokenHistory reads the history through a POST on
     * a sub-path of this one.
     */
    @GET("api/v2/users/{userId}/tokens")
    suspend fun getGameTokens(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String
    ): Response<ResultsResponse<List<GameTokenModel>>>


    // ***** REFERRAL & REWARDS ***** \\

    @GET("api/v2/referrals")
    suspend fun getReferrals(
        @Header("Authorization") authToken: String?
    ): Response<ResultsResponse<List<ReferralDetailModel>>>


    // ***** SUBSCRIPTION & PAYMENT ***** \\

    @GET("api/v2/payments")
    suspend fun getSavedPayments(@Header("Authorization") authToken: String?): Response<ResultsResponse<ArrayList<SavedPaymentMethodsModel>>>

    /**
     * The delete reply is parsed as ResultsResponse<Unit>, unlike the DeleteResponse most delete
     * calls use.
     */
    @DELETE("api/v2/payments/{paymentId}")
    suspend fun deletePayment(
        @Header("Authorization") authToken: String?,
        @Path("paymentId") paymentId: String
    ): Response<ResultsResponse<Unit>>

    @POST("api/v2/users/{userId}/subscriptions/{subscriptionId}/cancellation-request")
    @FormUrlEncoded
    suspend fun requestUserSubscriptionCancellation(
        @Header("Authorization") authToken: String?,
        @Path("userId") userId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Field("mode") mode: String
    ): Response<DeleteResponse>


    // ***** SHOPPING & SEARCH ***** \\

    @POST("api/v2/shop/sections/filter")
    suspend fun filterShopSections(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<ShopResponseList>>


    // ***** CONTENT DISCOVERY ***** \\

    @GET("api/v2/ui-sections/{sectionId}")
    suspend fun getUiSection(
        @Header("Authorization") authToken: String?, @Path("sectionId") sectionId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("subSectionType") subSectionType: String?
    ): Response<ResultsResponse<PdSectionModel>>

    /**
     * A POST whose JSON body selects the sections. The reply is a list of the same PdSectionModel
     * that getUiSection returns singly, where page and limit are always sent.
     */
    @POST("api/v2/ui-sections")
    suspend fun getUiSections(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<List<PdSectionModel>>>


    // ***** CALL MASKING ***** \\

    @POST("api/v2/exotel/call-masking")
    suspend fun createCallMask(
        @Header("Authorization") authToken: String?,
        @Body body: JsonObject
    ): Response<ResultsResponse<JsonObject>>
}
