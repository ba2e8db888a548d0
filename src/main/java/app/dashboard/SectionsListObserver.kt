/*
 * Receives the dashboard's section list and copies it into sectionsList. It then starts one data
 * request per section, and each request is answered by its own SectionLoadHandler, which shares
 * the same states.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.sections.SectionsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
class SectionsListObserver(
    private val loadingFlag: MutableState<Boolean>,
    private val sectionsState: MutableState<SectionsState>,
    private val loadingState: MutableState<Boolean>,
    private val sectionsList: SnapshotStateList<PdSectionModel>,
    private val fragment: DashboardFragment,
    private val walksState: Ref.ObjectRef<SnapshotStateList<ScheduledWalksResponse>?>,
    private val groomingState: Ref.ObjectRef<SnapshotStateList<ScheduledGroomingResponse>?>
) : Observer<List<PdSectionModel>> {
    /**
     * An empty list clears sectionsList and starts no requests, leaving loadingFlag and the
     * loading indicator unchanged.
     */
    override fun onChanged(value: List<PdSectionModel>) {
        sectionsList.clear()
        sectionsList.addAll(value)

        // loadingFlag is rewritten on every pass. For three sections it goes false, false, true,
        // so it is true only while the last request is registered.
        sectionsList.forEachIndexed { index, sectionModel ->
            loadingFlag.value = index == sectionsList.lastIndex

            fragment.moreViewModel.getSectionData(60, sectionModel.id ?: "", null).observe(fragment.viewLifecycleOwner, Observer(
                SectionLoadHandler(sectionModel, fragment, sectionsState, sectionsList, value, walksState, groomingState, loadingFlag, loadingState)))
        }
    }
}
