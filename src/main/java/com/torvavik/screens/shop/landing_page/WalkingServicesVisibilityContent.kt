/*
 * The content of an animated visibility block. It composes activity.GroomingServicesScreen with
 * i2.z_2.g_3 and flags 0x46 and 0. It ignores animatedScope and changed and has no skip check, so
 * every invocation composes the screen.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class WalkingServicesVisibilityContent(
    private val activity: WalkingServicesActivity
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        animatedScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        activity.GroomingServicesScreen(
            i2.z_2.g_3,
            composer,
            0x46,
            0x0
        )
    }
}
