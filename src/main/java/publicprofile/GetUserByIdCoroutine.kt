@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package publicprofile

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import app.util3.AppUtils

/**
 * Suspending block that loads one user by userId and posts either the user data or an error text
 * to the view model.
 */
class GetUserByIdCoroutine(
    val viewModel: PublicUserViewModel,
    val userId: String,
    continuation: Continuation<in GetUserByIdCoroutine>?
) : SuspendLambda(
    2,
    continuation as Continuation<Any?>?
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val response: Any?
        // Label 0 starts the request, label 1 resumes with its result.
        when (label) {
            0 -> {
                // Rethrows a failure passed in at start, so no request is made after a failed
                // resume.
                result.getOrThrow()
                val repository = viewModel.publicUserRepository
                // Set before the call so that a resume after suspension takes branch 1 with the
                // result.
                label = 1
                response = repository.publicUserDataSource.getUser(userId, this)
                // When the call suspends, the result arrives later through another invokeSuspend.
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> response = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        handleResponse(response as NetworkResponse)
        return Unit
    }

    private fun handleResponse(response: NetworkResponse) {
        try {
            val data = response.data
            val message: String
            // Ordinal 0 posts the payload and ordinal 1 posts an error text; any other type posts
            // nothing.
            when (response.type.ordinal) {
                0 -> {
                    if ((data as ResultsResponse?)?.data != null) {
                        (viewModel.mutableUser as MutableLiveData<Any?>).postValue(
                            (data as ResultsResponse?)?.data?.data
                        )
                        return
                    }
                    message = "Data is null"
                }

                1 -> {
                    val error = response.message
                    // A non-empty response message takes precedence over the body message and the
                    // status.
                    if (!(error == null || error.isEmpty())) {
                        viewModel.title.postValue(error)
                        return
                    }
                    message = if ((data as ResultsResponse?)?.message != null) {
                        (data as ResultsResponse?)?.message.toString()
                    } else {
                        response.status.toString()
                    }
                }

                else -> return
            }
            viewModel.title.postValue(message)
        } catch (e: Exception) {
            // Errors from a cast or a post are reported and swallowed, so the block still returns
            // Unit.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return GetUserByIdCoroutine(
            viewModel,
            userId,
            completion as Continuation<GetUserByIdCoroutine>
        )
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>
    ): Any? {
        // Each invoke builds a fresh instance, so label starts at 0 for every launch.
        return (create(scope, completion) as GetUserByIdCoroutine).invokeSuspend(Result.success(Unit))
    }
}
