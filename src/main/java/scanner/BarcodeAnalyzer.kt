/*
 * Converts each camera frame from CameraX into an ML Kit input image and hands it to the barcode
 * scanner. JPEG frames are decoded to a bitmap and rotated before scanning, while YUV frames go
 * straight to ML Kit along with their rotation. Successful results pass through ItemNameListener
 * into a ScanResultHandler, which writes the Compose state and then calls the success callback.
 * The frame stays open until the scan task completes, or is closed at once when the proxy holds no
 * image.
 */
package scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix

import com.torvavik.screens.home.ui.QrCodeScannerActivity

import java.nio.ByteBuffer
import androidx.compose.runtime.MutableState
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.util3.AppUtils
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Turns each camera frame into a scanner input and starts a scan.
 */
internal class BarcodeAnalyzer(
    private val activity: QrCodeScannerActivity,
    private val barcodeScanner: BarcodeScanner,
    private val onScanSuccess: (String) -> Unit,
    private val qrCodeDelegate: MutableState<String>
) : ImageAnalysis.Analyzer {

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        // A new handler is built for every frame, each wrapping the same state and callback.
        val scanResultHandler = ScanResultHandler(qrCodeDelegate, onScanSuccess)
        imageProxy.image?.let { image ->
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees

            // Format 35 is the one the require message names as YUV_420_888; any other format
            // releases the frame before the check below throws.
            if (image.format != ImageFormat.JPEG && image.format != 35) imageProxy.close()
            require(image.format == ImageFormat.JPEG || image.format == 35) { "Only JPEG and YUV_420_888 are supported now" }
            val planes = image.planes
            val inputImage: InputImage
            if (image.format == ImageFormat.JPEG) {
                require(image.format == ImageFormat.JPEG) { "Only JPEG is supported now" }
                val jpegPlanes = image.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }

                val buffer: ByteBuffer = jpegPlanes[0].buffer
                // Rewinding sets the position to zero so remaining() covers the whole encoded
                // JPEG.
                buffer.rewind()
                val byte = ByteArray(buffer.remaining())
                buffer.get(byte)
                val originalBitmap = BitmapFactory.decodeByteArray(byte, 0, byte.size)
                var width: Int = originalBitmap.getWidth()
                var height: Int = originalBitmap.getHeight()
                // Rotate the Bitmap based on the specified rotation degrees.
                val rotatedBitmap: Bitmap
                if (rotationDegrees == 0) {
                    rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height)
                } else {
                    val rotationMatrix = Matrix()
                    rotationMatrix.postRotate(rotationDegrees.toFloat())
                    // At 90 degrees a 640x480 frame becomes a 480x640 bitmap; the true flag turns
                    // on filtering while the matrix is applied.
                    rotatedBitmap = Bitmap.createBitmap(
                        originalBitmap,
                        0,
                        0,
                        width,
                        height,
                        rotationMatrix,
                        true
                    )
                }

                // Rotation is passed as 0 because the pixels have already been turned.
                inputImage = InputImage.fromBitmap(rotatedBitmap, 0)


            } else {
                for (plane in planes) {
                    if (plane.buffer != null) {
                        // Each buffer is rewound so ML Kit reads every plane from its start.
                        plane.buffer.rewind()
                    }
                }
                inputImage = InputImage.fromMediaImage(image, rotationDegrees)
            }
            val task = barcodeScanner.process(inputImage)
            task.addOnSuccessListener { ItemNameListener(scanResultHandler)(it) }
            task.addOnFailureListener { AppUtils.reportException(it) }
            // Closing on completion covers both success and failure; CameraX delivers no further
            // frames to the analyzer until this one is closed.
            task.addOnCompleteListener { imageProxy.close() }
        } ?: imageProxy.close()
    }
}
