/*
 * Supplies the pet details screen's content by calling the activity's Content, unless the changed
 * flags show no change and the composer is skipping.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.Composer

class PetDetailsComposable(private val activity: PetDetailsActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.Content(composer, 8)
        }
    }
}
