/*
 * Asks the post data source to delete the post with the given id and, on success, posts the
 * DeleteResponse message to mutableMessage for observers. Error responses go to onFailure, and any
 * other response type is ignored.
 */
package publicprofile

import app.util3.AppUtils
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import networking.NetworkResponse

suspend fun PublicUserViewModel.deletePost(postId: String) {
    val response = myPostsRepository.postDataSource.deletePost(postId)
    fun onSuccess(response: NetworkResponse<*>) {
        try {
            val data = response.data as DeleteResponse?
            if (data != null) {
                mutableMessage.postValue(data.message)
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    fun onFailure(response: NetworkResponse<*>) {
        try {
            val message = response.message
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    when (response.type) {
        NetworkResponse.ResponseType.SUCCESS -> onSuccess(response)
        NetworkResponse.ResponseType.ERROR -> onFailure(response)
        else -> {}
    }
}
