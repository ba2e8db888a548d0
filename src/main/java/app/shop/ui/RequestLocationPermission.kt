/*
 * Launches the fine location permission request; the granted or denied Boolean arrives in the
 * launcher's own callback.
 */
package app.shop.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

class RequestLocationPermission(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) :  () -> Unit {
    override fun invoke() = permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
}
