/*
 * Composable that draws nothing itself and hands all rendering to the activity's renderContent.
 */
package com.torvavik.screens.home.compose

import androidx.compose.runtime.Composable

@Composable
fun CoinsEarnedContent(activity: CoinsEarnedActivity) {
  activity.renderContent()
}
