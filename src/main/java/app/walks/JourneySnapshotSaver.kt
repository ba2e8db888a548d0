/*
 * When invoked, cuts the map screen's snapshot URL at its first '?', stores the result on the
 * journey, and posts the journey through the walk view model on an IO coroutine.
 */
package app.walks

import app.util3.viewModelLaunchOnIo
import app.walk.paging.postWalkData
import com.torvavik.screens.dogWalking.MapsActivity

class JourneySnapshotSaver(private val activity: MapsActivity) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val text = activity.snapshotDownloadUrl
        // Strip the query part of the snapshot URL
        val substring = text?.substringBefore('?')
        // A null snapshot URL sets and posts nothing.
        substring?.let { url ->
            val journey = activity.journey
            journey.snapshotUrl = url
            val viewModel = activity.selfWalkViewModel
            viewModel.viewModelLaunchOnIo { postWalkData(viewModel, journey) }
        }
    }
}
