/*
 * Lets the user edit an existing feed post that arrives as a PostModel in the intent extras.
 * onCreate copies the post into a CreatePostModel and fills the editor from it: the text with a
 * link preview, a read-only poll preview, the image, a video in an ExoPlayer, and eight tag chips
 * whose selected state comes from the post's tags. FeedViewModel results are observed through
 * handler objects, text edits go through EditPostsTextWatcher, and tag clicks go through
 * EditPostsTagsListener. updateLinkPreview and updatePostButtonState are public so they can be
 * called again after the initial setup.
 */
package com.torvavik.screens.userprofile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.app.sploot.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.model.TagsDTO
import app.binding.EditPostsBinding
import app.feed2.PollPreviewAdapter
import app.feed2.TagsAdapter
import app.userprofile.handlers.BaseActivity
import app.userprofile.handlers.EditPostsTagsListener
import app.userprofile.handlers.EditPostsTextWatcher
import app.userprofile.handlers.PostsLoadHandler
import app.userprofile.handlers.PostsErrorHandler
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.show
import ho.OpenGraphCallback
import ho.OpenGraphResult
import ho.OpenGraphFetcher
import ho.OpenGraphErrorListener

class EditPosts : BaseActivity() {

    lateinit var binding: EditPostsBinding

    lateinit var glide: RequestManager

    /**
     * Alias for the activity, so code inside apply blocks and anonymous objects, where `this`
     * means something else, can still reach getString and the activity.
     */
    val context: EditPosts = this
    /**
     * Filled once in onCreate with eight entries in a fixed order; this same list instance is
     * handed to TagsAdapter.
     */
    val tagList: ArrayList<TagsDTO> = ArrayList()
    /**
     * Starts empty and is replaced in onCreate by a copy of the incoming post's content, tags,
     * media, type and poll fields.
     */
    var createPostModel: CreatePostModel = CreatePostModel()
    private lateinit var postModel: PostModel
    /**
     * The three validity flags and hasContent are mutable and public; updatePostButtonState
     * combines them to decide whether the post button is enabled.
     */
    var isTextValid = true
    private var isPollValid = true
    var isPollOptionsValid = true
    private var contentText: String = ""
    private var imageUrl: String = ""
    private var editPostVideoUrl: String? = ""
    var isEdited = false
    /**
     * Each flag becomes true when the post already carries the matching tag, and then seeds the
     * selected state of that chip in tagList.
     */
    private var generalSelected = false
    private var sosSelected = false
    private var myMemorySelected = false
    private var recommendationSelected = false
    private var healthSelected = false
    private var behaviourSelected = false
    private var groomingSelected = false
    private var nutritionSelected = false
    /**
     * Holds every tag of the post in its original order, including tags that match none of the
     * eight chips.
     */
    val tagNames: ArrayList<String> = arrayListOf()
    var hasContent = false
    /**
     * Set to true by clicks on deletePreview, postBtn and crossIcon.
     */
    private var isDirty = false

    /**
     * Built on first access: the video setup when the post has a video, otherwise the first
     * onPause or onDestroy.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    private val feedViewModel: FeedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = EditPostsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        feedViewModel.posts.observe(this, PostsLoadHandler(this))
        feedViewModel.errorMessage.observe(this, PostsErrorHandler(this))
        
        // let runs for a null value too, so the null branch finishes and returns; postModel is
        // therefore assigned before any later read. The tags cast needs the runtime list to be an
        // ArrayList, otherwise it throws.
        intent.extras?.getParcelable<PostModel>("postModel").let {
            if (it != null) {
                postModel = it
                createPostModel = CreatePostModel(
                    content = it.content,
                    tags = it.tags as ArrayList<String>,
                    imageUrl = it.imageUrl,
                    videoUrl = it.videoUrl ?: "",
                    postType = it.postType,
                    pollQuestion = it.pollDetail?.pollQuestion,
                    polls = it.pollDetail?.polls?.map { option -> option.poll } as ArrayList<String>?
                )

            } else {

                // finish() does not end onCreate by itself, so the return stops the rest of the
                // setup from touching the unassigned postModel.
                finish()
                return
            }
        }

        // With empty content, hasContent stays false and the post button starts disabled.
        contentText = postModel.content
        if (contentText != "") {
            binding.askEditText.setText(contentText)
            hasContent = true
            updateLinkPreview(binding.askEditText.text)
        }

        // Only posts of type "POLL" show the preview, and the adapter gets just the option texts.
        if (postModel.postType == "POLL") {
            binding.llPollPreview.show()

            postModel.pollDetail?.let { pollDetail ->
                binding.txtPollQues.text = pollDetail.pollQuestion
                val options = pollDetail.polls.map { it.poll }
                val adapter = PollPreviewAdapter(options)
                binding.rvOptions.adapter = adapter
            }
        }

        // An empty imageUrl means the post has no image; otherwise the image is shown and
        // crossImage is hidden.
        imageUrl = postModel.imageUrl

        if (imageUrl != "") {
            glide
                .load(imageUrl)
                .into(binding.petImage)
            binding.petImage.visibility = View.VISIBLE
            binding.crossImage.visibility = View.GONE
        }

        editPostVideoUrl = postModel.videoUrl
        // The null-safe comparison skips both a null and an empty video URL.
        if (editPostVideoUrl?.isNotEmpty() == true) {
            editPostVideoUrl = editPostVideoUrl!!
            binding.petVideoView.visibility = View.VISIBLE

            val mediaItem: MediaItem =
                MediaItem.fromUri(Uri.parse(editPostVideoUrl))
            exoPlayer.setMediaItem(mediaItem)
            // The player is prepared but not started, so playback begins only from the player
            // controls.
            exoPlayer.prepare()

            binding.petVideoView.isFocusable = false
            binding.petVideoView.player = exoPlayer

            binding.deleteVideo.setColorFilter(ContextCompat.getColor(context, R.color.white_color))
            binding.deleteVideo.visibility = View.GONE
        }
        // Each tag sets at most one flag. SOS is compared against the upper-cased string resource,
        // and the other seven need an exact match. For example, tags ["Health", "Misc"] set
        // healthSelected, and both names go into tagNames.
        for (tagName in postModel.tags) {
            tagNames.add(tagName)
            if (tagName == getString(R.string.general)) {
                generalSelected = true
            } else if (tagName == getString(R.string.recommendation)) {
                recommendationSelected = true
            } else if (tagName == getString(R.string.health)) {
                healthSelected = true
            } else if (tagName == getString(R.string.sos).uppercase()) {
                sosSelected = true
            } else if (tagName == getString(R.string.nutrition)) {
                nutritionSelected = true
            } else if (tagName == getString(R.string.grooming)) {
                groomingSelected = true
            } else if (tagName == getString(R.string.behaviour)) {
                behaviourSelected = true
            } else if (tagName == getString(R.string.my_memory)) {
                myMemorySelected = true
            }
        }

        // Runs after hasContent has been set from the initial content, so the starting button
        // state reflects it.
        updatePostButtonState()

        tagList.apply {
            add(TagsDTO(
                context.getString(R.string.nutrition),
                nutritionSelected
            ))
            add(TagsDTO(
                context.getString(R.string.grooming),
                groomingSelected
            ))
            add(TagsDTO(
                context.getString(R.string.behaviour),
                behaviourSelected
            ))
            // The SOS chip label uses the string resource as it is, not the upper-cased form used
            // in the matching above.
            add(TagsDTO(
                context.getString(R.string.sos),
                sosSelected
            ))
            add(TagsDTO(
                context.getString(R.string.health),
                healthSelected
            ))
            add(TagsDTO(
                context.getString(R.string.recommendation),
                recommendationSelected
            ))
            add(TagsDTO(
                context.getString(R.string.general),
                generalSelected
            ))
            add(TagsDTO(
                context.getString(R.string.my_memory),
                myMemorySelected
            ))
        }
        val tagsAdapter = TagsAdapter(context, tagList, EditPostsTagsListener(this), analyticsTracker())
        binding.tagsRV.adapter = tagsAdapter


        binding.deletePreview.setOnClickListener {
            isDirty = true
        }

        binding.postBtn.setOnClickListener {
            isDirty = true
        }

        // Registered after setText, so filling in the initial content does not trigger the
        // watcher.
        binding.askEditText.addTextChangedListener(EditPostsTextWatcher(this))
        binding.crossIcon.setOnClickListener {
            isDirty = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources. After this the player must not be used again.
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the playback position for when the screen is resumed.
        exoPlayer.pause()
    }

    /**
     * On every call, this re-applies web-URL linkification to the field and takes the URL that
     * AppUtils.extractUrl finds in the text. The Open Graph fetch runs only when that URL is
     * non-empty and passes URLUtil.isValidUrl; otherwise the preview card and its delete button
     * are hidden.
     */
    fun updateLinkPreview(text: CharSequence?) {
        binding.askEditText.autoLinkMask = Linkify.WEB_URLS
        Linkify.addLinks(binding.askEditText, Linkify.WEB_URLS)
        val url = AppUtils.extractUrl(text.toString())
        if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {
            val openGraphFetcher =
                OpenGraphFetcher(
                    object : OpenGraphCallback {
                        // The error path switches to the main thread through launchOnMain before
                        // hiding the card, while onSuccess updates the views directly.
                        override fun onError() {
                            launchOnMain {
                                binding.urlPreviewLl.visibility = View.GONE
                            }
                        }

                        override fun onSuccess(openGraphResult: OpenGraphResult) {
                            binding.urlPreviewLl.visibility = View.VISIBLE
                            binding.urlTitle.text = openGraphResult.title
                            binding.urlPreviewLl.setOnClickListener {
                                // Opens the URL taken from the text, not openGraphResult.url.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                            // The label falls back to the result's url when siteName is null or
                            // empty.
                            if (!openGraphResult.siteName.isNullOrEmpty()) {
                                binding.urlUrl.text = openGraphResult.siteName
                            } else {
                                binding.urlUrl.text = openGraphResult.url
                            }
                            if (!openGraphResult.image.isNullOrEmpty()) {
                                binding.urlImg.visibility = View.VISIBLE
                                glide
                                    .load(openGraphResult.image)
                                    .into(binding.urlImg)
                            } else {
                                binding.urlImg.visibility = View.GONE
                            }
                        }
                    },
                    OpenGraphErrorListener(this)
                )
            openGraphFetcher.fetch(url)
            // The delete button appears as soon as the fetch starts, before any result arrives.
            binding.deletePreview.visibility = View.VISIBLE
        } else {
            binding.urlPreviewLl.visibility = View.GONE
            binding.deletePreview.visibility = View.GONE
        }
    }

    fun updatePostButtonState() {
        // Enabled only when the text is valid, content exists, and at least one poll flag is
        // false. For example, with the defaults isPollValid = true and isPollOptionsValid = true,
        // the button stays disabled even with content. It enables once either flag becomes false.
        val isPostEnabled =
            isTextValid && hasContent && (!isPollValid || !isPollOptionsValid)
        binding.postBtn.isEnabled = isPostEnabled
    }

    companion object {

        const val DEFAULT_INT = 0
    }
}
