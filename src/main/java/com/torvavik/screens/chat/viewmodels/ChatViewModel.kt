/*
 * Serves the chat screen with a local user lookup and an upload of media to a pre-signed URL.
 * getUser returns the DAO's flow. uploadMedia runs on the IO helper, then posts success data to
 * uploadDone or error text to message. completion is the same LiveData object as uploadDone, so
 * observers of either receive identical events.
 */
package com.torvavik.screens.chat.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ui.ChatDataSourceHolder
import dao.UserDao
import app.entity.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import networking.NetworkResponse.ResponseType
import okhttp3.RequestBody
import app.di2.ImageRepository
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo

class ChatViewModel(
    private val userDao: UserDao,
    private val imageRepository: ImageRepository,
    val cometChatRepository: ChatDataSourceHolder,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    val uploadDone = MutableLiveData<Unit>()
    val message = MutableLiveData<String>()
    val completion = uploadDone

    fun getUser(id: String): Flow<UserEntity> {
        // Only exceptions thrown while the flow is being obtained are caught here. Errors raised
        // later, during collection, reach the collector.
        return try {
            userDao.getUserById(id)
        } catch (e: Exception) {
            // Falls back to an empty flow when the lookup fails
            flow { }
        }
    }

    fun uploadMedia(
        contentType: String,
        preSignedUrl: String,
        body: RequestBody
    ) {
        viewModelLaunchOnIo {
            val result =
                imageRepository.imageDataSource.uploadMedia(
                    preSignedUrl,
                    contentType,
                    body
                )
            // The upload call sits outside this try, so only failures while handling its result
            // are caught.
            try {
                when (result.type) {
                    ResponseType.SUCCESS -> {
                        val data = result.data
                        // A success with null data posts nothing, which leaves observers without
                        // any signal.
                        if (data != null) {
                            uploadDone.postValue(data)
                        }
                    }

                    ResponseType.ERROR -> {
                        // A null error text becomes an empty string.
                        message.postValue(result.message.orEmpty())
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // The exception is reported and printed but not rethrown, so the coroutine ends
                // quietly.
                AppUtils.reportException(e)
                e.printStackTrace()
            }
        }
    }
}
