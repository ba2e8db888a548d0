/*
 * Observes walker profiles and, on each value, dismisses the screen's loading dialog and fills its
 * views from that profile. The three generic heading and data rows are relabelled here for walker
 * id, start month and completed walks.
 */
package walks

import androidx.lifecycle.Observer
import app.util3.AppUtils
import com.app.sploot.R
import com.torvavik.screens.dogWalking.WalkerProfileActivity
import com.torvavik.screens.dogWalking.db.WalkerProfile

/** Fills the walker profile screen with a walker's profile: photo, name, rating, id, since when and walks done. */
class WalkerRoleObserver(private val activity: WalkerProfileActivity) : Observer<WalkerProfile> {
    override fun onChanged(profile: WalkerProfile) {
        activity.dismissLoadingDialog()
        // Loads the photo with a random avatar drawable as the placeholder and the image_loader
        // drawable if the load fails.
        activity.glide.load(profile.photoUrl).placeholder(AppUtils.randomAvatarRes()).error(R.drawable.image_loader)
            .into(activity.binding.profileImage)
        activity.binding.name.text = profile.name
        // The rating value is divided by the session count, floored at 1 so that zero sessions
        // cannot divide by zero; for example, 20 over 4 sessions gives 5, shown as ★ 5.0.
        val rating = profile.rating.value / profile.rating.sessionCount.coerceAtLeast(1)
        activity.binding.rating.text = "★ " + String.format("%.1f", rating)
        activity.binding.head1.text = "WALKER ID"
        activity.binding.data1.text = profile.id
        activity.binding.head2.text = "Walker since"
        activity.binding.data2.text = AppUtils.formatMonthYear(profile.createdAt)
        activity.binding.head3.text = "Walks completed"
        activity.binding.data3.text = profile.walkingSessionsCount.toString()
    }
}
