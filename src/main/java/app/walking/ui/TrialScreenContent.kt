/*
 * Composable entry point that renders the trial activity's TrialScreen for the given activity.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity

@Composable
fun TrialScreenContent(activity: WalkingTrialActivity) = WalkingTrialActivity.TrialScreen(activity)
