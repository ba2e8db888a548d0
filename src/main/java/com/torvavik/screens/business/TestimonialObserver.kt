package com.torvavik.screens.business

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import networking.NetworkResponse

/**
 * Takes the signed-in user's own review of the listing once it has loaded, and shows it
 * ([successState]); loading and failed answers change nothing.
 */
class TestimonialObserver(
    private val activity: BusinessListingActivity,
    private val successState: MutableState<Boolean>
) : Observer<NetworkResponse<ResultsResponse<TestimonialModel>>> {
    override fun onChanged(value: NetworkResponse<ResultsResponse<TestimonialModel>>) {
        if (value.type != NetworkResponse.ResponseType.SUCCESS) return
        activity.userTestimonial = value.data?.data?.data
        successState.value = activity.userTestimonial != null
    }
}
