/*
 * Zero-argument callback that, when invoked, sets the challenges screen's loading state to false
 * and hides its compose host view.
 */
package scanner

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

internal class ChallengeDismissAction(private val challenges: PostMemoryChallenges) : () -> Unit {
    override fun invoke() {
        val challengesScreen = challenges
        challengesScreen.loading.value = false
        challengesScreen.binding.composeHost.visibility = View.GONE
    }
}
