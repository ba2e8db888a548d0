/*
 * Per-frame listener for a pulsing ground overlay. Each animated radius becomes the overlay's
 * width, and its transparency is set to 0.5 × (radius − 100) / 50, so 100 gives 0, 125 gives 0.25
 * and 150 gives 0.5. The mapping assumes a Float animator running from 100 to 150. Map
 * RemoteExceptions are rethrown as unchecked exceptions, and a null overlay skips both updates.
 */
package app.walks

import android.animation.ValueAnimator
import android.os.RemoteException
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.RuntimeRemoteException

class PulseAnimationListener(
    val marker: GroundOverlay?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val dynamicRadius = animation.animatedValue as Float
        if (marker != null) {
            try {
                marker.setDimensions(dynamicRadius)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        val alpha = (dynamicRadius - 100) / 50
        if (marker != null) {
            try {
                marker.transparency = 0.5f * alpha
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}
