/*
 * Closes the testimonial dialog on every call, then resets the testimonials controller only when
 * the result passed in is false.
 */
package com.torvavik.screens.business

import androidx.compose.runtime.MutableState
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import paging.TestimonialsController

class DismissTestimonialCallback(private val testimonials: TestimonialsController<TestimonialModel>, private val dialogVisibleState: MutableState<Boolean>) : (Boolean) -> Unit {
	override fun invoke(result: Boolean) {
		dialogVisibleState.value = false
		if (result.not()) testimonials.reset()
	}
}
