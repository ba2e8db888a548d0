/*
 * Shows the activity's userTestimonial through TestimonialView, passing true and a
 * DismissTestimonialCallback. Because of the !!, callers must only show this item once
 * userTestimonial is set.
 */
package com.torvavik.screens.business

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import paging.TestimonialsController

@Composable
fun LazyItemScope.TestimonialItemComposable(activity: BusinessListingActivity, testimonials: TestimonialsController<TestimonialModel>, dialogVisibleState: MutableState<Boolean>) {
	val testimonial = activity.userTestimonial
	activity.TestimonialView(testimonial!!, true, DismissTestimonialCallback(testimonials, dialogVisibleState))
}
