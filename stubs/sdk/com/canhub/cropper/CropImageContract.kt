// Stand-in for the CanHub image cropper (not served): the real contract opens a crop screen where the user drags the
// frame; this one crops at once, without a screen, to the largest centred frame of the fixed aspect ratio (the whole
// image when the ratio is free), and writes the result as a PNG in the cache directory.
package com.canhub.cropper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(Intent.ACTION_EDIT).setData(input.uri)

    override fun getSynchronousResult(context: Context, input: CropImageContractOptions): SynchronousResult<CropImageView.CropResult> =
        SynchronousResult(crop(context, input))

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        CropImageView.CropResult(intent?.data, null)

    private fun crop(context: Context, input: CropImageContractOptions): CropImageView.CropResult = try {
        val source = context.contentResolver.openInputStream(input.uri ?: throw IllegalArgumentException("No image to crop"))
            .use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("Not an image: ${input.uri}")
        val options = input.cropImageOptions
        var width = source.width
        var height = source.height
        if (options.fixAspectRatio && options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            if (width * options.aspectRatioY > height * options.aspectRatioX) {
                width = height * options.aspectRatioX / options.aspectRatioY
            } else {
                height = width * options.aspectRatioY / options.aspectRatioX
            }
        }
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val file = File.createTempFile("cropped", ".png", context.cacheDir)
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        CropImageView.CropResult(Uri.fromFile(file), null)
    } catch (e: Exception) {
        CropImageView.CropResult(null, e)
    }
}
