/*
 * Fills the map screen's walker marker when a profile arrives and ignores null. Otherwise it
 * stores the profile on the activity, shows its name and loads its photo with Glide, using a
 * random avatar on error.
 */
package app.walks

import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.dogWalking.db.WalkerProfile
import kotlin.jvm.functions.Function1
import app.util3.AppUtils

class WalkerProfileCallback(private val activity: MapsActivity) : Function1<WalkerProfile?, Unit> {
    override operator fun invoke(walker: WalkerProfile?) {
        if (walker != null) {
            val h = activity
            h.walkerProfile = walker
            h.markerOptionsBinding.walkerName.setText(walker.name)
            val request = h.glide.load(walker.photoUrl)
            request.error(AppUtils.randomAvatarRes()).into(h.markerOptionsBinding.walkerImage)
        }
    }
}
