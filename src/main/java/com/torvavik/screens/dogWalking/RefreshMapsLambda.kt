package com.torvavik.screens.dogWalking

import app.util3.launchOnMain
import app.walks.PrireTorSheetTask

class RefreshMapsLambda(val activity: MapsActivity): () -> Unit {
    /**
     * Each call starts a new PrireTorSheetTask.
     */
    override fun invoke() {
        launchOnMain { PrireTorSheetTask(activity).run() }
    }
}
