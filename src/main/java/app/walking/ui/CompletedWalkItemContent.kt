/*
 * Renders one completed-walks list entry by choosing a CompletedWalkItems composable from the
 * walk's status string. Unattended or cancelled walks also get the fragment manager, view model
 * and screen title. Rescheduled walks get only the walk, and the three completed variants get the
 * activity and view model.
 */
package app.walking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity

class CompletedWalkItemContent(
    val activity: CompletedWalksActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, walk: ScheduledWalksResponse?) {
        // A null walk gives a null status, which falls through to the else branch, so a null entry
        // draws nothing; the status match is exact and case-sensitive.
        val status: String? = walk?.status
        when (status) {
            "UNATTENDED", "CANCELLED" -> {
                val supportFragmentManager = activity.supportFragmentManager
                CompletedWalkItems.cancelledWalk(
                    walk,
                    supportFragmentManager,
                    activity.viewModel,
                    activity.title.toString()
                )
            }

            "RESCHEDULED" -> {
                CompletedWalkItems.rescheduledWalk(walk)
            }

            "COMPLETED", "MANUALLY_COMPLETED", "ARTIFICIALLY_COMPLETED" -> {
                CompletedWalkItems.completedWalk(
                    walk,
                    activity,
                    activity.viewModel
                )
            }

            else -> {
                // Unknown or null statuses draw nothing.
            }
        }
    }
}
