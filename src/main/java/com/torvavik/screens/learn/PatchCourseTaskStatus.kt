/*
 * Wraps patching the course task status for a slug in a suspend lambda.
 */
package com.torvavik.screens.learn

fun createPatchCourseTaskStatus(
    repository: LearnRepository,
    slug: String
): suspend () -> Any? {
    return {
        repository.learnDataSource.patchCourseTaskStatus(slug)
    }
}
