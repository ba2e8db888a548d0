/*
 * Fetches a learning category by id, posting it to categoriesData on success or an error text to
 * messageData; other response types post nothing.
 */
package com.torvavik.screens.learn

import com.torvavik.networking.api.ResultsResponse
import app.util3.AppUtils
import networking.NetworkResponse

suspend fun LearnViewModel.getLearnCategoryById(categoryId: String) {
    val response =  learnRepository.learnDataSource.getLearnCategoryById(categoryId)
    try {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val resultsResponse =  response.data as ResultsResponse<*>?
                val results = resultsResponse?.data
                results?.let {
                    // These casts throw if the payload has another type; the catch below reports
                    // it, and nothing is posted.
                    categoriesData.postValue(results.data as LearnCategoriesModel)
                } ?: messageData.postValue("Data is null")
            }

            NetworkResponse.ResponseType.ERROR -> {
                messageData.postValue(
                    response.message?.ifEmpty { null } ?: run {
                        val strresponse = response.data as ResultsResponse<*>?
                        strresponse?.message?.toString() ?: response.status.toString()
                    }
                )
            }

            else -> {}
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
