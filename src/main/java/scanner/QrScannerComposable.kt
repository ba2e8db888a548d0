/*
 * Compose content lambda that renders the activity's ScannerView with the stored modifier, result
 * callback and flags.
 */
package scanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torvavik.screens.home.ui.QrCodeScannerActivity

internal class QrScannerComposable(private val activity: QrCodeScannerActivity, private val modifier: Modifier, private val onResult: (String) -> Unit, private val changedFlags: Int, private val launchFlags: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low bit of changedFlags is forced on; launchFlags passes through unchanged.
        activity.ScannerView(changedFlags or 0x1, launchFlags, composer, modifier, onResult)
    }
}
