/*
 * Shows a course's landing page. onCreate stores the course id and sets the content. The course is
 * fetched in onResume rather than in onCreate, so every return to the screen refreshes it.
 * CourseLandingDisposableEffect is given this activity and the local course state. Each new course
 * value relaunches LearnProgressStatusCoroutine, which is handed the status text and its two
 * colors. The screen starts from a blank LearnCoursesModel, with the status "Ongoing" and
 * transparent colors, until data arrives. Start learning passes the stored id, not the id of the
 * loaded course.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import coil.compose.AsyncImage
import com.app.sploot.R

/**
 * A course's landing page (intent extra "courseId", from getLearnCourse): its picture, description, progress status
 * and chapters. "Start learning" opens LearnCouseChaptersActivity; "Take the task" shows the course's task sheet.
 */
class LearnCourseLandingActivity : LearnCourseLandingHiltActivity() {
    /**
     * viewModel is the Lazy itself, hence the .value at each use.
     */
    val viewModel = viewModels<LearnViewModel>()
    /**
     * Empty until onCreate runs, and still empty if the extra is missing. onResume always follows
     * onCreate, so the fetch uses whatever value this holds.
     */
    private var courseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getStringExtra("courseId").orEmpty()
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { CourseLandingScreen() } }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so progress made in the chapters shows here.
        viewModel.value.viewModelLaunchOnIo { GetLearnCourseByIdContinuation(viewModel.value, courseId) }
    }

    @Composable
    fun CourseLandingScreen() {
        // Starts from a blank model rather than null, so chapters and tasks are read directly
        // before the fetch returns.
        val course = remember { mutableStateOf(LearnCoursesModel()) }
        // These defaults show until LearnProgressStatusCoroutine sets the status text and its
        // background and text colors for the loaded course.
        val status = remember { mutableStateOf("Ongoing") }
        val statusBackground = remember { mutableStateOf(Color.Transparent) }
        val statusText = remember { mutableStateOf(Color.Unspecified) }
        DisposableEffect(Unit, CourseLandingDisposableEffect(this, course))
        // Keyed on course.value, so each new model, including one from a reload in onResume,
        // reruns the status update.
        LaunchedEffect(course.value) { LearnProgressStatusCoroutine(course, status, statusBackground, statusText).update() }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = FinishActivityAction(this@LearnCourseLandingActivity)) {
                    Icon(painterResource(R.drawable.back_retro), contentDescription = "Back icon")
                }
                Text(
                    text = course.value.title ?: "",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
            LazyColumn(modifier = Modifier.weight(1f)) {
                item {
                    AsyncImage(
                        model = course.value.media?.firstOrNull()?.url,
                        contentDescription = course.value.title,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1.6f),
                        placeholder = painterResource(R.drawable.image_progress_animation)
                    )
                    Text(
                        text = status.value,
                        modifier = Modifier.padding(16.dp).background(statusBackground.value, RoundedCornerShape(50)).padding(horizontal = 12.dp, vertical = 4.dp),
                        color = statusText.value,
                        fontSize = 13.sp
                    )
                    Text(
                        text = course.value.description ?: "",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 15.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                }
                // Chapters are numbered from 1: index 0 shows as "1. " followed by the chapter's
                // title.
                itemsIndexed(course.value.chapters) { index, chapter ->
                    Text(
                        text = "${index + 1}. ${chapter.title}",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
            // Checked on each recomposition, so the button appears as soon as a loaded course has
            // at least one task.
            if (course.value.tasks.isNotEmpty()) {
                LabeledButton(text = "Take the task", onClick = { openTask(course) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            }
            LabeledButton(
                text = "Start learning",
                onClick = { startActivity(Intent(this@LearnCourseLandingActivity, LearnCouseChaptersActivity::class.java).putExtra("courseId", courseId)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }

    /**
     * The model current at tap time goes into the fragment's arguments under "learnCourse".
     * bundleOf throws unless the value is a type a Bundle can hold, such as Parcelable or
     * Serializable.
     */
    private fun openTask(course: MutableState<LearnCoursesModel>) {
        TaskBottomSheetFragment().apply { arguments = bundleOf("learnCourse" to course.value) }
            .show(supportFragmentManager, "learn_task")
    }

    companion object {
        /**
         * Returns the state's current value. The out projection lets it accept a state of any
         * LearnCoursesModel subtype, and a null value is passed through.
         */
        fun getCourseValue(state: MutableState<out LearnCoursesModel?>): LearnCoursesModel? = state.value
    }
}
