/*
 * Compose content lambda for the challenges screen that shows the rating dialog only while
 * isLoading is true.
 */
package scanner

import androidx.compose.runtime.Composer
import com.torvavik.screens.home.ui.PostMemoryChallenges
import learn.showRatingDialog

internal class ChallengesContentLambda(private val challenges: PostMemoryChallenges) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val challengesScreen = challenges
        if (challengesScreen.isLoading.value) {
            // The screen is passed twice as two separate arguments, with a ChallengeDismissAction
            // built on it; the incoming changed value is ignored.
            showRatingDialog(challengesScreen.challengesViewModel(), challengesScreen, challengesScreen, challengesScreen.postMemoryViewModel(), ChallengeDismissAction(challengesScreen), composer, 4680)
        }
    }
}
