// Stand-in for the CanHub image cropper (not served): the cropper's guideline setting and its result.
package com.canhub.cropper

import android.net.Uri

class CropImageView {
    enum class Guidelines { OFF, ON_TOUCH, ON }

    /** The cropped image, or the error that stopped the crop. */
    open class CropResult(val uriContent: Uri?, val error: Exception?)
}
