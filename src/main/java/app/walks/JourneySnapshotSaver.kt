package app.walks

import app.coroutines.launchInViewModelScope
import app.walk.paging.SelfWalkPostWalkDataRequest
import com.torvavik.screens.dogWalking.MapsActivity

class JourneySnapshotSaver(private val activity: MapsActivity) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val text = activity.snapshotDownloadUrl
        // Strip the query part of the snapshot URL
        val substring = text?.substring(0, text.indexOf('?'))
        // A null URL skips both the journey update and the request.
        substring?.let { url ->
            val journey = activity.journey
            journey.setSnapshotUrl(url)
            val viewModel = activity.selfWalkViewModel
            launchInViewModelScope(viewModel, SelfWalkPostWalkDataRequest(viewModel, journey, null))
        }
    }
}
