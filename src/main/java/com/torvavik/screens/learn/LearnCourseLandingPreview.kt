/*
 * Composable entry that renders the given activity's CourseLandingScreen.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composable

@Composable
fun LearnCourseLandingPreview(activity : LearnCourseLandingActivity){
    activity.CourseLandingScreen()
}
