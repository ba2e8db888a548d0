package com.torvavik.screens.dogWalking

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class WalksTabContent(
    private val activity: WalksTabActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed flags are not forwarded. A fixed 8 is passed instead.
        WalksTabActivity.renderContent(activity, composer, 8)
    }

}
