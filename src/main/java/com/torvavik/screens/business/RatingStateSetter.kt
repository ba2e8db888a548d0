/*
 * Writes each new star rating into the shared state that the rating bar reads.
 */
package com.torvavik.screens.business

import androidx.compose.runtime.MutableState

class RatingStateSetter(private val ratingState: MutableState<Float>) : (Float) -> Unit {
	override fun invoke(rating: Float) {
		ratingState.value = rating
	}
}
