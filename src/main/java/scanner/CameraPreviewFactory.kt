/*
 * Builds the camera preview view for a host that takes a Context-to-view function, and schedules
 * camera setup for it. The view is returned at once, and QrScanTask runs on the main thread only
 * after the camera provider future finishes, binding preview and analysis to the owner's
 * lifecycle.
 */
package scanner

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.torvavik.screens.home.ui.QrCodeScannerActivity
import androidx.compose.runtime.MutableState

internal class CameraPreviewFactory(
    private val owner: LifecycleOwner,
    private val activity: QrCodeScannerActivity,
    private val onResult: (String) -> Unit,
    private val resultState: MutableState<String>,
)  : (Context) -> PreviewView {
    override fun invoke(ctx: Context): PreviewView {
        val previewView = PreviewView(ctx)
        // CameraX initialization is started only once and then reused
        val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
        cameraProviderFuture.addListener(QrScanTask(cameraProviderFuture, owner, previewView, activity, onResult, resultState), ContextCompat.getMainExecutor(ctx))
        return previewView
    }
}
