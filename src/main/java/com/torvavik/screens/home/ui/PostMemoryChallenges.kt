/*
 * Runs an activity for composing a memory post that carries either one picture or one video,
 * tagged from the launching intent. Media arrives through onMediaPicked, either from the picker or
 * from an image shared into the app. Picking one kind clears the other, and the hasImage and
 * hasVideo flags then drive which views show and whether posting is allowed. Posting shows a
 * loader and requests an upload, and only when onUploadSuccess receives the URL does submitPost
 * send a CreatePostModel through FeedViewModel. On success it logs analytics, shows an animation,
 * handles coins, and then either shows a rating dialog or finishes the activity.
 */
package com.torvavik.screens.home.ui

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.lanvaro.PickPhotoClickListener
import app.jallerio.ClickRouter
import app.jallerio.CloseClickListener
import app.jallerio.DeleteVideoClickListener
import app.jallerio.PickVideoClickListener
import app.gifs.ui.ButtonClickListener
import app.util4.showSnackbar
import com.app.sploot.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import profile.ProfileClickListener
import app.addons.showRatingDialog
import kotlinx.coroutines.delay
import scanner.ChallengeDismissAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.binding.PhotoFormBinding
import scanner.FinishActivityTask
import scanner.InputTextWatcher
import app.di.MediaPickerActivity
import scanner.ShowMessageAction
import members.AddMemberClickListener
import networking.NetworkResponse
import java.net.URLConnection
import java.util.Timer

class PostMemoryChallenges : MediaPickerActivity() {
    lateinit var binding: PhotoFormBinding
    /**
     * String form of the picked video URI, set only while a video is attached and cleared by
     * clearVideo; submitPost and the analytics calls test it to decide whether the post is a
     * video.
     */
    private var videoUrl:String? = null
    private var flagOne: Boolean = false
    var flagTwo: Boolean = false
    /**
     * URL returned by the upload, stored by onUploadSuccess just before submitPost copies it into
     * the model.
     */
    private var mediaUrl: String? = null
    /**
     * Holds the rating-dialog coroutine so onPause can cancel it while it is still in its delay.
     */
    private var job: Job? = null
    /**
     * Recomputed only by updateSubmitState; onPostClicked returns early while it is false.
     */
    private var isSubmitEnabled = false
    private var hasImage = false
    private var hasVideo = false
    private var imageUri: Uri? = null
    /**
     * Plays the coin sound after a repeat coin reward, and onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    val model = CreatePostModel()
    /**
     * Built on first use, which can be clearVideo, onPause or a video pick; onDestroy releases it.
     */
    private val player by lazy {
        ExoPlayer.Builder(this).build()
    }
    private val viewModel: FeedViewModel by viewModels()
    /**
     * Compose state read inside composeHost's content, so the rating dialog is composed only after
     * showPlayStoreReview sets it to true.
     */
    val loading = mutableStateOf(false)

    // Default back handling of the activity
    fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * Removes the picture and refreshes the layout and the post button, so that picking a video
     * leaves no picture attached.
     */
    fun clearImage(){
        binding.photoFour.setImageURI(null)
        binding.photoTwo.visibility = View.GONE
        binding.photoFour.visibility = View.GONE
        imageUri = null
        hasImage = false
        updateMediaVisibility()
        updateSubmitState()
    }


    /**
     * Stops playback and hides the player and its delete icon, so that picking a picture leaves no
     * video attached.
     */
    fun clearVideo(){
        player.stop()
        binding.photoThree.visibility = View.GONE
        binding.videoPlayer.visibility = View.GONE
        videoUrl = null
        hasVideo = false
        updateMediaVisibility()
        updateSubmitState()
    }

    /**
     * For example, with hasImage true and hasVideo false the post button is enabled at full
     * opacity; with both false it drops to half opacity and ignores taps.
     */
    fun updateSubmitState(){
        isSubmitEnabled = hasVideo || hasImage
        if (isSubmitEnabled) {
            binding.footerText.alpha = 1f
            binding.footerText.isClickable = true
            binding.footerText.isEnabled = true
        } else {
            binding.footerText.alpha = 0.5f
            binding.footerText.isClickable = false
            binding.footerText.isEnabled = false
        }
    }

    /**
     * With nothing attached only contentLayout shows; once anything is attached it hides, and
     * titleText and descriptionText (the photo and video pick buttons) appear.
     */
    fun updateMediaVisibility() {
        if (!hasImage && !hasVideo) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.descriptionText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.descriptionText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
        }
    }

    override fun onMediaPicked(uri: Uri, index: Int) {
        // The kind is guessed from the URI text's file extension, so a name ending in ".mp4"
        // counts as video, while a URI with no known extension gives null and is treated as a
        // picture.
        val type = URLConnection.guessContentTypeFromName(uri.toString())
        val borderColor = ContextCompat.getColor(this, R.color.white_color)
        if (type != null && type.contains("video")) {
        // Video
            val uriString = uri.toString()
            // Drops the picture first, and its refresh runs before hasVideo is set, so visibility
            // and submit state are refreshed again once the flag is true.
            clearImage()
            videoUrl = uriString
            binding.videoPlayer.visibility = View.VISIBLE
            val media = MediaItem.fromUri(Uri.parse(uriString))
            player.setMediaItem(media)
            player.prepare()
            binding.videoPlayer.player = player
            hasVideo = true
            updateMediaVisibility()
            updateSubmitState()
            binding.videoPlayer.isFocusable = false
            binding.photoThree.setColorFilter(borderColor)

            binding.photoThree.visibility = View.VISIBLE
        }
        // Image
        else {
            // Stops and hides any video before the picture is shown.
            clearVideo()
            binding.photoTwo.visibility = View.VISIBLE
            binding.photoFour.visibility = View.VISIBLE
            binding.photoFour.setImageURI(uri)
            hasImage = true
            updateMediaVisibility()
            updateSubmitState()
            imageUri = uri
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            // Intents whose package name contains "torvavik" close the screen with a toast; only
            // other intents go on to the shared-stream check.
            if (it.`package`?.contains("torvavik") == true) {
                finish()
                Toast.makeText(this, "Custom gifs are not supported", Toast.LENGTH_SHORT).show()
            } else {
                // A shared stream is read only when the intent has extras and its type contains
                // "image", so "image/jpeg" is attached while "video/mp4" is ignored.
                it.extras?.let { _ ->

                    if (it.type?.contains("image") == true) {
                        @Suppress("DEPRECATION")
                        val uri = it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                        uri?.let {
                            attachImage(true, it)
                        }
                    }
                }
            }
        }
        // Sets the starting layout; if a shared picture was attached above, the flags already make
        // this show the pick buttons.
        updateMediaVisibility()
        // Without a "tagname" extra the tag is "My Memory", shown in counterText and kept as the
        // model's only tag.
        val tag = intent.getStringExtra("tagname") ?: "My Memory"
        binding.counterText.setText(tag)
        model.apply { tags = arrayListOf(tag) }

        // Add input text watcher
        binding.inputField.addTextChangedListener(InputTextWatcher(this))

        // Photo button
        binding.titleText.setOnClickListener(PickPhotoClickListener(this, 4))

        // Video button
        binding.descriptionText.setOnClickListener(PickVideoClickListener(this, 4))

        // Upload media button
        binding.hintText.setOnClickListener(ProfileClickListener(this, 8))

        // Image cross button
        binding.photoTwo.setOnClickListener(DeleteVideoClickListener(this, 5))

        // Delete video button
        binding.photoThree.setOnClickListener(AddMemberClickListener(this, 5))

        // Post button
        binding.footerText.setOnClickListener(ButtonClickListener(this, 7))

        // Cross icon
        binding.photoOne.setOnClickListener(ClickRouter(this, 5))

        binding.closeIcon.setOnClickListener(CloseClickListener(this, 8))

        // Error messages from the view model are delivered through ShowMessageAction while this
        // activity's lifecycle is active.
        viewModel.errorMessage.observe(
            this,
            ShowMessageAction(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Cancelling the job here stops a rating dialog that has not yet appeared if the screen is
     * paused during its delay.
     */
    override fun onPause() {
        super.onPause()
        job?.cancel()
        player.pause()
    }

    private fun submitPost() {
        // The uploaded URL becomes imageUrl when a picture is attached, otherwise videoUrl when
        // videoUrl is non-empty; when mediaUrl is null neither is set.
        mediaUrl?.let {
            if (imageUri != null) {
                model.imageUrl = it
            } else {
                if (videoUrl != null && videoUrl!!.isNotEmpty()) {
                    model.videoUrl = it
                }
            }
        }
        model.postType = "MEMORY"

        val response = viewModel.createPost(model)
        // Both SUCCESS and ERROR dismiss the loader, and every other response type is ignored.
        response.observe(this) { data ->
            when (data.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    dismissLoadingDialog()
                    Thread.sleep(50)
                    binding.root.showSnackbar("Post Success")

                    // The post ID is read through three nested data levels and is null if any
                    // level is null.
                    analytics.logEvent(
                        "ChallengeOrMemory_Posted",
                        screenName = title.toString(),
                        promptId = intent.getStringExtra("prompt"),
                        image = imageUri != null,
                        video = !videoUrl.isNullOrEmpty(),
                        tags = model.tags,
                        postId = data.data?.data?.data?.postID
                    )
                    analytics.logEvent(
                        "Post_Success",
                        hashtags = model.tags.joinToString(" "),
                        screenName = title.toString(),
                        promptText = model.content,
                        image = imageUri != null,
                        video = !videoUrl.isNullOrEmpty(),
                        postId = data.data?.data?.data?.postID,
                        isMemory = true,
                        postType = model.postType
                    )

                    if (!videoUrl.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("Video_Upload", videoUrl)
                        FirebaseAnalytics.getInstance(this).logEvent("Post_Video_Upload", bundle)
                    }
                    imageUri?.let {
                        val bundle = Bundle()
                        bundle.putString("Photo_Upload", it.toString())
                        FirebaseAnalytics.getInstance(this).logEvent("Post_Photo_Upload", bundle)
                    }
                    val bundle = Bundle()
                    bundle.putString("Posts_Feed", "post")
                    FirebaseAnalytics.getInstance(this).logEvent("PostsFeed", bundle)
                    val msg = "Thanks for the memories! You can see them on the feed right now, or on your profile under “My Memories” later."
                    showAnimation(msg, R.raw.sharepetprofilegif)

                    // Until "playstore_complete" is stored as true the rating dialog is launched
                    // and the activity stays open; otherwise a timer finishes it after 1250 ms.
                    if (!sharedPref.getBoolean("playstore_complete")) {
                        job = lifecycleScope.launch {
                            showPlayStoreReview()
                        }
                    } else {
                        Timer().schedule(FinishActivityTask(this), 1250)
                    }
                    val coinsEarned = data.data?.data?.coinsEarned
                    // A null or zero reward does nothing. The first positive reward opens
                    // CoinsEarnedActivity and sets the flag, and every later one animates the
                    // counter up from the stored "CURRENT COINS" and plays the coin sound.
                    if (coinsEarned != null && coinsEarned > 0) {
                        if (!sharedPref.getBoolean("PostMemoryCoinsEarned")) {
                            sharedPref.putBoolean("PostMemoryCoinsEarned", true)
                            val intent = Intent(this, CoinsEarnedActivity::class.java)
                            intent.putExtra("coinsEarned", coinsEarned)
                            startActivity(intent)
                        } else {
                            showAnimatedCoinCounter(coinsEarned, sharedPref.getInt("CURRENT COINS"), 120)
                            mediaPlayer = MediaPlayer.create(this, R.raw.coin_audio)
                            mediaPlayer?.start()
                        }
                    }
                    // Stored after every successful post, whatever the reward.
                    sharedPref.putBoolean("MEMORY_SHARED", true)
                }
                NetworkResponse.ResponseType.ERROR -> {
                    dismissLoadingDialog()
                    analytics.logEvent("Post_Failed", screenName = title.toString(), image = imageUri != null, video = !videoUrl.isNullOrEmpty(), tags = model.tags, isMemory = true, postType = model.postType)
                    binding.root.showSnackbar(data.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the loader is dismissed, so no post is sent and the attached media stays on the form
     * for another try.
     */
    override fun onUploadFailed(reason: String) {
        dismissLoadingDialog()
    }

    /**
     * Storing the URL before submitPost matters, because submitPost reads mediaUrl to fill the
     * model.
     */
    override fun onUploadSuccess(url: String) {
        mediaUrl = url
        submitPost()
    }

    /** A picture shared into the app arrives as if picked. */
    private fun attachImage(isImage: Boolean, uri: Uri) {
        // Index 0 is passed, and a false flag attaches nothing.
        if (isImage) onMediaPicked(uri, 0)
    }

    /** Posting uploads the attached picture or video first; onUploadSuccess then sends the post. */
    fun onPostClicked() {
        if (!isSubmitEnabled) return
        // The loader stays up until the upload fails or the post request returns SUCCESS or ERROR.
        showLoader(message = "Posting...")
        requestUpload()
    }

    /** After a short pause the rating dialog asks how the app is doing. */
    private suspend fun showPlayStoreReview() {
        // Because this delay is suspendable, cancelling job in onPause ends the call here before
        // anything is shown.
        delay(1500)
        loading.value = true
        // The host is made visible before its content is set, and the dialog inside it depends on
        // loading being true.
        binding.composeHost.visibility = View.VISIBLE
        binding.composeHost.setContent {
            if (loading.value) showRatingDialog(analytics, this, this, sharedPref, ChallengeDismissAction(this))
        }
    }

    companion object {
        const val initialValue = 0

        /** The form's cross closes it the way the back button does. */
        fun handleBackPressed(activity: PostMemoryChallenges) {
            // Goes through navigateBack because the companion cannot call super.onBackPressed on
            // the activity itself.
            activity.navigateBack()
        }
    }
}
