/*
 * Callback that turns a course-section network response into a typed course list and copies it
 * into both a plain ArrayList and a Compose snapshot list. A success response is unwrapped through
 * ResultsResponse and PdSectionModel, then re-serialized with Gson and parsed with
 * CoursesTypeToken. An error shows a toast, and any other type, including a null response, is
 * ignored.
 */
package app.dashboard

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.learn.LearnCoursesModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import networking.NetworkResponse

class CoursesResponseHandler(private val context: Context, private val courses: ArrayList<LearnCoursesModel>, private val coursesState: SnapshotStateList<LearnCoursesModel>): (NetworkResponse<*>?) -> Unit {
    override fun invoke(response: NetworkResponse<*>?) {
        when (response?.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                // The casts require data to be a ResultsResponse whose inner data is a
                // PdSectionModel, or null; any other type throws ClassCastException.
                val responseData = response?.data as ResultsResponse<*>?
                val pdSectionData = responseData?.data?.data as PdSectionModel?
                val rawData = pdSectionData?.data

                var parsedCourses: List<LearnCoursesModel>? = null

                // Turning the untyped list back into JSON and parsing it with the token gives
                // typed LearnCoursesModel items; a non-list payload leaves parsedCourses null.
                if (rawData is List<*>) {
                    val gson = Gson()
                    parsedCourses = gson.fromJson(gson.toJson(rawData), CoursesTypeToken().type)
                }

                // An empty or unparsable result keeps both lists' previous contents instead of
                // clearing them.
                if (!parsedCourses.isNullOrEmpty()) {
                    courses.apply {
                        clear()
                        addAll(parsedCourses)
                    }

                    coursesState.apply {
                        clear()
                        addAll(parsedCourses)
                    }
                }
            }

            NetworkResponse.ResponseType.ERROR -> {
                Toast.makeText(context, "Error: Unable to Fetch Course data.", Toast.LENGTH_LONG).show()
            }

            else -> {}
        }
    }
}
