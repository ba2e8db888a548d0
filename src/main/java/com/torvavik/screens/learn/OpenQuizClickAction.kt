/*
 * On click, calls the view model's deleteChapter for the current chapter and course. Its result is
 * observed by ChapterCompletedCoinsHandler, tied to the activity's lifecycle, and then
 * QuizActivity is opened with the course id.
 */
package com.torvavik.screens.learn

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class OpenQuizClickAction(
    private val chapterActivity: LearnCouseChaptersActivity,
    private val course: MutableState<LearnCoursesModel?>,
    private val chapterIndex: MutableState<Int>
) : () -> Unit {

    override fun invoke() {

        val viewModel = chapterActivity.learnViewModel

        val currentCourse = LearnCouseChaptersActivity.readCourse(course)

        // A missing course, chapter list or chapter id yields an empty chapter id, which is still
        // sent.
        val chapterId = currentCourse?.chapters
            ?.get(LearnCouseChaptersActivity.readChapterIndex(chapterIndex))
            ?.id
            .orEmpty()

        viewModel
            .deleteChapter(
                chapterId,
                chapterActivity.courseId
            )
            .observe(
                chapterActivity,
                Observer(
                    ChapterCompletedCoinsHandler(chapterActivity)
                )
            )

        // The quiz opens without waiting for the deleteChapter result; the observer runs once data
        // arrives and the activity is active.
        val intent = Intent(
            chapterActivity,
            QuizActivity::class.java
        )

        intent.putExtra(
            "courseId",
            chapterActivity.courseId
        )

        chapterActivity.startActivity(intent)
    }
}
