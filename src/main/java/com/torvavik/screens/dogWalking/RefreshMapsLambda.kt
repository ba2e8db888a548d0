package com.torvavik.screens.dogWalking

import util.launchOnMain
import app.walks.PrireTorSheetTask

class RefreshMapsLambda(val activity: MapsActivity): () -> Unit {
    /**
     * Each call starts a new PrireTorSheetTask.
     */
    override fun invoke() {
        launchOnMain(PrireTorSheetTask(activity, null))
    }
}
