package scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock

import com.torvavik.screens.home.ui.QrCodeScannerActivity

import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.TimeUnit

import app.codec.ej_2

import mi.bb_2
import mi.cb_2
import mi.e7_2
import mi.j7_2
import mi.k7_2
import mi.l7_2
import mi.q7_2
import mi.r7_2
import mi.ra_2
import mi.xa_2
import mi.ya_2

import r1.z1_2

import surface.tasks.d1_2

/**
 * Turns each camera frame into a scanner input, logs image-construction stats at a limited rate,
 * and starts a scan.
 */
internal class BarcodeAnalyzer(
    private val activity: QrCodeScannerActivity,
    private val barcodeScanner: hn.a_2,
    private val onScanSuccess: (String) -> Unit,
    private val qrCodeDelegate: z1_2<String>
) : z.d0_2.a_2 {

    override fun a(imageProxy: d1_2) {
        // Each frame gets a new handler. Every handler writes into the same shared state.
        val scanResultHandler = ScanResultHandler(qrCodeDelegate, onScanSuccess)
        // Frames that have no underlying image produce no scan.
        imageProxy.image?.let { image ->
            val rotationDegrees = imageProxy.e.c()

            val startMs =  SystemClock.elapsedRealtime()
            mn.a_2.b(rotationDegrees)

            // Any format other than the two named in the message fails here, before planes are
            // read.
            mh.r_2.a(
                "Only JPEG and YUV_420_888 are supported now",
                image.format == ImageFormat.JPEG || image.format == 35
            )
            val planes = image.planes
            val inputImageSize: Int
            val inputImage: mn.a_2
            if (image.format == ImageFormat.JPEG) {
                val byteBuffer = image.planes[0].buffer
                // For JPEG the reported size is the compressed byte count of the first plane.
                inputImageSize = byteBuffer.limit()
                mh.r_2.a(
                    "Only JPEG is supported now",
                    image.format == ImageFormat.JPEG
                )
                val jpegPlanes = image.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }

                val buffer: ByteBuffer = jpegPlanes[0].buffer
                // Rewinds so the whole buffer is copied even if it was read before.
                buffer.rewind()
                val byte = ByteArray(buffer.remaining())
                buffer.get(byte)
                val originalBitmap = BitmapFactory.decodeByteArray(byte, 0, byte.size)
                var width: Int = originalBitmap.getWidth()
                var height: Int = originalBitmap.getHeight()
                // Rotate the Bitmap based on the specified rotation degrees.
                val rotatedBitmap: Bitmap
                // With no rotation, the bitmap is copied unchanged.
                if (rotationDegrees == 0) {
                    rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height)
                } else {
                    val rotationMatrix = Matrix()
                    rotationMatrix.postRotate(rotationDegrees.toFloat())
                    // The filter flag smooths the rotated pixels. At 90 or 270 degrees the result
                    // has width and height swapped.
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

                inputImage = mn.a_2(rotatedBitmap)


            } else {
                // Rewinds every plane so the scanner reads each from its start.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                inputImage = mn.a_2(
                    image,
                    image.width,
                    image.height,
                    rotationDegrees
                )
                // Estimates the size as 1.5 times the first plane, e.g. 307200 bytes gives 460800.
                inputImageSize = image.planes[0].buffer.limit() * 3 / 2
            }
            val imageFormat = image.format

            val height2 = image.height
            val width2 = image.width

            // Shared logger for the vision-common library
            val logger = synchronized(cb_2::class.java) {
                // Both flags are always set, so the value is 3 and nothing is thrown.
                val setFlags = (1 or 2).toByte()
                if (setFlags.toInt() != 3) {
                    val builder = StringBuilder()
                    if ((setFlags.toInt() and 1) == 0) {
                        builder.append(" enableFirelog")
                    }
                    if ((setFlags.toInt() and 2) == 0) {
                        builder.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                val options = ra_2("vision-common", true, 1)
                synchronized(cb_2::class.java) {
                    // Creates the shared instance on first use. The nested lock on the same class
                    // is reentrant.
                    if (cb_2.a == null) {
                        cb_2.a = bb_2()
                    }
                    cb_2.a.b(options) as xa_2
                }
            }
            // Covers only building the input image, not the scan.
            val elapsedMs = SystemClock.elapsedRealtime() - startMs
            val eventName = q7_2.INPUT_IMAGE_CONSTRUCTION
            val now = SystemClock.elapsedRealtime()
            @Suppress("UNCHECKED_CAST")
            val lastLogTimes = logger.i as HashMap<q7_2, Long>
            // Image construction stats are logged at most once every 30 seconds
            if (lastLogTimes[eventName] == null || now - (lastLogTimes[eventName] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                // Records this send time so events for the next 30 seconds are suppressed.
                lastLogTimes[eventName] = now
                val event = buildImageEvent(imageFormat, height2, width2, inputImageSize, rotationDegrees, elapsedMs)
                val versionTask = logger.e
                val version = if (versionTask.q()) versionTask.m() as String else mh.n_2.c.a(logger.g_3)
                fn.p_2.INSTANCE.execute(ej_2(logger, event, eventName, version, 1))
            }

            val task = barcodeScanner.X(inputImage)
            task.g(cj.k_2.a, ot.n0_2(3, ItemNameListener(scanResultHandler)))
            task.e(cj.k_2.a, j2.e_2(5))
            task.b(af.d_2(imageProxy, 1))
        }
    }



    /**
     * Packs frame stats into a logging event. Masking clears the sign bit, so -1 becomes
     * 2147483647 and values are never negative.
     */
    private fun buildImageEvent(
        imageFormat: Int, height: Int, width: Int, size: Int, rotationDegrees: Int, elapsedMs: Long
    ): ya_2 {
        val eventType =
            toMobileSdkEventType(imageFormat)
        val imageInfo = j7_2()
        imageInfo.c = eventType
        imageInfo.b = k7_2.ANDROID_MEDIA_IMAGE
        imageInfo.d = size and 0x7fffffff
        imageInfo.f = height and 0x7fffffff
        imageInfo.e = width and 0x7fffffff
        imageInfo.a = elapsedMs and 0x7fffffffffffffffL
        imageInfo.g = rotationDegrees and 0x7fffffff
        val event = r7_2()
        event.c = l7_2(imageInfo)
        return ya_2(event)
    }


    /**
     * -1 maps to BITMAP; any format not listed, JPEG included, becomes UNKNOWN_FORMAT.
     */
    private fun toMobileSdkEventType(imageFormat: Int): e7_2 {
        return when (imageFormat) {
            -1 -> e7_2.BITMAP
            ImageFormat.YUV_420_888 -> e7_2.YUV_420_888
            ImageFormat.YV12 -> e7_2.YV12
            ImageFormat.NV16 -> e7_2.NV16
            ImageFormat.NV21 -> e7_2.NV21
            else -> e7_2.UNKNOWN_FORMAT
        }
    }
}
