/*
 * Declares a mutable list of influence entries and callbacks for notification and in-app message
 * events, including direct influence.
 */
package influence

interface InfluenceTracker {
    val influences: MutableList<InfluenceEntry>
    fun onNotificationReceived(notificationId: String)
    fun onDirectInfluenceFromNotification(notificationId: String)
    fun onInAppMessageDisplayed(messageId: String)
    fun onDirectInfluenceFromIAM(messageId: String)
    fun onInAppMessageDismissed()
}
