@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package publicprofile

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import com.torvavik.screens.userProfilePublic.dataModel.PostTestimonialModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import app.util3.AppUtils

/**
 * Suspending block that posts a testimonial for userId and publishes the returned data to
 * mutableProfile, or an error text to title.
 */
class PostTestimonialCoroutine(
    val viewModel: PublicUserViewModel,
    val userId: String,
    val model: PostTestimonialModel,
    continuation: Continuation<in PostTestimonialCoroutine>?
) : SuspendLambda(
    2, continuation as Continuation<Any?>?
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val response: Any?
        // Label 0 starts the request, label 1 resumes with its result.
        when (label) {
            0 -> {
                // Rethrows a failure passed in at start, so the testimonial is not posted after a
                // failed resume.
                result.getOrThrow()
                val repository = viewModel.testimonialRepository
                // Set before the call so that a resume after suspension reads the result in branch
                // 1.
                label = 1
                response = repository.testimonialDataSource.postTestimonial(userId, model, this)
                // When the call suspends, invokeSuspend runs again with the result when it is
                // ready.
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> response = result.getOrThrow()

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        handleResponse(response as NetworkResponse)
        return Unit
    }

    private fun handleResponse(response: NetworkResponse) {
        try {
            val data = response.data
            val message: String
            // Ordinal 0 posts the profile data and ordinal 1 posts an error text; other types post
            // nothing.
            when (response.type.ordinal) {
                0 -> {
                    if ((data as ResultsResponse?)?.data != null) {
                        (viewModel.mutableProfile as MutableLiveData<Any?>).postValue(
                            (data as ResultsResponse?)?.data?.data
                        )
                        return
                    }
                    message = "Data is null"
                }

                1 -> {
                    val error = response.message
                    // A non-empty response message is shown as is, ahead of the body message or
                    // the status.
                    if (!(error == null || error.isEmpty())) {
                        viewModel.title.postValue(error)
                        return
                    }
                    message = if ((data as ResultsResponse?)?.message != null) {
                        (data as ResultsResponse?)?.message.toString()
                    } else {
                        // The status text is shown only when neither message is present.
                        response.status.toString()
                    }
                }

                else -> return
            }
            viewModel.title.postValue(message)
        } catch (e: Exception) {
            // Errors from a cast or a post are reported and swallowed, so the block still
            // completes with Unit.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return PostTestimonialCoroutine(
            viewModel,
            userId,
            model,
            completion as Continuation<PostTestimonialCoroutine>
        )
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>
    ): Any? {
        // A new instance per invoke keeps label at 0 for each launch.
        return (create(scope, completion) as PostTestimonialCoroutine).invokeSuspend(Result.success(Unit))
    }
}
