/*
 * Handles a network response for the maps screen: one outcome stores the returned text and
 * requests a map snapshot, another shows an error snackbar.
 */
package app.walks

import networking.NetworkResponse
import app.dispatch.CallbackDispatcher2
import app.util4.showSnackbar
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.MapsActivity

class MapsStateHandler internal constructor(private val activity: MapsActivity) :
    (NetworkResponse<*>) -> Unit {
      override fun invoke(response: NetworkResponse<*>) {
        // Branches on the enum ordinal, and any other ordinal does nothing.
        when (response.type.ordinal) {
          0 -> {
            // A null at any step leaves mapsResult null, and the snapshot is skipped when
            // googleMap is null.
            this.activity.mapsResult = (response.data as ResultsResponse<*>?)?.data?.data as String?
            this.activity.googleMap?.snapshot(CallbackDispatcher2(this.activity, 4))
          }
          1 -> {
            this.activity.binding.root.showSnackbar("An error occurred!")
          }
        }
      }
    }
