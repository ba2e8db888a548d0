/*
 * Extension on LearnViewModel that fetches the learn home data once and publishes the outcome
 * through LiveData: the nested data on success, otherwise a message string. postValue lets it run
 * off the main thread.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import app.util3.AppUtils

suspend fun LearnViewModel.loadLearnHome() {
    // This call sits outside the try, so an exception thrown here is not reported and reaches the
    // caller.
    val result = learnRepository.learnDataSource.getLearnHome()
    try {
        when (result.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                // The payload is nested: the response's data holds another object, and its data
                // field is what homeData receives.
                val response = result.data as ResultsResponse<*>?
                if (response?.data != null) {
                    (homeData as MutableLiveData<Any?>).postValue(response.data!!.data)
                } else {
                    messageData.postValue("Data is null")
                }
            }

            NetworkResponse.ResponseType.ERROR -> {
                val message = result.message
                if (!message.isNullOrEmpty()) {
                    messageData.postValue(message)
                } else {
                    // With no message on the result, the body's message is used, and the status is
                    // the last fallback.
                    val response = result.data as ResultsResponse<*>?
                    messageData.postValue(response?.message?.toString() ?: result.status.toString())
                }
            }

            else -> {}
        }
    } catch (e: Exception) {
        // Catches failures such as a payload of an unexpected type, which makes the cast throw.
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
