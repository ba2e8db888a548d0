// Stand-in for the CanHub image cropper (not served): how an image is to be cropped.
package com.canhub.cropper

import android.net.Uri

class CropImageOptions {
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1
    var fixAspectRatio: Boolean = false
    var guidelines: CropImageView.Guidelines = CropImageView.Guidelines.ON_TOUCH
}

/** The image to crop and how. */
class CropImageContractOptions(val uri: Uri?, val cropImageOptions: CropImageOptions) {
    fun setGuidelines(guidelines: CropImageView.Guidelines): CropImageContractOptions {
        cropImageOptions.guidelines = guidelines
        return this
    }
}

/** Builds the options for [uri], then lets [builder] adjust them. */
fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropImageOptions()).apply(builder)
