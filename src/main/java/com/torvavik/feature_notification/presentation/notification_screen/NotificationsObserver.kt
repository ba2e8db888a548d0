/*
 * LiveData observer that casts each emitted value to a notification list and appends it to the
 * shared snapshot list, so existing entries are never cleared.
 */
package com.torvavik.feature_notification.presentation.notification_screen

import androidx.lifecycle.Observer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.feature_notification.data.model.response.NotificationDataModel
import kotlin.jvm.internal.Ref

class NotificationsObserver(private val items: Ref.ObjectRef<SnapshotStateList<NotificationDataModel>>) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        items.element.addAll(value as List<NotificationDataModel>)
    }
}
