/*
 * Runs as a suspending effect. When the selected course has chapters, it marks the chapter at the
 * stored index complete through the view model. It then logs a Course_Chapter_Completed event with
 * chapter and course details. In every case it finally copies pagerState.l() into
 * chapterIndexState.
 */
package com.torvavik.screens.learn

import analytics.EventLogger

class LearnCourseChaptersEffect(
    private val activity: LearnCouseChaptersActivity,
    private val pagerState: ie.h_2,
    private val courseState: r1.z1_2<LearnCoursesModel?>,
    private val chapterIndexState: r1.z1_2<Int>,
) : suspend (x10.j0_2) -> Unit {
    override suspend fun invoke(scope: x10.j0_2) {

        val chapters = LearnCouseChaptersActivity.selectedCourse(courseState)?.chapters
        if (chapters != null && chapters.isNotEmpty()) {

            val viewModel = activity.learnViewModel
            // A null course or chapter id falls back to an empty id. The get call throws if the
            // stored index lies outside the chapter list.
            val chapterId = courseState.value?.chapters
                ?.get(LearnCouseChaptersActivity.selectedChapterIndex(chapterIndexState))?.id ?: ""
            // The returned result is not used here
            viewModel.markChapterComplete(chapterId, activity.progressKey).observe(activity) { }

            val analytics = activity.eventLogger
            // The title is read at pagerState.l(), while the id and index use the stored value, so
            // the two can refer to different chapters until the state is updated at the end.
            val chapterTitle = courseState.value?.chapters?.get(pagerState.l())?.title.toString()
            val courseTitle = courseState.value?.title.toString()
            val courseId = courseState.value?.id
            val chapterCount = courseState.value?.chapters?.size
            val chapterIndex = LearnCouseChaptersActivity.selectedChapterIndex(chapterIndexState)
            val completedChapters = LearnCouseChaptersActivity.selectedChapterIndex(chapterIndexState)
            val totalChapters = courseState.value?.chapters?.size ?: 1
            // The percentage comes from integer division, so index 2 of 5 chapters gives 2 * 100 /
            // 5 = 40. The fallback of 1 keeps a null chapter list from dividing by zero.
            val progress = completedChapters * 100 / totalChapters
            EventLogger.logEvent(analytics, "Course_Chapter_Completed", null, null, null, null, null, null, null, null, null, chapterTitle, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, courseTitle, null,
                chapterCount, chapterIndex, progress, null, null, null, null, null, null, null, courseId, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -2050, -1, -1, -16896001, 16383)

        }
        // This update comes after the logging, so the event reports the previous stored index. It
        // also runs when the course has no chapters.
        chapterIndexState.value = pagerState.l()
    }

}
