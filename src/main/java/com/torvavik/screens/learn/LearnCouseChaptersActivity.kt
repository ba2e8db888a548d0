/*
 * Shows one course's chapters as swipeable pages and leads the reader to its quiz. onCreate reads
 * the course id, starts the course load on the IO helper, then sets the Compose content.
 * ChaptersScreen keeps the course in a state handed to CoursesDisposableEffect, and it draws the
 * pager and the bottom button from that course's chapters. "Next" passes the current chapter's id
 * to completeChapter, whose LiveData result goes to ChapterCompletedCoinsHandler, and then scrolls
 * one page on. mediaPlayer is released in onDestroy.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R
import kotlinx.coroutines.launch

/**
 * A course's chapters (intent extra "courseId"), one page each (ChapterPagerContent). "Next" marks the chapter read
 * (markChapterCompleted) and turns the page; on the last chapter "Take the quiz" marks it and opens QuizActivity.
 */
class LearnCouseChaptersActivity : LearnCourseChaptersHiltActivity() {
    val learnViewModel by viewModels<LearnViewModel>()
    var courseId = ""

    /** Plays the coin sound when a chapter earns coins (ChapterCompletedCoinsHandler). */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "courseId" extra becomes "", so courseId and the load below always get a
        // String.
        courseId = intent.getStringExtra("courseId").orEmpty()
        learnViewModel.viewModelLaunchOnIo { GetLearnCourseByIdContinuation(learnViewModel, courseId) }
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { ChaptersScreen() } }
    }

    @Composable
    private fun ChaptersScreen() {
        // While this is null, chapters is empty, the pager has no pages and no button is drawn.
        // CoursesDisposableEffect is the only code here that is given this state.
        val course = remember { mutableStateOf<LearnCoursesModel?>(null) }
        val chapterIndex = remember { mutableStateOf(0) }
        DisposableEffect(Unit, CoursesDisposableEffect(this, course))
        val chapters = course.value?.chapters.orEmpty()
        val pagerState = rememberPagerState { chapters.size }
        val scope = rememberCoroutineScope()
        // Keeps chapterIndex equal to the visible page, whether it was reached by a swipe or by
        // "Next". It is set after the page change is composed, and then the button recomposes.
        LaunchedEffect(pagerState.currentPage) { chapterIndex.value = pagerState.currentPage }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = FinishCourseChaptersAction(this@LearnCouseChaptersActivity)) {
                    Icon(painterResource(R.drawable.back_retro), contentDescription = "Back icon")
                }
                Text(
                    text = course.value?.title ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) { ChapterPagerContent(course, pagerState, page) }
            }
            if (chapters.isNotEmpty()) {
                // With 3 chapters, pages 0 and 1 give last = false and show "Next". Page 2 gives 2
                // >= 2, so the button reads "Take the quiz".
                val last = chapterIndex.value >= chapters.size - 1
                // Marks the shown chapter, then scrolls to the next page, for example from page 1
                // to page 2. A chapter with a null id is sent as "".
                val next: () -> Unit = {
                    completeChapter(chapters[chapterIndex.value].id.orEmpty())
                    scope.launch { pagerState.animateScrollToPage(chapterIndex.value + 1) }
                }
                LabeledButton(
                    text = if (last) "Take the quiz" else "Next",
                    onClick = if (last) OpenQuizClickAction(this@LearnCouseChaptersActivity, course, chapterIndex) else next,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
    }

    private fun completeChapter(chapterId: String) {
        // Observed with the activity as lifecycle owner, so the handler gets no results after the
        // activity is destroyed. Each call adds another observer to the LiveData that
        // deleteChapter returns.
        learnViewModel.deleteChapter(chapterId, courseId).observe(this, Observer(ChapterCompletedCoinsHandler(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling after release makes later mediaPlayer?. calls skip the released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        fun readCourse(state: MutableState<LearnCoursesModel?>): LearnCoursesModel? = state.value
        fun readChapterIndex(state: MutableState<Int>): Int = state.value
    }
}
