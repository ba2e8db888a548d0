package app.sections

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.model.health.RemindersModel
import com.torvavik.model.home.EventModel
import com.torvavik.screens.learn.LearnBlogsModel
import com.torvavik.screens.learn.LearnCoursesModel

/**
 * What the dashboard's sections hold: SectionLoadHandler fills each list from the data of the
 * section of its type, and the dashboard shows them as they change.
 */
class SectionsState(
    val reminders: SnapshotStateList<RemindersModel> = mutableStateListOf(),
    val blogs: SnapshotStateList<LearnBlogsModel> = mutableStateListOf(),
    val courses: SnapshotStateList<LearnCoursesModel> = mutableStateListOf(),
    val events: SnapshotStateList<EventModel> = mutableStateListOf(),
)
