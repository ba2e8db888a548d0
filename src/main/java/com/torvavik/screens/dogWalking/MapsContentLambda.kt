/*
 * Compose content lambda for the map sheet. When the changed-bits test and composer.c() both hold,
 * it calls composer.k(). Otherwise it hands the activity's view models, services and three
 * callback objects to WalkerProfileOps.sheetContent.
 */
package com.torvavik.screens.dogWalking

import app.walks.WalkerProfileOps

class MapsContentLambda(private val activity: MapsActivity): (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Example: changed = 2 or 6 gives 2 and 0xb = 2, so composer.c() decides; changed = 3
        // gives 3 and goes to sheetContent.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            // A scheduled walk passes false first and its walkId; otherwise it passes true and the
            // literal "self walk".
            WalkerProfileOps.sheetContent(
                !activity.isScheduledWalk,
                activity,
                activity.getAnalytics(),
                activity.firestore,
                activity.userModel,
                activity.shopViewModelLazy.value,
                activity.selfWalkViewModel,
                activity.walkerOp,
                if (activity.isScheduledWalk) activity.walkId else "self walk",
                activity.supportFragmentManager,
                activity.sharedPref,
                SetSheetDraggableLambda(activity),
                LoadCoinsLambda(activity),
                RefreshMapsLambda(activity),
                activity,
                composer,
                1076138560,
                32776,
                0
            )
        }
    }
}
