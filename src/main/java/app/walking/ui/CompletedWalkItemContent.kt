package app.walking.ui

import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity

class CompletedWalkItemContent(
    val activity: CompletedWalksActivity
) : (a1.c_2, ScheduledWalksResponse?, r1.l_2, Int) -> Unit {

    override fun invoke(
        scope: a1.c_2,
        walk: ScheduledWalksResponse?,
        composer: r1.l_2,
        changed: Int
    ) {
        val runtimeMarker = r1.h0_2.a_5
        // A null walk gives a null status and falls into the else branch. Matching is exact and
        // case-sensitive.
        val status: String? = walk?.status
        when (status) {
            "UNATTENDED", "CANCELLED" -> {
                // Each branch passes its own key to D and closes it with L(). The keys must stay
                // distinct.
                composer.D(-889888006)
                val supportFragmentManager = activity.supportFragmentManager
                CompletedWalkItems.cancelledWalk(
                    walk,
                    supportFragmentManager,
                    activity.walksViewModel,
                    activity.title.toString(),
                    composer,
                    584,
                    0
                )
                composer.L()
            }

            "RESCHEDULED" -> {
                composer.D(-889887732)
                CompletedWalkItems.rescheduledWalk(walk, composer, 8)
                composer.L()
            }

            "COMPLETED", "MANUALLY_COMPLETED", "ARTIFICIALLY_COMPLETED" -> {
                composer.D(-889888252)
                CompletedWalkItems.completedWalk(
                    walk,
                    activity,
                    activity.walksViewModel,
                    activity.walkActions,
                    composer,
                    584,
                    0
                )
                composer.L()
            }

            else -> {
                // Unknown or null statuses open and close an empty group, so nothing is drawn.
                composer.D(-889887690)
                composer.L()
            }
        }
    }
}
