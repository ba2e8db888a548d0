/*
 * Composes activity.ScreenContent with flag 0x8, unless the composer can skip this call.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.Composer

class WalkingServicesScreenContent(
    private val activity: WalkingServicesActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    // 0xB masks bits 1, 2 and 8. For example, changed=2 skips when the composer is skipping, while
    // changed=3 composes.
    if ((changed and 0xB) == 0x2 && composer.skipping) {
        
        composer.skipToGroupEnd()
        
    } else {
        activity.ScreenContent(composer, 0x8)
    }
}

}
