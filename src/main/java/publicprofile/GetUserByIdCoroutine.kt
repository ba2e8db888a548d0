/*
 * Loads a public user by id from the view model's data source and turns the response into LiveData
 * updates. A successful response whose body carries data posts the inner data to mutableUser.
 * Every other outcome of the first two response types posts a message to title, and later response
 * types post nothing. Exceptions raised while handling are reported through AppUtils and printed,
 * not rethrown.
 */
@file:Suppress("UNCHECKED_CAST")

package publicprofile

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import app.util3.AppUtils

class GetUserByIdCoroutine(
    val viewModel: PublicUserViewModel,
    val userId: String,
    continuation: Continuation<in GetUserByIdCoroutine>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handleResponse(viewModel.publicUserRepository.publicUserDataSource.getUserById(userId))
    }

    private fun handleResponse(response: NetworkResponse<*>) {
        try {
            val data = response.data
            val message: String
            // Branches on enum order: ordinal 0 is treated as success and ordinal 1 as error.
            when (response.type.ordinal) {
                0 -> {
                    if ((data as ResultsResponse<*>?)?.data != null) {
                        (viewModel.mutableUser as MutableLiveData<Any?>).postValue(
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
                    // Message priority: a non-empty response.message (handled above), then the
                    // body's message, then the status as text.
                    message = if ((data as ResultsResponse<*>?)?.message != null) {
                        (data as ResultsResponse<*>?)?.message.toString()
                    } else {
                        response.status.toString()
                    }
                }

                else -> return
            }
            // postValue hands the message to the main thread, so it can be called from the
            // coroutine's thread.
            viewModel.title.postValue(message)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
