/*
 * Handles the reply to a posted testimonial by asking the view model for testimonials keyed by the
 * viewed user and the current user. It observes them for the activity's lifecycle, hides the
 * keyboard and shows a success toast.
 */
package com.torvavik.screens.business

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject as s_2

class LoadUserDataHandler(private val activity: BusinessListingActivity, private val successState: MutableState<Boolean>) : (s_2) -> Unit {
	override fun invoke(response: s_2) {
		val data = activity.publicUserViewModel.loadTestimonials((activity.userId ?: ""), (activity.newUser?.id ?: ""))
		val observer = TestimonialObserver(activity, successState)
		data.observe(
				activity,
				observer
		)
		activity.hideKeyboard()
		Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show()
	}
}
