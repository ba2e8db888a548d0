package com.torvavik.screens.learn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.launchOnIo
import app.util3.viewModelLaunchOnIo

/**
 * After a course's quiz (intent extra "courseId"): the course's task, which the user commits to; "I commit" marks it
 * taken (markTaskTaken) and closes the screen.
 */
class CommitmentActivity : CommitmentHiltActivity() {
    private val viewModel by viewModels<LearnViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val courseId = intent.getStringExtra("courseId").orEmpty()
        viewModel.viewModelLaunchOnIo { GetLearnCourseByIdContinuation(viewModel, courseId) }
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { CommitmentContentLambda(this)() } }
    }

    @Composable
    fun CommitmentContent() {
        val course = remember { mutableStateOf<LearnCoursesModel?>(null) }
        // The observer is bound to this activity's lifecycle and is also removed when the content
        // leaves composition. This way a disposed screen does not leave its observer attached to
        // coursesData.
        DisposableEffect(Unit) {
            val observer = CoursesChangedObserver(course)
            viewModel.coursesData.observe(this@CommitmentActivity, observer)
            onDispose { viewModel.coursesData.removeObserver(observer) }
        }
        // Only the first task is shown. While no course has arrived, or the course has no tasks,
        // task is null: both texts are empty and no button appears.
        val task = course.value?.tasks?.firstOrNull()
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = "Your commitment", color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp, fontFamily = AppFonts.sansFamily)
            Text(
                text = task?.title ?: "",
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 17.sp,
                fontFamily = AppFonts.sansFamily
            )
            Text(
                text = task?.description ?: "",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 15.sp,
                fontFamily = AppFonts.sansFamily
            )
            if (task != null) {
                LabeledButton(
                    text = "I commit",
                    onClick = {
                        launchOnIo { createPatchCourseTaskStatus(viewModel.learnRepository, task.id.orEmpty()).invoke() }
                        finish()
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                )
            }
        }
    }
}
