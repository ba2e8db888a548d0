package scanner

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import callbacks.e1_2
import callbacks.g1_2

import com.google.mlkit.vision.barcode.internal.zzh
import com.torvavik.screens.home.ui.QrCodeScannerActivity

import java.util.concurrent.Executor

import app.codec.tj_2

import r1.z1_2

import x10.j1_2
import x10.x0_2
import x10.y0_2

import surface.tasks.z0_2

/**
 * Builds the preview and barcode-analysis use cases, then binds both to the lifecycle owner with
 * one camera selector.
 */
internal class QrScanTask(
    private val cameraProviderFuture: f0.b_2,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: n0.l_2,
    private val activity: QrCodeScannerActivity,
    private val onScanSuccess: (String) -> Unit,
    private val qrCodeDelegate: z1_2<String>,

) : Runnable {
    override fun run() {
        val cameraProvider = cameraProviderFuture.get() as androidx.camera.lifecycle.d_2
        val previewConfig = g1_2(e1_2.N(z0_2.a_2().a))
        c0.s0_2.z(previewConfig)
        val preview = z0_2(previewConfig).apply {
            F(previewView.surfaceProvider)
        }

        val scannerFactory = fn.h_2.c().a(ln.c_2::class.java)
        // The scanner's library tag is "barcode-scanning" or
        // "play-services-mlkit-barcode-scanning", depending on a check.
        val barcodeScanner = zzh(
            scannerFactory.a.b(zzh.g) as ln.f_2,
            scannerFactory.b.a.get() as Executor,
            tj_2.i(if (ln.a_2.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")
        )
        val analysisConfig = c0.p0_2(e1_2.N(z.d0_2.c_2().a))
        c0.s0_2.z(analysisConfig)
        val analysisUseCase = z.d0_2(analysisConfig)

        // Frames are analyzed on the coroutine dispatcher's executor
        val dispatcher = y0_2.a
        // Uses the dispatcher's own executor when it exposes one; otherwise the dispatcher is
        // wrapped.
        val analyzerExecutor: Executor = (dispatcher as? j1_2)?.N0() ?: x0_2(dispatcher)
        val analyzer = BarcodeAnalyzer(activity, barcodeScanner, onScanSuccess, qrCodeDelegate)
        // The analyzer and its executor are set together under the inner lock, so neither is seen
        // without the other.
        synchronized(analysisUseCase.o) {
            val analysisPipeline = analysisUseCase.n
            val analyzerWrapper = s.p0_2(analyzer)
            synchronized(analysisPipeline.r) {
                analysisPipeline.a = analyzerWrapper
                analysisPipeline.g = analyzerExecutor
            }
            if (analysisUseCase.p == null) {
                analysisUseCase.o()
            }
            analysisUseCase.p = analyzer
        }

        val cameraSelector = z.q_2.c

        // A failure while binding is logged and swallowed, and run still returns normally.
        try {
            cameraProvider.c()

            cameraProvider.a(lifecycleOwner, cameraSelector, preview, analysisUseCase)



        } catch (e: Exception) {
            Log.e("QRScanner", "Error binding camera", e)
        }
    }
}
