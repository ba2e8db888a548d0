package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import com.torvavik.screens.subscribers_pd.model.SubSection
import kotlin.jvm.internal.Ref
import networking.NetworkResponse

/**
 * Handles one quick-actions subsection's fetch (SectionLoadHandler asks for each subsection of
 * the section whose response it got): a "DOG_WALKING" subsection fills the upcoming walks, a
 * "GROOMING" one the upcoming grooming sessions. Other types and failed fetches change nothing.
 */
class SubSectionLoader(
    private val sectionResponse: NetworkResponse<*>,
    private val subSection: SubSection,
    private val walksState: Ref.ObjectRef<SnapshotStateList<ScheduledWalksResponse>?>,
    private val groomingState: Ref.ObjectRef<SnapshotStateList<ScheduledGroomingResponse>?>,
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {
        if (response.type != NetworkResponse.ResponseType.SUCCESS) return
        // The payload sits at ResultsResponse.data.data, as for the section itself.
        val rawData = ((response.data as ResultsResponse<*>?)?.data?.data as PdSectionModel?)?.data as? List<*> ?: return
        val gson = Gson()
        when (subSection.type) {
            "DOG_WALKING" -> walksState.element?.apply {
                clear()
                addAll(gson.fromJson<List<ScheduledWalksResponse>>(gson.toJson(rawData), WalksListType().type))
            }
            "GROOMING" -> groomingState.element?.apply {
                clear()
                addAll(gson.fromJson<List<ScheduledGroomingResponse>>(gson.toJson(rawData), GroomingListType().type))
            }
        }
    }
}
