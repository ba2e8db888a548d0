/*
 * Contract for a push subscription that can prompt for permission and notify handlers, extending
 * IEventNotifier with handlers typed as Any.
 */
package app.notifications2

import com.onesignal.common.events.IEventNotifier

interface PushSubscriptionController : IEventNotifier<Any> {

    val canRequestPermission: Boolean

    override val hasSubscribers: Boolean

    suspend fun prompt(fallbackToSettings: Boolean): Boolean

    override fun subscribe(handler: Any)

    override fun unsubscribe(handler: Any)
}
