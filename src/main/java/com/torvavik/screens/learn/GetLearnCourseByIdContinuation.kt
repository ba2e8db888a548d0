/*
 * Fetches one learn course by id and turns the response into LiveData posts. Course data goes to
 * coursesData, and reported problems go to messageData as text. Ordinal 0 is handled as success
 * and 1 as error, and any other ordinal posts nothing. Exceptions while inspecting the response
 * are reported and printed, not rethrown.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse

suspend fun GetLearnCourseByIdContinuation(
    viewModel: LearnViewModel,
    courseId: String
) {
    // This call is outside the try, so a failure from the data source reaches the caller.
    val response = viewModel.learnRepository.learnDataSource.getLearnCoursesById(courseId)
    try {
        val message: String
        when (response.type!!.ordinal) {
            0 -> {
                val apiResponse = response.data as ResultsResponse<*>?
                if (apiResponse?.data != null) {
                    val data = apiResponse.data as Data<*>
                    @Suppress("UNCHECKED_CAST")
                    (viewModel.coursesData as MutableLiveData<Any?>).postValue(data.data)
                    return
                }
                message = "Data is null"
            }

            1 -> {
                val errorMessage = response.message
                if (!errorMessage.isNullOrEmpty()) {
                    viewModel.messageData.postValue(errorMessage)
                    return
                }
                // Fallback order: the payload's message if present, else the status. For example,
                // an empty message and null data post response.status as a string.
                message = if ((response.data as ResultsResponse<*>?)?.message != null) {
                    (response.data as ResultsResponse<*>).message.toString()
                } else {
                    response.status.toString()
                }
            }

            else -> return
        }
        viewModel.messageData.postValue(message)
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
