/*
 * Wraps an activity's ScreenContent as a composable lambda, calling it with 8 unless the change
 * flags and composer state allow skipping.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ActivityContentLambda(
    private val activity: GroomingServicesActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 11 != 2 || !p1.skipping) {
            activity.ScreenContent(p1, 8)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
