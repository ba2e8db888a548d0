/*
 * Lets the user create a new post from a picked media URI, or edit the caption of an existing
 * post, passed in as intent extras. onCreate reads the extras and NewPostActivityScreen builds the
 * preview, caption field and action button from them. Tapping the button either fills
 * createPostModel and calls createNewPost, or calls postUpdatedContent. LiveData observers
 * registered in the screen react to upload, post-list and error results. The remembered media URL
 * state is shared with those observers through mediaUrlState, so the screen must compose before a
 * post is sent.
 */
package com.torvavik.screens.lanvaro.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.torvavik.base.BaseViewModel
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.ui.uiutils.OnLifecycleEvent as LifecycleHandler

import designsystem.AppColorScheme

import components.RoundedTextButton

import modifiers.topBarStyle

import newpost.BaseComposeActivity
import newpost.checkUriValidity

import theme.AppFontFamily
import app.design.fonts.ButtonColor

class NewPostActivity : BaseComposeActivity() {

    /**
     * Filled in on each tap of the Post button and reused across taps, so its fields keep the
     * values from the last tap.
     */
    val createPostModel = CreatePostModel()
    private var selectedUri: String = ""
    var mediaPlayer: MediaPlayer? = null

    // Post Content related members
    private var postCaption: String = ""
    private var postImageUrl: String = ""
    private var postVideoUrl: String = ""
    private var postIdForEdit: String = ""

    /**
     * Activity-scoped view models, created lazily on first access and kept across configuration
     * changes.
     */
    val feedViewModel by viewModels<FeedViewModel>()
    val baseViewModel by viewModels<BaseViewModel>()

    /** The media URL of the post, shared with the upload and post-creation handlers. */
    var mediaUrlState: MutableState<String> = mutableStateOf("")

    /**
     * Each absent extra becomes an empty string, and the rest of the class tests emptiness to pick
     * its mode: postIdForEdit switches editing on, and selectedUri switches the upload path on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedUri = intent.getStringExtra("SELECTED_URI") ?: ""
        postCaption = intent.getStringExtra("postCaptionForEdit") ?: ""
        postImageUrl = intent.getStringExtra("postImageUrl") ?: ""
        postVideoUrl = intent.getStringExtra("postVideoUrl") ?: ""
        postIdForEdit = intent.getStringExtra("postIdForEdit") ?: ""

        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                NewPostActivityScreen()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * A picked file is uploaded first: the upload URL arrives in MediaUploadResultHandler, and once
     * the file is up MediaUrlObserver creates the post. Without a file the post is created at once.
     */
    fun createNewPost(mContext: NewPostActivity, feedViewModel: FeedViewModel, createPostModel: CreatePostModel) {
        // Only the new-post path calls this; the edit path goes through postUpdatedContent
        // instead.
        if (selectedUri.isNotEmpty()) {
            mContext.baseViewModel.fetchResults()
                .observe(mContext, Observer(MediaUploadResultHandler(mContext, mediaUrlState, Uri.parse(selectedUri))))
        } else {
            feedViewModel.createPost(createPostModel)
                .observe(mContext, Observer(PostResultHandler(mContext, false)))
        }
    }

    /** Stores the new caption of an edited post; PostListObserver closes the screen once stored. */
    fun postUpdatedContent(baseViewModel: BaseViewModel, postId: String, content: String, mediaUrl: String) {
        val model = CreatePostModel()
        model.content = content
        // The field is chosen by whether the post came in with a video. For example, editing a
        // post opened with a postVideoUrl sends the URL as videoUrl, while a post with only
        // postImageUrl sends it as imageUrl.
        if (postVideoUrl.isNotEmpty()) model.videoUrl = mediaUrl else model.imageUrl = mediaUrl
        // The loader is shown before the edit request so it covers the wait, and goHome dismisses
        // it.
        showLoader(message = "Updating post...")
        feedViewModel.editPost(postId, model)
    }

    /** Leaves the composer; the callers then open the feed. */
    fun goHome() {
        // The loader is dismissed before finishing so the dialog does not outlive the activity.
        dismissLoadingDialog()
        finish()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NewPostActivityScreen() {
        // Editing mode is fixed at first composition and is never changed afterwards.
        val isEditing = remember { mutableStateOf(postIdForEdit.isNotEmpty()) }
        val context = LocalContext.current
        val videoUri = Uri.parse(selectedUri)
        // The player is remembered so that one instance survives recompositions. It is released in
        // the ON_DESTROY branch below.
        val exoPlayer = remember {
            ExoPlayer.Builder(context).build()
        }
        // When editing, the field is pre-filled with the existing caption; otherwise it starts
        // empty.
        val contentName = remember { mutableStateOf(
            if(postCaption.isNotEmpty()) postCaption else ""
        ) }

        // True when the post's media is a video and should be shown in the player
        val shouldRender = if(isEditing.value) {
            // When editing, the preview choice depends only on whether a video URL was passed in.
            // For a new post it depends on what context.checkUriValidity returns for the picked
            // URI.
            postVideoUrl.isNotEmpty()
        } else {
            videoUri?.let {
                context.checkUriValidity(it)
            } ?: false
        }

        // Stop playback when the screen leaves the foreground and free the player on destroy
        LifecycleHandler { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> exoPlayer.stop()
                Lifecycle.Event.ON_DESTROY -> exoPlayer.release()
                else -> {}
            }
        }

        // This runs again only when the parsed URI changes. In editing mode it loads the post's
        // remote video URL instead of the picked one. prepare() only loads and buffers the item;
        // nothing here sets playWhenReady.
        LaunchedEffect(key1 = videoUri) {
            exoPlayer.apply {
                if(isEditing.value) {
                    setMediaItem(MediaItem.fromUri(postVideoUrl))
                } else {
                    videoUri?.let { setMediaItem(MediaItem.fromUri(it)) }
                }
                prepare()
            }
        }

        // Starts from the existing post's video URL, else its image URL, else empty. This is the
        // value sent as the post's media URL.
        val resuableMediaUrl = remember {
            mutableStateOf(
                if(postVideoUrl.isNotEmpty()) {
                    postVideoUrl
                } else if(postImageUrl.isNotEmpty()) {
                    postImageUrl
                } else {
                    ""
                }
            )
        }
        // This runs on every composition, so mediaUrlState always refers to the remembered state
        // object. The upload handler in createNewPost therefore writes into the same state that
        // MediaUrlObserver reads.
        mediaUrlState = resuableMediaUrl
        // Each observer is tied to the activity's lifecycle and removed on dispose. Because the
        // effect is keyed on the LiveData object, recompositions do not add duplicate observers.
        DisposableEffect(feedViewModel.errorMessage) {
            val observer = QuestionListObserver(this@NewPostActivity)
            feedViewModel.errorMessage.observe(this@NewPostActivity, observer)
            onDispose {
                feedViewModel.errorMessage.removeObserver(observer)
            }
        }
        DisposableEffect(feedViewModel.posts) {
            val observer = PostListObserver(this@NewPostActivity)
            feedViewModel.posts.observe(this@NewPostActivity, observer)
            onDispose {
                feedViewModel.posts.removeObserver(observer)
            }
        }
        DisposableEffect(baseViewModel.uploadComplete) {
            // shouldRender is captured when the effect first runs; it is not a key, so later
            // changes do not reach this observer.
            val observer = MediaUrlObserver(resuableMediaUrl, contentName, this@NewPostActivity, shouldRender)
            baseViewModel.uploadComplete.observe(this@NewPostActivity, observer)
            onDispose {
                baseViewModel.uploadComplete.removeObserver(observer)
            }
        }
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surface)
                .fillMaxSize(),
        ) {
            // The title and action label switch on editing mode. The back icon finishes the
            // activity without sending anything.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = if (isEditing.value) "Edit post" else "New post",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                },
                modifier = Modifier.topBarStyle(),
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {
                    RoundedTextButton(
                        text = if(isEditing.value) "Edit" else "Post",
                        onClick = {
                            if(isEditing.value) {
                                // The edit path passes the remembered media URL unchanged; only
                                // the caption is taken from the text field.
                                postUpdatedContent(baseViewModel, postIdForEdit, contentName.value, resuableMediaUrl.value)
                            } else {
                                // For a new post, shouldRender picks videoUrl or imageUrl. When no
                                // post URLs were passed in, the media URL is still empty at this
                                // point; the upload path fills the shared state afterwards.
                                createPostModel.content = contentName.value
                                if (shouldRender) {
                                    createPostModel.videoUrl = resuableMediaUrl.value
                                } else {
                                    createPostModel.imageUrl = resuableMediaUrl.value
                                }
                                createNewPost(
                                    mContext = this@NewPostActivity,
                                    feedViewModel = feedViewModel,
                                    createPostModel = createPostModel
                                )
                            }
                        },
                        modifier = Modifier.padding(horizontal = 10.dp),
                        buttonModifier = Modifier
                            .height(32.dp)
                            .padding(end = 10.dp),
                        backgroundColor = ButtonColor,
                        textColor = MaterialTheme.colorScheme.surface,
                        cornerRadius = 12,
                        fontSize = 14,
                        fontWeight = FontWeight.Bold
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )

            Divider(
                modifier = Modifier.height(0.5.dp)
            )

            // The preview area is 360dp tall with 16dp vertical padding, leaving 328dp. With
            // aspectRatio 0.75 on a screen wider than 246dp, the media becomes 246dp wide by 328dp
            // tall.
            Box(
                modifier = Modifier
                    .height(360.dp)
                    .background(color = MaterialTheme.colorScheme.surface)
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A video is shown in an ExoPlayer PlayerView hosted through AndroidView, with
                // zoom resizing so the clipped 3:4 frame is filled.
                if (shouldRender) {
                    Box(
                        modifier = Modifier.aspectRatio(0.75f)
                    ) {
                        AndroidView(
                            factory = { viewContext ->
                                PlayerView(viewContext).apply {
                                    player = exoPlayer
                                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                }
                            },
                            modifier = Modifier
                                .clip(RoundedCornerShape(12))
                                .fillMaxSize()
                        )
                    }
                } else {
                    // When editing, the existing remote image URL is loaded. Otherwise the picked
                    // URI is loaded through Coil's painter and cropped to the same 3:4 frame.
                    if (isEditing.value) AsyncImage(
                        model = postImageUrl,
                        contentDescription = "Selected Image",
                        modifier = Modifier
                            .clip(RoundedCornerShape(12))
                            .aspectRatio(0.75f),
                        contentScale = ContentScale.Crop,
                    ) else Image(
                        painter = rememberAsyncImagePainter(videoUri),
                        contentDescription = "Selected Image",
                        modifier = Modifier
                            .clip(RoundedCornerShape(12))
                            .aspectRatio(0.75f),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            Spacer(modifier = Modifier.size(20.dp))

            // The caption field is multi-line and capped at 150dp of height. Its background and
            // underline are transparent so it blends with the surface. Every edit goes into
            // contentName, which both button paths read.
            TextField(
                value = contentName.value,
                onValueChange = {
                    contentName.value = it
                },
                modifier = Modifier
                    .heightIn(max = 150.dp)
                    .fillMaxWidth(),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                ),
                placeholder = {
                    Text(
                        text = "Your Content Name...",
                        style = TextStyle(
                            fontSize = 18.sp
                        )
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = false,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )
        }
    }

}
