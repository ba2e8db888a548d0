/*
 * Lets a subclass screen pick a photo or video, optionally crop a photo, shrink it to a WebP file
 * and upload it. launchImagePicker opens the Pix picker. onActivityResult then sends a video
 * straight to onUriClicked, and sends a photo either through the cropper and compressImageToWebp
 * or through compressImageToWebp alone, which stores the result in outputFile. requestUpload
 * starts the URL request; the URL arrives through its fetchResults observer or through
 * viewModel.message, and both paths call uploadFileToServer, whose completion reaches
 * onUploadSuccess via the observers set up in onCreate. outputFile, imageUrl, requestCode and
 * cropEnabled are shared across these calls, so the latest pick wins.
 */
package app.di

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import androidx.activity.viewModels
import app.util4.showToastDefaultGravity
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.torvavik.base.BaseViewModel
import com.torvavik.networking.api.ResultsResponse
import com.uxcam.UXCam
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.uxcam.screenshot.model.UXCamBlur as BlurMask
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import support.callback.AttachmentClickListener

abstract class MediaPickerActivity : InjectedActivity(),
    AttachmentClickListener {
    /**
     * The file to upload, set to the picked video or to the compressed WebP; it stays null until a
     * pick succeeds, and uploadFileToServer does nothing while it is null.
     */
    private var outputFile: File? = null
    /**
     * The URL last received from the view model, kept so the uploadComplete observer can report it
     * once the upload finishes.
     */
    private var imageUrl: String? = null
    private val viewModel: BaseViewModel by viewModels()
    /**
     * Set by each launchImagePicker call and read when the picker result arrives, so only the
     * latest launch decides whether photos are cropped.
     */
    private var cropEnabled = true
    /**
     * Request code of the latest launch; compressImageToWebp passes this one on, not the code the
     * result came back with.
     */
    private var requestCode = 0
    /**
     * Holds every request code ever passed to launchImagePicker; onActivityResult ignores results
     * whose code is not in this set, and the set is never cleared.
     */
    private val requestCodes = hashSetOf<Int>()
    /**
     * The code reused when a permission grant relaunches the picker; it starts at 3001 and is
     * replaced by each launch.
     */
    private var pendingRequestCode = 3001


    // Using ActivityResultLauncher to handle the crop result
    private val cropLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.error == null) {
            // Cropping was successful
            val uri = result.uriContent
            if (uri != null) {
                uri?.let { compressImageToWebp(it) }
            }
        } else {
            // Handle error in cropping
            showToastDefaultGravity("An error occurred!", gravity = Gravity.BOTTOM)
        }
    }

    open fun onUploadSuccess(url: String) {
        // Override this function to handle successful upload
    }

    open fun onUploadFailed(reason: String) {
        // Override this function to handle a failed upload
    }

    fun launchImagePicker(requestCode: Int, enableCrop: Boolean = true) {
        this.cropEnabled = enableCrop
        this.requestCode = requestCode

        pendingRequestCode = requestCode

        requestCodes.add(requestCode)

        // Occlusion is applied before the picker opens and removed in compressImageToWebp once the
        // WebP file is written.
        UXCam.applyOcclusion(occlusionConfig)

        // Code 902 limits the picker to photos, 905 to videos of at most 30 seconds, and any other
        // code allows both; each picks a single item with the rear camera.
        val options = when (requestCode) {
            902 -> Options.init().apply {
                setRequestCode(requestCode)
                setCount(1)
                setFrontfacing(false)
                setMode(Options.Mode.Picture)
                setPath("/Torvavik/images")
            }

            905 -> Options.init().apply {
                setRequestCode(requestCode)
                setCount(1)
                setFrontfacing(false)
                setMode(Options.Mode.Video)
                setVideoDurationLimitinSeconds(30)
                setPath("/Torvavik/images")
            }

            else -> Options.init().apply {
                setRequestCode(requestCode)
                setCount(1)
                setFrontfacing(false)
                setMode(Options.Mode.All)
                setVideoDurationLimitinSeconds(30)

                setPath("/Torvavik/images")
            }
        }

        Pix.start(this, options)
    }

    /**
     * Handle the result from image picking
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only when they succeed, carry data and use a code registered by
        // launchImagePicker.
        if (resultCode == Activity.RESULT_OK && requestCodes.contains(requestCode) && data != null) {
            val paths = data.getStringArrayListExtra("image_results")
            // Only the first returned path is used; with no paths it falls back to an empty
            // string.
            val filePath = paths?.firstOrNull() ?: ""
            val file = File(filePath)
            // The MIME type is guessed from the file name alone, so a name ending in .mp4 gives
            // video/mp4 and takes the video branch, while a name with no known extension gives
            // null and falls through to the photo branches.
            val mimeType = URLConnection.guessContentTypeFromName(file.toURI().toString())

            when {
                mimeType?.startsWith("video") == true -> {
                    // Videos skip cropping and compression, so the picked file itself becomes the
                    // upload file.
                    this.outputFile = file
                    val uri = Uri.fromFile(file)

                    onUriClicked(uri, requestCode)
                }

                cropEnabled -> {
                    val uri = Uri.fromFile(file)
                    // Code 956 opens a free-form cropper; every other code fixes the crop to a 1:1
                    // square.
                    if (requestCode == 956) {
                        launchCropper(false, uri)
                    } else {
                        launchCropper(true, uri)
                    }
                }

                else -> {
                    val uri = Uri.fromFile(file)
                    // With cropping off, the picked photo goes straight to compression.
                    compressImageToWebp(uri)
                }
            }
        }
    }

    /**
     * Compress an image URI into a WebP file and pass the new file's URI on.
     */
    private fun compressImageToWebp(uri: Uri) {
        try {
            // From API 28 ImageDecoder is used; older devices fall back to the MediaStore call.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }

            // The file goes in app-private storage and is named from the current time down to
            // milliseconds, so each compression writes a new file instead of replacing the last
            // one.
            val filePath = this.filesDir.toString() + "/" + formatCurrentTimestamp() + ".webp"
            val file = File(filePath)

            // Both branches use quality 80; the lossy constant needs API 30, and older devices use
            // the older WEBP constant.
            FileOutputStream(file).run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, this)
                } else {
                    @Suppress("DEPRECATION")
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 80, this)
                }
                close()
            }

            UXCam.removeOcclusion(occlusionConfig)

            // outputFile is replaced only after the write succeeds; any exception in decoding or
            // writing is reported, and onUriClicked is not called.
            outputFile = file
            val outUri = Uri.fromFile(file)

            onUriClicked(outUri, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any URL the view model posts as a message is remembered and immediately used as the
        // upload target for outputFile.
        viewModel.message.observe(this) { msg ->
            imageUrl = msg
            uploadFileToServer(msg)
        }

        viewModel.uploadComplete.observe(this) {
            // The query string is cut off before reporting, so "a.webp?sig=1" becomes "a.webp".
            imageUrl?.let { onUploadSuccess(it.substringBefore('?')) }
        }
    }

    // Relaunches the picker once the requested permission is granted
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 9921 is handled, and just the first grant result is checked, so an empty
        // result array counts as denied. The relaunch uses pendingRequestCode with cropping on by
        // default.
        if (requestCode == 9921) {
            val permissionsGranted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            if (permissionsGranted) {
                launchImagePicker(pendingRequestCode)
            } else {
                showToastDefaultGravity(getString(R.string.permission_denied_error), gravity = Gravity.BOTTOM)
            }
        }
    }

    /**
     * The same blur settings object is both applied and removed, so each removal matches the
     * earlier apply.
     */
    private val occlusionConfig: BlurMask = BlurMask(BlurMask.Builder())

    // Utility function to format the current timestamp into a string
    private fun formatCurrentTimestamp(): String {
        val currentTimeMillis = System.currentTimeMillis()
        // The pattern is day-month-year with a 12-hour clock and milliseconds, in the device
        // locale.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss:SS", Locale.getDefault())
        val calendar = Calendar.getInstance().apply { timeInMillis = currentTimeMillis }
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * circle set to true fixes the crop frame to a 1:1 aspect ratio, and false leaves it free;
     * guidelines are shown either way.
     */
    private fun launchCropper(circle: Boolean, uri: Uri) {
        if (circle) {
            cropLauncher.launch(
                options(uri) {
                    cropImageOptions.aspectRatioX = 1
                    cropImageOptions.aspectRatioY = 1
                    cropImageOptions.fixAspectRatio = true
                    setGuidelines(CropImageView.Guidelines.ON)
                }
            )
        } else {
            cropLauncher.launch(
                options(uri) {
                    setGuidelines(CropImageView.Guidelines.ON)
                }
            )
        }
    }

    /**
     * With a fileType, DpPreSignedUrlFetch is launched through viewModelLaunchOnIo with the type
     * and the extension, or an empty string when there is none. Without a fileType, fetchResults
     * is observed here. Call this after a pick has set outputFile, or nothing is uploaded.
     */
    fun requestUpload(
        fileType: String? = null,
        fileExtension: String? = null
    ) {
        if (fileType != null) {
            viewModel.viewModelLaunchOnIo {
                DpPreSignedUrlFetch(viewModel, fileType, fileExtension ?: "")
            }
        } else {
            val results = viewModel.fetchResults()
            results.observe(this) {
                // Status ordinal: 0 success, 1 error, 2 loading
                when (it.type.ordinal) {
                    0 -> {
                        // On success the URL is read from the nested data field; a missing URL
                        // reports failure instead of uploading.
                        val response = it.data as ResultsResponse<*>?

                        imageUrl = response?.data?.data as String?

                        imageUrl?.let { url ->
                            uploadFileToServer(url)
                        } ?: kotlin.run {
                            requestCodes.firstOrNull()
                            onUploadFailed(reason = "An error occurred!")
                        }
                    }

                    1 -> {
                        // On error the loader is hidden before failure is reported, with an empty
                        // reason when the message is null.
                        dismissLoadingDialog()

                        requestCodes.firstOrNull()
                        onUploadFailed(reason = it.message ?: "")
                    }

                    2 -> {
                        showLoader(message = "Uploading media...")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing when no file has been picked. The content type comes from AppUtils.getMimeType;
     * if OkHttp cannot parse it, the body is sent with no media type.
     */
    private fun uploadFileToServer(url: String) {
        outputFile?.let { file ->
            val mimeType = AppUtils.getMimeType(this, Uri.fromFile(file))
            val fileBody = file.asRequestBody(mimeType.toMediaTypeOrNull())

            viewModel.uploadMedia(mimeType, url, fileBody)
        }
    }
}
