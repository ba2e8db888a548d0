/*
 * Posts a testimonial for a user through the expert profile data source, then turns the response
 * into view model LiveData updates. On a successful response with a non-null body data field, the
 * nested data is posted to mutableProfile. A failure, or a success without data, posts a text to
 * title instead. Response types after the first two are dropped silently. Any exception while
 * reading the response is reported and printed, never rethrown to the caller.
 */
@file:Suppress("UNCHECKED_CAST")

package publicprofile

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import com.torvavik.screens.userProfilePublic.dataModel.PostTestimonialModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import app.util3.AppUtils

class PostTestimonialCoroutine(
    val viewModel: PublicUserViewModel,
    val userId: String,
    val model: PostTestimonialModel,
    continuation: Continuation<in PostTestimonialCoroutine>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handleResponse(viewModel.publicUserRepository.expertProfileDataSource.postTestimonial(userId, model))
    }

    private fun handleResponse(response: NetworkResponse<*>) {
        try {
            val data = response.data
            val message: String
            // Ordinal 0 is the success case and ordinal 1 the error case, so reordering the enum's
            // constants changes behaviour.
            when (response.type.ordinal) {
                0 -> {
                    if ((data as ResultsResponse<*>?)?.data != null) {
                        (viewModel.mutableProfile as MutableLiveData<Any?>).postValue(
                            (data as ResultsResponse<*>?)?.data?.data
                        )
                        return
                    }
                    message = "Data is null"
                }

                1 -> {
                    val error = response.message
                    if (!(error == null || error.isEmpty())) {
                        viewModel.title.postValue(error)
                        return
                    }
                    // Falls back from the body's message to the status text; the "null" string is
                    // never posted here, since the null check comes first.
                    message = if ((data as ResultsResponse<*>?)?.message != null) {
                        (data as ResultsResponse<*>?)?.message.toString()
                    } else {
                        response.status.toString()
                    }
                }

                else -> return
            }
            viewModel.title.postValue(message)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
