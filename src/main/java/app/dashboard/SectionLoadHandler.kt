/*
 * Handles the data response for one dashboard section and parses its payload by section type into
 * the matching list of the shared SectionsState. SectionsListObserver creates one handler per
 * section and shares the loading flags, the sections list and the walk and grooming holders with
 * it. Reminders, blogs, courses and events payloads go through a Gson JSON round trip into typed
 * lists. Quick actions start one further request per sub-section.
 */
package app.dashboard

import android.widget.Toast
import androidx.lifecycle.Observer
import app.sections.SectionsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.torvavik.model.health.RemindersModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.learn.LearnBlogsModel
import com.torvavik.screens.learn.LearnCoursesModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import com.torvavik.model.home.EventModel
import kotlin.jvm.internal.Ref
import networking.NetworkResponse
import androidx.compose.runtime.MutableState
/**
 * section is the section this response belongs to; sections is the full list it arrived with, used
 * to refill sectionsList.
 */
class SectionLoadHandler(
    private val section: PdSectionModel,
    private val fragment: DashboardFragment,
    private val sectionsState: MutableState<SectionsState>,
    private val sectionsList: SnapshotStateList<PdSectionModel>,
    private val sections: List<PdSectionModel>,
    private val walksState: Ref.ObjectRef<SnapshotStateList<ScheduledWalksResponse>?>,
    private val groomingState: Ref.ObjectRef<SnapshotStateList<ScheduledGroomingResponse>?>,
    private val loadingFlag: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
): (NetworkResponse<*>) -> Unit {
    /**
     * Types other than SUCCESS and ERROR are ignored, which leaves state and the loading indicator
     * unchanged.
     */
    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = response.data

                // Section types are matched as exact strings; an unknown type updates no list but
                // still reaches the loading check below.
                when(section.type) {
                    "REMINDERS" -> {
                        // The casts require data to be a ResultsResponse and its inner data a
                        // PdSectionModel, or null; any other type throws ClassCastException.
                        val responseData = data as ResultsResponse<*>?
                        val pdSectionData = responseData?.data?.data as PdSectionModel?
                        val rawData = pdSectionData?.data

                        var reminders: MutableList<RemindersModel>? = null

                        // Serializing the untyped list back to JSON and parsing it with the list
                        // type gives typed RemindersModel items; a non-list payload leaves
                        // reminders null and nothing changes.
                        if(rawData is List<*>) {
                            val gson = Gson()
                            reminders =
                                gson.fromJson(
                                    gson.toJson(rawData),
                                    RemindersListType().type
                                )
                        }

                        // An empty parsed list still resets sectionsList and clears the reminders,
                        // while a null one skips both.
                        reminders?.let { r ->
                            sectionsList.apply {
                                clear()
                                addAll(sections)
                            }.also {
                                // Example: A 9:00, B 8:00, A 7:00, C 10:00, D 11:00 sort to A7,
                                // B8, A9, C10, D11; distinctBy keeps A7, B8, C10, D11 and take(3)
                                // leaves A7, B8, C10.
                                sectionsState.value.reminders.clear()
                                // Earliest reminder per name, at most three
                                r.sortedWith(ReminderDateComparator()).distinctBy { it.name }.take(3).let {
                                    sectionsState.value.reminders.addAll(it)
                                }
                            }
                        }
                    }

                    "QUICK_ACTIONS" -> {
                        val responseData = data as ResultsResponse<*>?
                        val pdSectionData = responseData?.data?.data as PdSectionModel?
                        pdSectionData?.subSections?.let {
                            // The lambda's section parameter is the sub-section and shadows the
                            // field. So this.section.id passes the parent id, and section.type
                            // passes the sub-section type. Each run adds a new observer tied to
                            // the fragment's view lifecycle.
                            it.forEach { section ->
                                fragment.moreViewModel.getSectionData(10, this.section.id ?: "", section.type).observe(
                                    fragment.viewLifecycleOwner,
                                    Observer(
                                        SubSectionLoader(
                                            response,
                                            section,
                                            walksState,
                                            groomingState
                                        )
                                    )
                                )
                            }
                        }
                    }

                    "BLOGS" -> {
                        // Same unwrap and JSON round trip as reminders, into LearnBlogsModel
                        // items; a null result leaves blogs untouched, while an empty one clears
                        // it.
                        val responseData = data as ResultsResponse<*>?
                        val pdSectionData = responseData?.data?.data as PdSectionModel?
                        val rawData = pdSectionData?.data

                        var blogs: MutableList<LearnBlogsModel>? = null

                        if(rawData is List<*>) {
                            val gson = Gson()
                            blogs =
                                gson.fromJson(
                                    gson.toJson(rawData),
                                    BlogsTypeToken().type
                                )
                        }

                        blogs?.let {
                            sectionsState.value.blogs.apply {
                                clear()
                                addAll(it)
                            }
                        }
                    }

                    "COURSE" -> {
                        // Same pattern as blogs, parsed with CoursesListType into the shared
                        // courses list.
                        val responseData = data as ResultsResponse<*>?
                        val pdSectionData = responseData?.data?.data as PdSectionModel?
                        val rawData = pdSectionData?.data

                        var courses: MutableList<LearnCoursesModel>? = null

                        if(rawData is List<*>) {
                            val gson = Gson()
                            courses =
                                gson.fromJson(
                                    gson.toJson(rawData),
                                    CoursesListType().type
                                )
                        }

                        courses?.let {
                            sectionsState.value.courses.apply {
                                clear()
                                addAll(it)
                            }
                        }
                    }

                    "EVENTS" -> {
                        // Same pattern as blogs, parsed with EventsTypeToken into the shared
                        // events list.
                        val responseData = data as ResultsResponse<*>?
                        val pdSectionData = responseData?.data?.data as PdSectionModel?
                        val rawData = pdSectionData?.data

                        var events: MutableList<EventModel>? = null

                        if(rawData is List<*>) {
                            val gson = Gson()
                            events =
                                gson.fromJson(
                                    gson.toJson(rawData),
                                    EventsTypeToken().type
                                )
                        }

                        events?.let {
                            sectionsState.value.events.apply {
                                clear()
                                addAll(it)
                            }
                        }
                    }

                    else -> {}
                }

                // loadingFlag is one shared state. SectionsListObserver sets it true only while it
                // registers the last section, so whether this success hides the indicator depends
                // on when the response arrives relative to that loop.
                if(loadingFlag.value) {
                    loadingState.value = false
                    fragment.hideLoading()
                }
            }

            // Any section's error hides the indicator at once, whatever loadingFlag holds.
            NetworkResponse.ResponseType.ERROR -> {
                loadingState.value = false
                fragment.hideLoading()
                Toast.makeText(fragment.context, "Error: Unable to load section data.", Toast.LENGTH_LONG).show()
            }

            else -> {}
        }
    }
}
