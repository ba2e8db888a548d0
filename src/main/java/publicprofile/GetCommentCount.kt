/*
 * Requests a user's comment count from the public user data source and, on success, posts the
 * payload's totalCount to mutableTotal. Cast errors in either handler are reported through
 * AppUtils and printed rather than thrown, so the suspend call finishes normally.
 */
package publicprofile

import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import networking.NetworkResponse

suspend fun PublicUserViewModel.getCommentCount(userId: String) {
    val response = publicUserRepository.publicUserDataSource.getCommentCount(userId)
    fun onSuccess(response: NetworkResponse<*>) {
        try {
            val data = response.data as ResultsResponse<*>?
            data?.data?.let {
                mutableTotal.postValue(it.totalCount)
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    fun onFailure(response: NetworkResponse<*>) {
        try {
            if (!response.message.isNullOrEmpty()) {
                response.message
            } else {
                val data = response.data as ResultsResponse<*>?
                data?.message?.toString()
            }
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
