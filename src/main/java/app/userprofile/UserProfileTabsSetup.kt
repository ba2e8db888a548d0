/*
 * Callback run with a loaded user. It draws the Compose profile header and builds the tabbed
 * pager, choosing expert or regular tabs by the user's type.
 */
package app.userprofile

import androidx.compose.material.MaterialTheme
import app.profile.UserProfileContent
import com.google.android.material.tabs.TabLayoutMediator
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

class UserProfileTabsSetup(private val view: UserPublicProfileView) : (NewUserModel) -> Unit {
    override fun invoke(p1: NewUserModel) {
        val h = view
        val u = p1
        // currentUser.value is force-unwrapped inside the composition, so it must already be set
        // when this content is composed, or it throws.
        h.binding.composeContent.setContent {
            MaterialTheme {
                UserProfileContent(
                    userData = u,
                    analytics = h.analyticsHelper,
                    user = h.currentUser.value!!,
                    database = h.db
                )
            }
        }
        // Only the exact string EXPERT selects the expert tabs. Any other type, including a
        // different casing, gets the regular tabs.
        if (u.type == "EXPERT") {
            h.binding.pager.setOffscreenPageLimit(1)
            // userId is set before the adapter is attached, so pages created on attach see the
            // profile being viewed.
            h.expertTabsAdapter.userId = h.userId
            h.binding.pager.setAdapter(h.expertTabsAdapter)
            // Every position from 2 upward is titled Expert Insights.
            TabLayoutMediator(h.binding.tabLayout, h.binding.pager) { tab, position ->
                tab.text = when (position) {
                    0 -> "Photos"
                    1 -> "Nutrients"
                    else -> "Expert Insights"
                }
            }.attach()
        } else {
            h.binding.pager.setOffscreenPageLimit(1)
            h.userTabsAdapter.userId = h.userId
            h.binding.pager.setAdapter(h.userTabsAdapter)
            TabLayoutMediator(h.binding.tabLayout, h.binding.pager) { tab, position ->
                tab.text = when (position) {
                    0 -> "Photos"
                    1 -> "B/W"
                    2 -> "Likes"
                    else -> "Tags"
                }
            }.attach()
        }
    }
}
