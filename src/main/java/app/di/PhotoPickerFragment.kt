/*
 * Lets a screen pick one photo, crop it square and upload it. launchPicker either requests
 * permissions, reopening the picker once they are granted, or starts the Pix picker.
 * onActivityResult then sends the first chosen path to the cropper, whose callback saves a WebP
 * copy as imageFile and reports it through onUriClicked. When the view model's message emits a
 * string, the file is uploaded with it, and uploadComplete then passes that string without its
 * query to onImageUrlReady. UXCam occlusion is applied while picking and removed once the crop is
 * saved.
 */
package app.di

import android.Manifest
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
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import app.util3.AppUtils
import app.util4.showToastDefaultGravity
import com.app.sploot.R
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.options
import com.fxn.pix.Pix
import com.torvavik.base.BaseViewModel
import com.torvavik.base.CoreFragment
import com.uxcam.UXCam
import com.uxcam.screenshot.model.UXCamBlur as BlurMask
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import permissions.PermissionHelper
import com.fxn.pix.Options
import support.callback.AttachmentClickListener
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class PhotoPickerFragment : CoreFragment(),
    AttachmentClickListener {

    /**
     * One instance is shared by applyOcclusion in launchPicker and removeOcclusion in the crop
     * callback.
     */
    private val occlusionConfig: BlurMask = BlurMask(BlurMask.Builder())

    /**
     * Code of the latest launchPicker call, passed to onUriClicked so subclasses can tell which
     * pick produced the image.
     */
    private var requestCode = 0
    private var imageFile: File? = null
    private var currentUrl: String? = null
    /**
     * Every code launchPicker has used; onActivityResult ignores results for any other code.
     * Nothing here removes entries.
     */
    protected val requestCodes: MutableSet<Int> = HashSet()
    /**
     * Reused when a permission grant reopens the picker; 3001 applies only if the grant arrives
     * before any launchPicker call.
     */
    private var pickerRequestCode = 3001
    private val viewModel: BaseViewModel by viewModels()

    /**
     * Registered in onCreate because result launchers must be registered before the fragment is
     * started.
     */
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropImage = registerForActivityResult(CropImageContract()) { result ->
            if (result.error == null) {
                // A null uriContent ends the flow silently with no file saved.
                result.uriContent?.let { uri ->
                    try {
                        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        }
                        val copyFile = File(requireContext().filesDir.toString() + "/" + createTimestamp() + ".webp")
                        val fos = FileOutputStream(copyFile)
                        // API 30 and up need the explicit lossy WebP format; quality 80 is on a 0
                        // to 100 scale.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, fos)
                        } else {
                            @Suppress("DEPRECATION")
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 80, fos)
                        }
                        fos.close()
                        UXCam.removeOcclusion(occlusionConfig)
                        imageFile = copyFile
                        onUriClicked(Uri.fromFile(copyFile), requestCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }
                }
            } else {
                requireContext().showToastDefaultGravity("An error occurred!", gravity = Gravity.BOTTOM)
            }
        }
    }

    private fun createTimestamp(): String {
        // hh is a 12-hour clock without an AM/PM marker, and SS is milliseconds.
        val format = "dd-MM-yyyy hh:mm:ss:SS"
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        return formatter.format(calendar.time)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or whose code launchPicker never used are ignored, as is a
        // null intent.
        if (resultCode == Activity.RESULT_OK && requestCodes.contains(requestCode)) {
            if (data == null) {
                return
            }
            val returnValue = data.getStringArrayListExtra("image_results")
            // Only the first path is used; a missing or empty list gives an empty path that is
            // still sent to the cropper.
            val imagePath = returnValue?.firstOrNull() ?: ""
            val uri = Uri.fromFile(File(imagePath))
            cropImage.launch(options(uri, CropOptionsInitializer))
        }
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked; an empty array counts as denied.
        if (requestCode == 9921) {
            val result = grantResults.getOrNull(0)
            if (result == PackageManager.PERMISSION_GRANTED) {
                launchPicker(pickerRequestCode)
            } else {
                context?.let {
                    it.showToastDefaultGravity(getString(R.string.permission_denied_error), gravity = Gravity.BOTTOM)
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.viewModel.message.observe(viewLifecycleOwner) { url ->
            this.currentUrl = url
            // The string is kept so uploadComplete can report it later; a null emission throws
            // here.
            uploadImage(url!!)
        }
        this.viewModel.uploadComplete.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and nothing happens until message has set currentUrl.
            this.currentUrl?.let { url ->
                // Strip the query part from the uploaded file's URL
                val safeUrl = url.substringBefore('?')
                // For example, a.webp?x=1 becomes a.webp.
                onImageUrlReady(safeUrl)
            }
        }
    }

    private fun uploadImage(json: String) {
        // Does nothing until a cropped image has been saved; the mime type comes from the file's
        // URI.
        imageFile?.let { file ->
            val mimeType = AppUtils.getMimeType(requireContext(), Uri.fromFile(file))
            val fileBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
            viewModel.uploadMedia(mimeType, json, fileBody)
        }
    }

    open fun onImageUrlReady(imageUrl: String) {}

    fun launchPicker(requestCode: Int) {
        // The code is stored three ways: for onUriClicked, for a permission-driven relaunch, and
        // for filtering in onActivityResult.
        this.requestCode = requestCode
        this.pickerRequestCode = requestCode
        this.requestCodes.add(requestCode)
        UXCam.applyOcclusion(occlusionConfig)
        val options = Options().apply {
            this.requestCode = requestCode
            this.count = 1
            this.isFrontfacing = false
            this.mode = Options.Mode.Picture
            this.path = "/Lumora/images"
        }
        val sdkInt = Build.VERSION.SDK_INT
        val failedPermissions = arrayListOf<String>()
        val grantedPermissions = arrayListOf<String>()
        if (!PermissionHelper.checkPermission(grantedPermissions, Manifest.permission.CAMERA, requireActivity())) {
            failedPermissions.add("CAMERA")
        }
        // From API 33, the granular media permissions replace storage access.
        if (sdkInt < 33) {
            if (!PermissionHelper.checkPermission(grantedPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE, requireActivity())) {
                failedPermissions.add("WRITE_EXTERNAL_STORAGE")
            }
        } else {
            if (!PermissionHelper.checkPermission(grantedPermissions, Manifest.permission.READ_MEDIA_IMAGES, requireActivity())) {
                failedPermissions.add("READ_MEDIA_IMAGES")
            }
            if (!PermissionHelper.checkPermission(grantedPermissions, Manifest.permission.READ_MEDIA_VIDEO, requireActivity())) {
                failedPermissions.add("READ_MEDIA_VIDEO")
            }
        }
        // When this list is non-empty, those permissions are requested under 9921 and the picker
        // opens from onRequestPermissionsResult instead.
        if (grantedPermissions.size > 0) {
            requestPermissions(grantedPermissions.toTypedArray(), 9921)
        } else {
            val intent = Intent(activity, Pix::class.java)
            intent.putExtra("options", options)
            // options carries the code just added to requestCodes, so onActivityResult will accept
            // the result.
            startActivityForResult(intent, options.getRequestCode())
        }
    }
}
