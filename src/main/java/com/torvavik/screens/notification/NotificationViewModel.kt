/*
 * Holds the notification screen's state in two LiveData streams: notifications wraps the
 * repository's getNotifications call in a NetworkResponse through resultLiveData, while
 * notificationsData is a plain holder that the activity fills from successful results. The two
 * public functions pass their work to imported top-level helpers inside viewModelLaunchOnIo.
 */
package com.torvavik.screens.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.viewModelLaunchOnIo
import com.torvavik.feature_notification.data.model.response.NotificationDataModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import networking.resultLiveData
import notification.NotificationRepository
import notifications.getNewNotifications
import notifications.updateNotificationPreference as savePreference

class NotificationViewModel(val notificationRepository: NotificationRepository) : ViewModel() {
    /**
     * The repository lambda is handed to resultLiveData once, when the ViewModel is constructed,
     * not each time an observer attaches.
     */
    val notifications: LiveData<NetworkResponse<ResultsResponse<List<NotificationDataModel>>>> =
        resultLiveData { notificationRepository.getNotifications() }
    /**
     * NotificationsCenterActivity writes this on each successful notifications result, and its own
     * observer rebuilds the list adapter from it.
     */
    val notificationsData = MutableLiveData<List<NotificationDataModel>>()

    /** Loads the notifications into notificationsData. */
    fun fetchNewNotifications() = viewModelLaunchOnIo { getNewNotifications() }

    /** Saves the like and comment muted flags. */
    fun updateNotificationPreference(likeMuted: Boolean, commentMuted: Boolean) =
        viewModelLaunchOnIo { savePreference(likeMuted, commentMuted) }
}
