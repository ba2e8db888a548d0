/*
 * Screen for composing and submitting a feed post with text, one image or one video, tags and an
 * optional poll. Picked media arrives through onUriClicked, which swaps between the image and
 * video previews and, while the memory dialog is added, marks the post as a memory. After an
 * upload, onUploadSuccess calls submitPost, which copies the uploaded URL and any poll into
 * postModel and observes the view model's createPost result to show feedback, log analytics and
 * award coins. The memory-tag helpers find their tag in tagList by index, so tagList's order
 * matters.
 */
package com.torvavik.screens.lanvaro

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import appcore.ContextRunner
import clicks.AskQuestionClickListener
import clicks.CameraClickListener
import clicks.EditPollClickListener
import clicks.EditQuestionClickListener
import clicks.RemoveImageClickListener
import clicks.ShareMemoryClickListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.model.PollModel
import com.torvavik.screens.lanvaro.model.TagsDTO
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.home.ui.HomeActivity
import app.binding.PostActivityBinding
import app.dispatch.JobRunnable
import kotlinx.coroutines.delay
import app.askdialog.ShareMemoryFragment
import networking.NetworkResponse
import photo.AddPhotoClickListener
import poll.ClosePollClickListener
import posting.AskTextWatcher
import posting.CreatePollClickListener
import posting.CrossIconClickListener
import posting.DeletePreviewClickListener
import posting.DeleteVideoClickListener
import app.lanvaro.PostActivityBase
import app.lanvaro.RefreshScheduleTask
import app.lanvaro.ScrollToTextHandler
import app.lanvaro.ShowPollDialogTask
import app.lanvaro.SwitchingClickListener
import app.lanvaro.TagsChangeListener
import question.CloseQuestionClickListener
import shapes.RoundedShape
import spotlightui.SpotlightTarget
import spotlightui.SpotlightTour
import submit.PostClickListener
import app.feed2.TagsAdapter
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.hide
import app.util4.show
import app.util4.showSnackbar
import java.net.URLConnection
import java.util.Timer

class PostActivity : PostActivityBase() {

    lateinit var glide: RequestManager

    lateinit var binding: PostActivityBinding

    /**
     * Non-null only while an image preview is shown. It is set in onUriClicked's image branch and
     * cleared by clearMedia, and submitPost checks it to decide whether the uploaded URL belongs
     * in imageUrl.
     */
    var mediaUri: Uri? = null
    /**
     * Replaced on each coin award and released in onDestroy.
     */
    var coinPlayer : MediaPlayer? = null
    /**
     * Becomes true when the spotlight tour starts, and askEditText's enabled state is derived from
     * it.
     */
    var isSpotlightShowing: Boolean = false
    var challengeId: String? = null
    var isReady: Boolean = false
    var tagsAdapter: TagsAdapter? = null

    var pollModel: PollModel? = null

    var isPendingPost: Boolean = false
    /**
     * Derived once in onCreate from the contentForPost extra. updatePostButton requires both this
     * and isMemoryTagged.
     */
    var hasPrefilledContent: Boolean = false
    /**
     * Set to true by selectMemoryTag.
     */
    var isMemoryTagged = false
    /**
     * When true, exitToHome starts HomeActivity before finishing.
     */
    var isCreatePostLink: Boolean = false

    /**
     * Parses the JSON stored under "USER" the first time it is read. It yields null when the value
     * is missing, blank or fails to parse, and a parse error is reported.
     */
    private val currentUser by lazy {
        val userJson = sharedPref.prefs.getString("USER", null)
        var user: NewUserModel? = null
        if (!userJson.isNullOrBlank()) {
            try {
                val userElement = JsonParser.parseString(userJson)
                val gson = Gson()
                user = gson.fromJson(userElement, NewUserModel::class.java)
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppUtils.reportException(exception)
            }
        }
        return@lazy user
    }

    /**get post tags from here**/
    val tagList: ArrayList<TagsDTO> = ArrayList()

    /**
     * Request body that is filled in over the screen's life: content, tags, postType, media URLs
     * and poll fields.
     */
    val postModel = CreatePostModel()

    /**
     * An empty string means no video. Code in this class checks it with != "" or isNotEmpty.
     */
    var videoUrl: String = ""
    /**
     * Created on first access. Because onPause and onDestroy call it, it is also built there even
     * if no video was ever picked.
     */
    val player by lazy {
        ExoPlayer.Builder(this).build()
    }

    private val feedViewModel: FeedViewModel by viewModels()

    /**
     * selectMemoryTag only acts while this fragment is added.
     */
    var memoryDialog = ShareMemoryFragment()
    val spotlightKey = "POS_SPOTLIGHT"

    /**
     * The MIME type is guessed from the URI string's file extension. For example, ".../clip.mp4"
     * gives "video/mp4" and takes the video branch, while a URI with no recognised extension gives
     * null and is treated as an image.
     */
    override fun onUriClicked(uri: Uri, adapterPosition: Int) {
        val resultUri = uri
        binding.llOptions.hide()

        val mineType = URLConnection.guessContentTypeFromName(resultUri.toString())
        if (mineType?.startsWith("video") == true) {
            val url = resultUri.toString()
            // Clearing the other kind of media first keeps at most one of image or video. Both
            // clear helpers unselect the memory tag, and selectMemoryTag then re-selects it if the
            // dialog is open.
            clearMedia()
            videoUrl = url
            binding.petVideoView.visibility = View.VISIBLE
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            player.setMediaItem(mediaItem)
            player.prepare()
            binding.petVideoView.isFocusable = false
            binding.petVideoView.player = player
            val color = ContextCompat.getColor(this@PostActivity, R.color.white_color)
            binding.deleteVideo.setColorFilter(color)
            binding.deleteVideo.visibility = View.VISIBLE
            selectMemoryTag()
        } else {
            clearVideo()
            binding.crossImage.visibility = View.VISIBLE
            binding.petImage.visibility = View.VISIBLE
            binding.petImage.setImageURI(resultUri)
            mediaUri = resultUri
            selectMemoryTag()
        }
    }

    /**
     * Stops playback and resets videoUrl, so submitPost and the analytics calls see no video.
     */
    fun clearVideo() {
        player.stop()
        binding.petVideoView.visibility = View.GONE
        binding.deleteVideo.visibility = View.GONE
        videoUrl = ""
        unselectMemoryTag()
    }

    fun clearMedia() {
        binding.petImage.setImageURI(null)
        binding.crossImage.visibility = View.GONE
        binding.petImage.visibility = View.GONE
        mediaUri = null
        unselectMemoryTag()
    }

    /**
     * Back always goes through exitToHome, so link launches land on HomeActivity.
     */
    override fun onBackPressed() {
        exitToHome()
        return
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = PostActivityBinding.inflate(layoutInflater);
        setContentView(binding.root
        )

        // View-model error messages go to ScrollToTextHandler for as long as this activity's
        // lifecycle is active.
        feedViewModel.errorMessage.observe(this, FunctionObserver(ScrollToTextHandler(this)))

        // isSpotlightShowing is still false here, so the field starts enabled. The spotlight block
        // disables it later.
        binding.askEditText.isEnabled = !isSpotlightShowing

        // Order fixes adapter positions. unselectMemoryTag and selectMemoryTag address the
        // second-to-last entry by index.
        tagList.add(TagsDTO(getString(R.string.nutrition), false))
        tagList.add(TagsDTO(getString(R.string.grooming), false))
        tagList.add(TagsDTO(getString(R.string.behaviour), false))
        tagList.add(TagsDTO(getString(R.string.sos), false))
        tagList.add(TagsDTO(getString(R.string.health), false))
        tagList.add(TagsDTO(getString(R.string.recommendation), false))
        tagList.add(TagsDTO(getString(R.string.general), false))
        tagList.add(TagsDTO(getString(R.string.my_memory), false))
        // There are nine entries, so tagList.size - 2 is index 7, which is my_memory.
        tagList.add(TagsDTO(getString(R.string.challenge), false))

        tagsAdapter = TagsAdapter(this, tagList, TagsChangeListener(this), analytics)
        binding.tagsRV.adapter = tagsAdapter

        // This is null when there are no extras, so only an explicit true opens the picker.
        val shouldOpenPickerActivity = intent?.extras?.getBoolean("openPickerActivity")

        if (shouldOpenPickerActivity == true) {
            // The Timer runs the task on its own background thread after 250 ms.
            Timer().schedule(RefreshScheduleTask(this), 250)
        }

        val shouldOpenPoll = intent?.extras?.getBoolean("openPoll")

        if (shouldOpenPoll == true) {
            Timer().schedule(ShowPollDialogTask(this), 250)
        }

        val contentForPost = intent?.extras?.getString("contentForPost")
        // The model is only touched when the extra exists. setText(null) leaves the field empty,
        // and hasPrefilledContent is false for both null and "".
        if (contentForPost != null) {
            this.postModel.content = contentForPost
        }
        binding.askEditText.setText(contentForPost)
        hasPrefilledContent = !contentForPost.isNullOrEmpty()


        binding.llShareMemory.setOnClickListener(ShareMemoryClickListener(this, 1))

        binding.llCreatePoll.setOnClickListener(CreatePollClickListener(this, 1))

        binding.llAskQues.setOnClickListener(AskQuestionClickListener(this, 2))

        binding.addPhotoBtn.setOnClickListener(AddPhotoClickListener(this, 3))

        binding.btnCamera.setOnClickListener(CameraClickListener(this, 1))

        binding.btnClosePoll.setOnClickListener(ClosePollClickListener(this, 3))

        binding.btnCloseQues.setOnClickListener(CloseQuestionClickListener(this, 3))

        binding.btnEditQues.setOnClickListener(EditQuestionClickListener(this, 1))

        binding.btnEditPoll.setOnClickListener(EditPollClickListener(this, 2))

        binding.crossImage.setOnClickListener(RemoveImageClickListener(this, 1))

        binding.deleteVideo.setOnClickListener(DeleteVideoClickListener(this, 1))

        binding.deletePreview.setOnClickListener(DeletePreviewClickListener(this, 1))

        binding.postBtn.setOnClickListener(PostClickListener(this, 2))

        binding.askEditText.addTextChangedListener(AskTextWatcher(this))

        binding.crossIcon.setOnClickListener(CrossIconClickListener(this, 1))
        // intent.data may be null, and its toString then gives "null", which does not match. For
        // example, ".../create-post" sets the flag, but ".../create-post/" splits to a last part
        // of "" and does not.
        try {
            // opened from a create-post link: going back leads to home
            val url = intent.data.toString()
            val urlParts = url.split("/")
            if (urlParts.last() == "create-post") {
                isCreatePostLink = true
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
        }
        // The tour shows only while the flag under spotlightKey reads false. This class only reads
        // that flag.
        if (!sharedPref.getBoolean(spotlightKey)) {
            launchOnMain {
                // The delay lets the layout be measured before the y positions and heights below
                // are read.
                delay(200)
                isSpotlightShowing = true
                val parent = FrameLayout(this@PostActivity)
                // Despite its name, this is a vertical offset: the form's y plus the options row's
                // y within it. For example, with y 100, llOptions.y 300 and height 120, the top
                // padding becomes 100 + 300 + 120 + 80 = 600 px, which puts the overlay just below
                // the row.
                val xPos = binding.clForm.y + binding.llOptions.y
                parent.setPadding(
                    0,
                    (xPos + binding.llOptions.height + 80).toInt(),
                    0,
                    0
                )
                // With a non-null root, inflate attaches the layout to parent and returns parent,
                // so the lookups below search the FrameLayout's children.
                val view = layoutInflater.inflate(R.layout.dialog_spotlight, parent)

                val spotlightList: ArrayList<SpotlightTarget> = arrayListOf()
                // The highlight is 30 px taller and 20 px wider than the options row.
                val spotlightOne = SpotlightTarget.Builder()
                    .setAnchor(binding.llOptions)
                    .setShape(RoundedShape((binding.llOptions.height + 30f), (binding.llOptions.width + 20f)))
                    .setOverlay(view)
                    .build()

                spotlightList.add(spotlightOne)

                val spotlight = SpotlightTour.Builder(this@PostActivity)
                    .setTargets(spotlightList)
                    .setBackgroundColor(resources.getColor(R.color.transparent_black, null))
                    .setDuration(200L) // duration of spot light effect
                    .setAnimation(DecelerateInterpolator(2f)) // animation of spot light
                    .build()
                spotlight.start()


                // The !! throws if dialog_spotlight lacks these ids.
                view.findViewById<TextView>(R.id.tv_onboarding_subtitle)!!.text =
                    "Ask a question, share a memory or create a poll, all from one place"
                view.findViewById<TextView>(R.id.txt_Next)!!.text = "Let's go!"
                view.findViewById<TextView>(R.id.txt_Next)!!
                    .setOnClickListener(SwitchingClickListener(spotlight, this@PostActivity, 0))
                // The spotlight has started, so typing is blocked until something re-enables the
                // field.
                binding.askEditText.isEnabled = !isSpotlightShowing
            }

        }
    }


    /**
     * Starts HomeActivity only for create-post link launches, then always finishes this activity.
     */
    fun exitToHome() {
        if (isCreatePostLink) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
        return
    }


    /**
     * Both conditions must hold. For example, a memory-tagged post with no prefilled content keeps
     * the button disabled.
     */
    fun updatePostButton() {
        val canEnableButton = isMemoryTagged && hasPrefilledContent
        binding.postBtn.isEnabled = canEnableButton
    }

    /**
     * imageUrl is the uploaded file's URL. It goes to imageUrl when an image is selected, to
     * videoUrl when only a video is, and is dropped otherwise. Null leaves both fields unchanged.
     */
    fun submitPost(imageUrl: String?) {
        analytics.trackEvent(
            eventName = "Post_Clicked",
            memoryTagged = mediaUri != null,
            videoTagged = videoUrl != "",
            tags = postModel.tags,
            galleryType = postModel.postType
        )

        if (imageUrl != null) {
            if (mediaUri != null) {
                postModel.imageUrl = imageUrl
            } else if (videoUrl.isNotEmpty()) {
                postModel.videoUrl = imageUrl
            }
        }

        // This runs after any memory tagging, so a poll overrides postType to "POLL" even when the
        // memory tag set "MEMORY".
        pollModel?.let { poll ->
            postModel.postType = "POLL"
            postModel.pollQuestion = poll.ques
            postModel.polls = poll.options
        }

        // The observer is bound to this activity's lifecycle. Response types other than SUCCESS
        // and ERROR fall into the empty else branch.
        feedViewModel.createPost(postModel).observe(this, FunctionObserver<NetworkResponse<*>> {
            val status = it.type
            when (status) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    dismissLoadingDialog()
                    vibrate(50)
                    binding.root.showSnackbar("Post Success", isErrorMsg = false)
                    val result = it.data as ResultsResponse<*>?
                    analytics.trackEvent(
                        eventName = "Post_Success",
                        contentID = (result?.data?.data as PostModel?)?.postID,
                        navTitle = title.toString(),
                        memoryTagged = mediaUri != null,
                        videoTagged = videoUrl != "",
                        tagString = postModel.tags.joinToString(" "),
                        challengeTagged = postModel.postType == "MEMORY",
                        galleryType = postModel.postType,
                        page = postModel.content
                    )
                    // The challenge event fires only when the server-returned post is a MEMORY.
                    // That check already proves result, data and the post are non-null, which is
                    // what the !! below rely on.
                    if ((result?.data?.data as PostModel?)?.postType == "MEMORY") {
                        analytics.trackEvent(
                            eventName = "ChallengeOrMemory_Posted",
                            navTitle = title.toString(),
                            contentID = (result!!.data!!.data as PostModel).postID,
                            memoryTagged = mediaUri != null,
                            videoTagged = videoUrl != "",
                            tags = postModel.tags,
                            tagNumber = challengeId
                        )
                    }

                    // These Firebase events are logged in addition to the analytics events above,
                    // one per media kind actually attached.
                    if (videoUrl != "") {
                        val bundle = Bundle()
                        bundle.putString("Video_Upload", videoUrl)
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                        firebaseAnalytics.logEvent("Post_Video_Upload", bundle)
                    }
                    if (mediaUri != null) {
                        val bundle = Bundle()
                        bundle.putString("Photo_Upload", mediaUri.toString())
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                        firebaseAnalytics.logEvent("Post_Photo_Upload", bundle)
                    }
                    val bundle = Bundle()
                    bundle.putString("Posts_Feed", "post")
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    firebaseAnalytics.logEvent("PostsFeed", bundle)
                    showAnimation("Thanks for sharing! The community has been notified and are preparing to help", R.raw.firstpostncomment)
                    val contextRunner = ContextRunner(applicationContext)
                    contextRunner.run()
                    // Posts JobRunnable on the main thread 2000 ms after success, with 8 passed as
                    // given.
                    Handler(Looper.getMainLooper()).postDelayed(JobRunnable(this, 8), 2000)
                    // The first award ever opens CoinsEarnedActivity and stores PostCoinsEarned,
                    // while later awards animate the counter from the stored "CURRENT COINS" and
                    // play a sound. For example, earning 5 coins with the flag unset opens the
                    // activity with 5, and the next award of 5 animates instead. A count of null
                    // or 0 does nothing.
                    val noOfCoins: Int? = result?.data?.coinsEarned
                    if (noOfCoins != null && noOfCoins > 0) {
                        if(!sharedPref.getBoolean("PostCoinsEarned")) {
                            sharedPref.putBoolean("PostCoinsEarned",true)
                            val intent = Intent(this, CoinsEarnedActivity::class.java).apply {
                                putExtra("coinsEarned", noOfCoins)
                            }
                            startActivity(intent)
                        } else {
                            showAnimatedCoinCounter(noOfCoins,
                                sharedPref.getInt("CURRENT COINS"),
                                120)
                            // The new player is released in onDestroy.
                            coinPlayer = MediaPlayer.create(this,R.raw.coin_audio)
                            coinPlayer?.start()
                        }

                    }
                }
                // The loading dialog is dismissed on both success and error, and the server's
                // message is shown as an error snackbar.
                NetworkResponse.ResponseType.ERROR -> {
                    analytics.trackEvent(
                        eventName = "Post_Failed",
                        navTitle = title.toString(),
                        memoryTagged = mediaUri != null,
                        videoTagged = videoUrl != "",
                        tags = postModel.tags,
                        challengeTagged = postModel.postType == "MEMORY",
                        galleryType = postModel.postType,
                    )
                    dismissLoadingDialog()
                    binding.root.showSnackbar(it.message, isErrorMsg = true)

                }
                else -> {}
            }
        })

    }


    fun unselectMemoryTag() {
        // Does nothing unless the memory tag is selected; postType and tags are otherwise left
        // unchanged.
        if (tagList[tagList.size - 2].isSelected) {
            // Only the my_memory entry is removed from tags, and any other tags stay.
            postModel.postType = "BASIC"
            postModel.tags.remove(getString(R.string.my_memory))
            binding.txtMemory.hide()
            tagList[tagList.size - 2].isSelected = false
            tagsAdapter?.notifyItemChanged(tagList.size - 2)
        }
    }


    /**
     * Acts only while memoryDialog is added, that is, when media is picked from that dialog. It
     * replaces tags entirely, so [health] becomes [my_memory], then dismisses the dialog and sets
     * isMemoryTagged.
     */
    fun selectMemoryTag() {

        if (memoryDialog.isAdded) {
            postModel.postType = "MEMORY"
            binding.txtMemory.show()
            memoryDialog.dismiss()
            postModel.tags = arrayListOf(getString(R.string.my_memory))
            tagList[tagList.size - 2].isSelected = true
            tagsAdapter?.notifyItemChanged(tagList.size - 2)
            isMemoryTagged = true
        }
    }

    fun showOptionsAndAsk() {
        binding.llOptions.show()
        binding.askEditText.show()
    }

    /**
     * Pauses rather than stops, so the prepared media item can resume.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }

    /**
     * Releases both players. coinPlayer is nulled so the safe call cannot reach a released
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        coinPlayer?.release()
        coinPlayer = null
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The reason is ignored. Only the loading dialog is dismissed, and nothing is submitted.
     */
    override fun onUploadFailed(reason: String) {
        dismissLoadingDialog()
    }

    /**
     * The uploaded file's URL becomes submitPost's imageUrl argument.
     */
    override fun onUploadSuccess(url: String) {
        submitPost(url)
    }

}
