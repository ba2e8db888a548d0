package scanner

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.torvavik.screens.home.ui.QrCodeScannerActivity

import r1.z1_2

import app.dispatch.w1_2

/**
 * Creates the preview view and hands camera setup to QrScanTask with the main-thread executor.
 */
internal class CameraPreviewFactory(
    private val owner: LifecycleOwner,
    private val activity: QrCodeScannerActivity,
    private val onResult: (String) -> Unit,
    private val resultState: z1_2<String>,
)  : (Context) -> n0.l_2 {
    override fun invoke(ctx: Context): n0.l_2 {
        val previewView = n0.l_2(ctx)
        val cameraProvider = androidx.camera.lifecycle.d_2.f
        // CameraX initialization is started only once and then reused
        val initializeFuture = synchronized(cameraProvider.a) {
            var future = cameraProvider.b
            // Only the first caller creates the initialization future. Later calls reuse it under
            // the same lock.
            if (future == null) {
                val cameraX = z.w_2(ctx)
                future = w3.b_2.a(z.t_2(cameraProvider, cameraX))
                cameraProvider.b = future
            }
            future
        }
        val cameraProviderFuture = f0.f_2.f(initializeFuture, w1_2(ctx), e0.a_2.a())
        cameraProviderFuture.h(QrScanTask(cameraProviderFuture, owner, previewView, activity, onResult, resultState), ContextCompat.getMainExecutor(ctx))
        // The view is returned right away, and QrScanTask binds the camera to it.
        return previewView
    }
}
