/*
 * Shows a user's health records, displays a tapped record in singleRecordImg and uploads a newly
 * picked image. onCreate requests the records, then wires LiveData observers and button listeners.
 * A record tap stores selectedRecord and loads its fileUrl with Glide. When a picker result
 * returns with a code in pendingRequestCodes, onActivityResult re-encodes the first image as WebP
 * in the app's files directory. It then keeps that file's Uri in imageUri and asks the view model
 * for an upload URL. Status, record and upload updates reach the screen through handler objects
 * wrapped in Observer.
 */
package com.torvavik.screens.medical

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import clicklisteners.AddClickListener
import clicklisteners.DeleteClickListener
import app.jallerio.OnBackClickListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.databinding.ActivityHealthRecordsBinding
import com.torvavik.model.health.HealthRecordModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.medical.ui.MedicalViewModel
import com.uxcam.UXCam
import imageviewer.GifConfig
import imageviewer.GifLoader
import callbacks2.HealthRecordListener
import app.di.BaseBindingActivity
import app.medical.RecordsLoadedHandler
import app.medical.ShowErrorToast
import app.medical.UploadStatusHandler
import com.uxcam.screenshot.model.UXCamBlur as BlurMask
import app.util3.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HealthRecordsActivity() : BaseBindingActivity<ActivityHealthRecordsBinding>() {

    private var mediaPlayer: MediaPlayer? = null
    lateinit var glide: RequestManager
    /**
     * The record last tapped in the list; null until a tap.
     */
    var selectedRecord: HealthRecordModel? = null
    var pendingPath: String? = null
    var imageUri: Uri? = null
    val viewModel by viewModels<MedicalViewModel>()
    var records: List<HealthRecordModel> = emptyList()

    /**
     * Request codes whose results onActivityResult accepts; results with any other code are
     * ignored.
     */
    val pendingRequestCodes = hashSetOf<Int>()
    /**
     * Blur mask handed to UXCam.removeOcclusion once a picked image has been written.
     */
    val occlusionCallback = BlurMask.Builder().build()

    /**
     * Keeps the tapped record and shows its file in singleRecordImg, with image_loader as the
     * placeholder while it loads.
     */
    val recordClickListener = object : HealthRecordListener {
        override fun onHealthRecordSelected(record: HealthRecordModel) {
            selectedRecord = record
            glide.load((record).fileUrl)
                .placeholder(R.drawable.image_loader)
                .into(binding.singleRecordImg)
        }
    }

    /**
     * With no user set, loadRecords is still called, with an empty string as the id.
     */
    fun loadRecords() {
        viewModel.loadRecords(
            user?.id ?: ""
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityHealthRecordsBinding = ActivityHealthRecordsBinding::inflate

    override fun injectActivity() {
        // The injected flag makes injection run once, even if injectActivity is called again.
        if (!injected) {
            injected = true
            (generatedComponent() as app.medical.MedicalInjector).injectHealthRecordsActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records are requested before the observers attach. LiveData still delivers its latest
        // value once observation starts.
        loadRecords()
        viewModel.status.observe(this, Observer(ShowErrorToast(this)))
        viewModel.healthRecords.observe(this, Observer(RecordsLoadedHandler(this)))

        GifConfig().apply {
            autoPlay = true
            loop = true
            GifLoader.config = this
        }
        with(GifLoader.Builder(this)) {
            target(binding.singleRecordImg)
            configure()
            build()
            show()
        }
        binding.uploadRecord.setOnClickListener(AddClickListener(this, 6))

        binding.backIcon.setOnClickListener(OnBackClickListener(this, 5))
        binding.btnDelete.setOnClickListener(DeleteClickListener(this, 7))

    }

    override fun onDestroy() {
        super.onDestroy()
        // With the ?. call this does nothing when no player was created, and nulling it prevents a
        // second release.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with a registered request code are handled. Cancelled results
        // fall through without effect.
        if (resultCode == RESULT_OK && pendingRequestCodes.contains(requestCode)) {
            if (data != null) {
                // Only the first path in image_results is used.
                val imagePath = data.getStringArrayListExtra("image_results")
                    ?.firstOrNull() ?: ""
                val filesDir = File(imagePath)
                // The name is the current local time with a 12-hour clock and milliseconds, plus a
                // .webp suffix, inside the app's private files directory.
                val newFileName =
                    "${getFilesDir()}/${
                        SimpleDateFormat("dd-MM-yyyy hh:mm:ss:SS", Locale.getDefault())
                            .format(Calendar.getInstance().apply {
                                timeInMillis = System.currentTimeMillis()
                            }.time)
                    }.webp"
                val fos = File(newFileName)
                // ImageDecoder exists from API 28. Older releases read the same file Uri through
                // MediaStore getBitmap.
                val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(
                            contentResolver,
                            Uri.fromFile(filesDir)
                        )
                    )
                } else {
                    MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        Uri.fromFile(filesDir)
                    )
                }
                val fileOutputStream = FileOutputStream(fos)
                // Use the compress method on the BitMap object to write image to the OutputStream
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, fileOutputStream)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 80, fileOutputStream)
                }
                fileOutputStream.close()
                UXCam.removeOcclusion(occlusionCallback)
                // imageUri now points at the re-encoded WebP file for the upload that follows.
                imageUri = Uri.fromFile(fos)
                // Each accepted result registers a new observer on the LiveData returned by
                // getUploadUrl, bound to this activity's lifecycle.
                viewModel.getUploadUrl("HEALTH_RECORD")
                    .observe(this, Observer(UploadStatusHandler(this)))

            }
        }
    }


    /** An observer that hands each value to a function (the upload handlers). */
    class FunctionObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = handler(value)
    }
}
