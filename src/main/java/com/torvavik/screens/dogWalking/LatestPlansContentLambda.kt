package com.torvavik.screens.dogWalking

import addons.showSubscriptionBanner
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansContentLambda(
    private val activity: MapsActivity,
    private val model: LatestPlansModel
): (r1.l_2, Int) -> Unit {
    override fun invoke(composer: r1.l_2, changed: Int) {
        // Uses the same 0xb test as MapsContentLambda, so the banner is drawn only when it fails.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            // The model is passed through unchanged on every draw.
            showSubscriptionBanner(
                0,
                0,
                0,
                model,
                activity,
                composer,
                37302,
                0
            )
        }
    }
}
