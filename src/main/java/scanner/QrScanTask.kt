/*
 * Runs once the camera provider is ready and connects the back camera to both the on-screen
 * preview and barcode analysis. Frames from the analysis use case go to a BarcodeAnalyzer on a
 * background executor, and both use cases are bound together to the given lifecycle owner. The
 * state and callback received here are passed on unchanged to that analyzer.
 */
package scanner

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.torvavik.screens.home.ui.QrCodeScannerActivity
import java.util.concurrent.Executor
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

internal class QrScanTask(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val activity: QrCodeScannerActivity,
    private val onScanSuccess: (String) -> Unit,
    private val qrCodeDelegate: MutableState<String>,

) : Runnable {
    override fun run() {
        // get() does not wait here because this runs as the future's completion listener.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(previewView.surfaceProvider)
        }

        val barcodeScanner = BarcodeScanning.getClient()
        val analysisUseCase = ImageAnalysis.Builder().build()

        // Frames are analyzed on the coroutine dispatcher's executor
        val analyzerExecutor: Executor = Dispatchers.Default.asExecutor()
        val analyzer = BarcodeAnalyzer(activity, barcodeScanner, onScanSuccess, qrCodeDelegate)
        analysisUseCase.setAnalyzer(analyzerExecutor, analyzer)

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Clearing earlier bindings first means a repeated run starts with no use cases bound.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysisUseCase)



        } catch (e: Exception) {
            // Binding errors are logged and not rethrown, so the caller is never told.
            Log.e("QRScanner", "Error binding camera", e)
        }
    }
}
