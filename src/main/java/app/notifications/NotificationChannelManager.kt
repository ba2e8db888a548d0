/*
 * Contract for processing a nullable JSON channel list and creating one channel, returning a
 * String.
 */
package app.notifications

import channels.NotificationChannel2
import org.json.JSONArray

interface NotificationChannelManager {
    fun processChannelList(channels: JSONArray?)
    fun createNotificationChannel(channel: NotificationChannel2): String
}
