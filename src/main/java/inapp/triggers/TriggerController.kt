/*
 * Contract for checking in-app messages against triggers that also registers TriggerListener
 * subscribers through the event notifier it extends.
 */
package inapp.triggers

import com.onesignal.common.events.IEventNotifier
import com.onesignal.inAppMessages.internal.InAppMessage

// Evaluates in-app message triggers and notifies trigger listeners
interface TriggerController : IEventNotifier<TriggerListener> {
    fun evaluateMessageTriggers(message: InAppMessage): Boolean
    fun isTriggerOnMessage(message: InAppMessage, newTriggers: Collection<String>): Boolean
    fun messageHasOnlyDynamicTriggers(message: InAppMessage): Boolean
}
