/*
 * Builds a share action: it reads the current course from the landing activity's state and shares
 * a learn-category link that ends in that course id.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import app.util3.AppUtils

fun createOpenCategoryAction(
    coursesState: MutableState<LearnCoursesModel?>,
    activity: LearnCourseLandingActivity
): () -> Unit {
    return {
        val currentCourse = LearnCourseLandingActivity.getCourseValue(coursesState)
        val id = currentCourse?.id
        val url = "https://app.learnhub.example/learn-category/$id"
        AppUtils.shareText(activity, url)
    }
}
