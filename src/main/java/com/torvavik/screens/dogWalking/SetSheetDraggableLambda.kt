/*
 * Passes each Boolean straight to setDraggable on activity.bottomSheetBehavior.
 */
package com.torvavik.screens.dogWalking

class SetSheetDraggableLambda(
    private val activity: MapsActivity
): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.bottomSheetBehavior.setDraggable(it)
    }
}
