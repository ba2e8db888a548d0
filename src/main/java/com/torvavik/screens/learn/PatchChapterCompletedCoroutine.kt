/*
 * Suspends on the repository data source's patchChapterCompleted with both ids and returns its
 * result untyped.
 */
package com.torvavik.screens.learn

suspend fun patchChapterCompletedCoroutine(
    mRepo: LearnRepository,
    chapterId: String,
    courseId: String
): Any? {
    return mRepo.learnDataSource.patchChapterCompleted(
        chapterId = chapterId,
        courseId = courseId
    )
}
