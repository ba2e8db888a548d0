/*
 * Shows the details of one walk, taken from the launching intent, as two alternative share cards:
 * a map card and a pet-photo card. The user can switch between the cards and swap the pet photo.
 * On share, a destination URL is fetched first. The visible card is then rendered into a
 * screen-sized JPEG and uploaded to that URL. When baseViewModel reports the upload complete, the
 * URL without its query string becomes the image of postModel, which is posted through
 * feedViewModel; the activity then finishes with RESULT_OK.
 */
package com.torvavik.screens.dogWalking

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.base.BaseViewModel
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityShareSelfWalkBinding
import timber.log.Timber as Logger
import networking.NetworkResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.util4.showSnackbar
import app.util3.AppUtils
import app.util3.TimeFormatter
import androidx.viewbinding.ViewBindings
import app.walks.ShareSelfWalkHiltBase
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

@AndroidEntryPoint
class ShareSelfWalkActivity : ShareSelfWalkHiltBase() {

    lateinit var binding: ActivityShareSelfWalkBinding
    /**
     * Names of these pets build the card title, and the first pet's profile picture fills the
     * photo card.
     */
    var pets: List<NewPetModel> = emptyList()
    val baseViewModel: BaseViewModel by viewModels()
    /**
     * Filled in two places: content and tags in onSharePressed, imageUrl and postType in the
     * upload-complete observer just before createPost.
     */
    val postModel = CreatePostModel()
    val feedViewModel: FeedViewModel by viewModels()

    var journeyData: JourneyData? = null
    /**
     * Set from the fetchResults response. captureAndUpload requires it to be non-null, and the
     * upload-complete observer strips its query string to get the post image.
     */
    var uploadedUrl: String? = null
    var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var glide: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so that setContentView can attach it; the binding below casts
        // this root to ScrollView.
        val rootView = layoutInflater.inflate(R.layout.activity_share_self_walk, null, false)

        // bind every view of the layout, remembering which one is looked up in case it is missing
        var missingId = R.id.btn_change_image
        // missingId is advanced before each lookup, so when a lookup returns null and run yields
        // null, the thrown exception names exactly the view that was not found.
        binding = run {
            val btnChangeImage =
                ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.btn_change_image)
                    ?: return@run null
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelBtn)
                ?: return@run null
            missingId = R.id.dateOfWalkMap
            val dateOfWalkMap = ViewBindings.findChildViewById<TextView>(rootView, R.id.dateOfWalkMap)
                ?: return@run null
            missingId = R.id.dateOfWalkPetView
            val dateOfWalkPetView =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.dateOfWalkPetView)
                    ?: return@run null
            missingId = R.id.distanceHead
            // Some lookups discard their result; they only check that the view exists, since the
            // binding constructor takes fewer views than are checked.
            ViewBindings.findChildViewById<TextView>(rootView, R.id.distanceHead) ?: return@run null
            missingId = R.id.distanceHeadPetView
            ViewBindings.findChildViewById<TextView>(rootView, R.id.distanceHeadPetView)
                ?: return@run null
            missingId = R.id.mapImgMap
            val mapImgMap = ViewBindings.findChildViewById<ImageView>(rootView, R.id.mapImgMap)
                ?: return@run null
            missingId = R.id.mapImgPetView
            val mapImgPetView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.mapImgPetView)
                ?: return@run null
            missingId = R.id.mapViewBtn
            val mapViewBtn = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.mapViewBtn)
                ?: return@run null
            missingId = R.id.mapViewCl
            val mapViewCl = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.mapViewCl)
                ?: return@run null
            missingId = R.id.petImgPetView
            val petImgPetView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.petImgPetView)
                ?: return@run null
            missingId = R.id.petNameMap
            val petNameMap = ViewBindings.findChildViewById<TextView>(rootView, R.id.petNameMap)
                ?: return@run null
            missingId = R.id.petNamePetView
            val petNamePetView = ViewBindings.findChildViewById<TextView>(rootView, R.id.petNamePetView)
                ?: return@run null
            missingId = R.id.petViewBtn
            val petViewBtn = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.petViewBtn)
                ?: return@run null
            missingId = R.id.petViewCl
            val petViewCl = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.petViewCl)
                ?: return@run null
            missingId = R.id.selectViewTypeLl
            ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.selectViewTypeLl)
                ?: return@run null
            missingId = R.id.shareBtn
            val shareBtn = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.shareBtn)
                ?: return@run null
            missingId = R.id.torvavikTagMap
            ViewBindings.findChildViewById<TextView>(rootView, R.id.torvavikTagMap) ?: return@run null
            missingId = R.id.torvavikTagPetView
            ViewBindings.findChildViewById<TextView>(rootView, R.id.torvavikTagPetView) ?: return@run null
            missingId = R.id.timeHeadMap
            ViewBindings.findChildViewById<TextView>(rootView, R.id.timeHeadMap) ?: return@run null
            missingId = R.id.timeHeadPetView
            ViewBindings.findChildViewById<TextView>(rootView, R.id.timeHeadPetView) ?: return@run null
            missingId = R.id.timeNDistanceLlMap
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.timeNDistanceLlMap)
                ?: return@run null
            missingId = R.id.timeNDistanceLlPetView
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.timeNDistanceLlPetView)
                ?: return@run null
            missingId = R.id.visibilityBarrier
            ViewBindings.findChildViewById<Barrier>(rootView, R.id.visibilityBarrier) ?: return@run null
            missingId = R.id.walkDistanceMap
            val walkDistanceMap = ViewBindings.findChildViewById<TextView>(rootView, R.id.walkDistanceMap)
                ?: return@run null
            missingId = R.id.walkDistancePetView
            val walkDistancePetView =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.walkDistancePetView)
                    ?: return@run null
            missingId = R.id.walkDurationMap
            val walkDurationMap = ViewBindings.findChildViewById<TextView>(rootView, R.id.walkDurationMap)
                ?: return@run null
            missingId = R.id.walkDurationPetView
            val walkDurationPetView =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.walkDurationPetView)
                    ?: return@run null
            ActivityShareSelfWalkBinding(
                rootView as ScrollView, btnChangeImage, cancelBtn, dateOfWalkMap,
                dateOfWalkPetView, mapImgMap, mapImgPetView, mapViewBtn, mapViewCl,
                petImgPetView, petNameMap, petNamePetView, petViewBtn, petViewCl, shareBtn,
                walkDistanceMap, walkDistancePetView, walkDurationMap, walkDurationPetView
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        setContentView(binding.root)

        // initial view type
        binding.mapViewBtn.isSelected = true
        // Starts on the map card, matching onViewTypeSelected(0) except that petViewCl keeps the
        // visibility set by the layout.
        binding.mapViewCl.visibility = View.VISIBLE

        // The intent must carry the walk under "journeyDetails"; the dereferences below assume it
        // is present.
        journeyData = intent.getParcelableExtra("journeyDetails")
        pets = intent.getParcelableArrayListExtra<NewPetModel>("journeyPets") ?: ArrayList()

        if (pets.isNotEmpty()) {
            if (pets.size == 1) {
                binding.petNamePetView.text = "${pets[0].name}'s walk"
                binding.petNameMap.text = "${pets[0].name}'s walk"
            } else {
                var sentence = ""
                // For Rex, Bo, Max the loop yields "Rex, Bo, ", dropLast(2) gives "Rex, Bo", and
                // the result is "Rex, Bo and Max's walk"; with two pets the loop runs once, giving
                // "Rex and Bo's walk".
                for (i in 0..pets.size - 2) {
                    sentence += pets[i].name + ", "
                }
                sentence = sentence.dropLast(2) + " and "
                sentence += pets.last().name
                sentence += "'s walk"
                binding.petNameMap.text = sentence
                binding.petNamePetView.text = sentence
            }
        }
        binding.dateOfWalkMap.text = AppUtils.formatDateAndTime(journeyData!!.dateCreated)
        binding.dateOfWalkPetView.text = AppUtils.formatDateAndTime(journeyData!!.dateCreated)

        binding.walkDurationMap.text = TimeFormatter.formatDuration(journeyData!!.duration)
        binding.walkDurationPetView.text = TimeFormatter.formatDuration(journeyData!!.duration)

        // Distance is shown raw with a metre suffix, e.g. 1200 becomes "1200 m".
        binding.walkDistanceMap.text = "${journeyData!!.distance} m"
        binding.walkDistancePetView.text = "${journeyData!!.distance} m"

        // If the picture fails to load, the placeholder drawable is shown instead.
        glide.load(pets[0].profilePicUrl).error(R.drawable.ic_dog_placeholder)
            .into(binding.petImgPetView)

        // The walk carries its map snapshot as encoded image bytes; one decoded bitmap is shared
        // by both cards.
        val bitmap = BitmapFactory.decodeByteArray(
            journeyData!!.img, 0, journeyData!!.img.size
        )

        binding.mapImgMap.setImageBitmap(bitmap)
        binding.mapImgPetView.setImageBitmap(bitmap)

        // The picked image comes back through onUriClicked.
        binding.btnChangeImage.setOnClickListener { launchImagePicker(defaultCode) }

        binding.petViewBtn.setOnClickListener { onViewTypeSelected(1) }

        binding.mapViewBtn.setOnClickListener { onViewTypeSelected(0) }

        binding.cancelBtn.setOnClickListener { finish() }

        binding.shareBtn.setOnClickListener { onSharePressed() }

        // Fires after uploadMedia finishes. Stripping at '?' turns "a.jpg?token=1" into "a.jpg",
        // and a URL without '?' is kept whole. Nothing is posted while uploadedUrl is null.
        baseViewModel.uploadComplete.observe(this) {
            val jpgImgUrl = uploadedUrl
            val imageUrl = jpgImgUrl?.substringBefore('?')
            Logger.tag("Create post")

            if (imageUrl != null) {
                // Create post
                postModel.imageUrl = imageUrl
                postModel.postType = "SELFWALK"
                // Any emission from createPost, whatever its content, ends the activity with
                // RESULT_OK.
                feedViewModel.createPost(postModel).observe(this) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * The request code is ignored; every picked image replaces the photo on the pet card only.
     */
    override fun onUriClicked(uri: Uri, code: Int) {
        binding.petImgPetView.setImageURI(uri)
    }

    /**
     * Code 0 shows the map card and code 1 the pet card; any other code changes only the media
     * player. The selected state of mapViewBtn is what later decides which card is captured.
     */
    private fun onViewTypeSelected(code: Int) {
        mediaPlayer?.pause()

        if (code == 0) {
            binding.mapViewBtn.isSelected = true
            binding.petViewBtn.isSelected = false
            binding.mapViewCl.visibility = View.VISIBLE
            binding.petViewCl.visibility = View.GONE
        } else if (code == 1) {
            binding.mapViewBtn.isSelected = false
            binding.petViewBtn.isSelected = true
            binding.mapViewCl.visibility = View.GONE
            binding.petViewCl.visibility = View.VISIBLE
        }
    }

    private fun onSharePressed() {
        // The view type reported here comes from the same selection flag used to pick the card to
        // capture.
        analytics.trackEvent(
            "ShareSelfWalkToPost_Clicked",
            viewType = if (binding.mapViewBtn.isSelected) "map" else "photo"
        )

        // INVISIBLE hides the button while keeping its space in the layout, and it stays hidden
        // after sharing.
        binding.btnChangeImage.visibility = View.INVISIBLE

        // upload the image
        baseViewModel.fetchResults().observe(this) { networkResponse ->
            when (networkResponse.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    // A null response or inner data leaves uploadedUrl null. A non-String inner
                    // value makes the cast throw ClassCastException.
                    val results: ResultsResponse<*>? = networkResponse.data as ResultsResponse<*>?
                    uploadedUrl = results?.data?.data as String?
                    if (binding.mapViewBtn.isSelected) {
                        // The companion function has no instance, so the activity is passed in to
                        // reach the window, cache directory, URL and view model.
                        captureAndUpload(binding.mapViewCl, this)
                    } else {
                        captureAndUpload(binding.petViewCl, this)
                    }
                }

                // On error the button hidden above stays hidden, and nothing is captured or
                // uploaded.
                NetworkResponse.ResponseType.ERROR -> {
                    binding.root.showSnackbar("An error occurred!")
                }

                else -> {}
            }
        }

        // create the post
        postModel.content =
            "Here’s an update from my dog’s sniffari, what exploring did your dog do today?"
        // Only content and tags are set here; the rest of postModel is set when the upload
        // completes.
        postModel.tags = arrayListOf("Zoomies")
    }

    /**
     * Releasing and clearing the player means a later pause call in onViewTypeSelected is skipped
     * by the safe call.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        /**
         * Passed to launchImagePicker as the request code; onUriClicked does not read it.
         */
        const val defaultCode = 0

        /**
         * Renders the given card off the normal layout pass into a JPEG, writes it to the cache
         * directory, and hands it to uploadMedia.
         */
        private fun captureAndUpload(view: ConstraintLayout, activity: ShareSelfWalkActivity) {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            // The old layout params are replaced before measuring, so the constraints from the
            // parent layout no longer apply to this view.
            view.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Both specs are EXACTLY the screen size, so on a 1080x2340 display the card measures
            // and lays out as 1080x2340, whatever its content size.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)

            view.buildDrawingCache()
            // The bitmap takes the measured size, so it always covers the full screen area at 4
            // bytes per pixel.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight, Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            view.draw(canvas)

            val outputStream = ByteArrayOutputStream()
            // Quality 100 keeps the JPEG as close to the rendered pixels as the format allows, at
            // the cost of a larger file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val imgBytes = outputStream.toByteArray()

            // A fixed name in the cache directory, so each share overwrites the previous capture.
            val file = File(activity.cacheDir, "asid")
            val fos = FileOutputStream(file)
            fos.write(imgBytes)
            fos.close()

            // upload the image first
            Logger.tag("upload")
            // The URL from fetchResults goes to uploadMedia as its second argument; this throws if
            // the fetch returned no URL.
            val mediaType = activity.uploadedUrl!!
            val imgUri = Uri.fromFile(file)

            val mimeType = AppUtils.getMimeType(activity, imgUri)
            val mediaBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
            // Completion of this upload is what triggers the uploadComplete observer registered in
            // onCreate.
            activity.baseViewModel.uploadMedia(mimeType, mediaType, mediaBody)
        }
    }
}
