/*
 * Configures the cropper's launch options for a fixed 1:1 square crop with guidelines shown, and
 * is passed as the options block when cropping is launched.
 */
package app.di

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

object CropOptionsInitializer : Function1<CropImageContractOptions, Unit> {
    override fun invoke(options: CropImageContractOptions) {
        options.cropImageOptions.aspectRatioX = 1
        options.cropImageOptions.aspectRatioY = 1
        options.cropImageOptions.fixAspectRatio = true
        options.cropImageOptions.guidelines = CropImageView.Guidelines.ON
    }
}
