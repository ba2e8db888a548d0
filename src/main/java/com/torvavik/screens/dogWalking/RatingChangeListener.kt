/*
 * Saves each new rating into its state and sets the step state to 2 on every call.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.runtime.MutableState

class RatingChangeListener(
    private val ratingState: MutableState<Float>,
    private val stepState: MutableState<Int>
) : Function1<Float, Unit> {
    override fun invoke(rating: Float) {
        ratingState.value = rating
        stepState.value = 2
    }

}
