/*
 * Draws a testimonial only when it exists, has an author, and that author's id differs from
 * newUser's id; otherwise it draws nothing.
 */
package com.torvavik.screens.business

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel

@Composable
fun LazyItemScope.TestimonialListItemContent(activity: BusinessListingActivity, model: TestimonialModel?) {
	if (model == null || model.createdBy == null) return
	if (model.createdBy?.id != activity.newUser?.id) activity.TestimonialView(model)
}
