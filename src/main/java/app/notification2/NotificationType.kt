/*
 * Enumerates the notification kinds, each identified only by its constant name.
 */
package app.notification2

/**
 * Notification types.
 */
enum class NotificationType {
    LIKEPOST,LIKECOMMENT,COMMENT,REPLY,REMINDER,EVENTLIVE,PETNOTIF,ADDPET,UPVOTEPOLL,WALKS,DOGWALKING,WALKER_CHAT,WALKER_REPLACED,ZENTATIA
}
