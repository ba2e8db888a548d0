/*
 * Fills the shared profile screen with a groomer's details once the profile arrives. It closes the
 * loading dialog, loads the photo, then shows or hides the session-count row and the "since" row
 * according to the thresholds below, and prints an average rating.
 */
package app.walks

import androidx.lifecycle.Observer
import app.util3.AppUtils
import app.util4.hide
import app.util4.show
import com.app.sploot.R
import com.torvavik.screens.dogGrooming.model.response.PartnerProfile
import com.torvavik.screens.dogWalking.WalkerProfileActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class GroomerProfileObserver(private val activity: WalkerProfileActivity) : Observer<PartnerProfile> {
    override fun onChanged(profile: PartnerProfile) {
        activity.dismissLoadingDialog()
        // Glide shows the loader image while fetching and a random avatar if loading fails.
        activity.glide
            .load(profile.photoUrl)
            .error(AppUtils.randomAvatarRes())
            .placeholder(R.drawable.image_loader)
            .into(activity.binding.profileImage)
        activity.binding.head1.text = "GROOMER ID"
        activity.binding.data2.text = AppUtils.formatMonthYear(profile.createdAt)
        activity.binding.data3.text = profile.partnerSessionsCount.toString()
        // Only 100 or more sessions are shown. A count of 99 hides both the heading and the value.
        if (profile.partnerSessionsCount >= 100) {
            activity.binding.head3.text = "Number of sessions\ncompleted"
            activity.binding.data3.show()
            activity.binding.head3.show()
        } else {
            activity.binding.head3.hide()
            activity.binding.data3.hide()
        }
        // createdAt is read as epoch milliseconds in the device time zone. A profile 120 days old
        // hides the "since" row, and one 30 days old shows it.
        if (LocalDateTime.ofInstant(Instant.ofEpochMilli(profile.createdAt), ZoneId.systemDefault())
                .isBefore(LocalDateTime.now().minusDays(90))
        ) {
            activity.binding.data2.hide()
            activity.binding.head2.hide()
        } else {
            activity.binding.head2.text = "Pawtrail groomer since"
            activity.binding.data2.show()
            activity.binding.head2.show()
        }
        activity.binding.name.text = profile.name
        // The rating value is divided by its session count. For example, 45 over 10 gives 4.5 and
        // shows as "★ 4.5". String.format uses the default locale, so some devices print "4,5".
        val rating = profile.rating.value / profile.rating.sessionCount
        activity.binding.rating.text = "★ " + String.format("%.1f", rating)
    }
}
