/*
 * Composable wrapper that shows the subscription banner for the given model and activity, passing
 * 0 for its three numeric arguments.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.runtime.Composable
import app.addons.showSubscriptionBanner
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansContentLambda(
    private val activity: MapsActivity,
    private val model: LatestPlansModel
) {
    @Composable
    operator fun invoke() {
        showSubscriptionBanner(0, 0, 0, model, activity)
    }
}
