/*
 * Stores notification settings for likes and for comments, plus creation and update timestamps,
 * and parcels them by hand. writeToParcel writes like, comment, createdAt and updatedAt in that
 * order, each preceded by an int flag: 0 for null, 1 for present. CREATOR reads them back in the
 * same order, so any change to one side needs the same change on the other.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserNotificationPreferences(
    val like : NotificationStatus? = NotificationStatus(),
    val comment: NotificationStatus? = NotificationStatus(),
    val createdAt: Long? = 0L,
    val updatedAt: Long? = 0L
) : Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val isLikeNull = if(like == null) 0 else 1
            writeInt(isLikeNull)
            if(isLikeNull == 1)
                // The !! cannot throw, because the flag was set to 1 only after checking that the
                // same val was non-null.
                like!!.writeToParcel(dest,flags)

            val isCommentNull = if(comment == null) 0 else 1
            writeInt(isCommentNull)
            if(isCommentNull == 1)
                comment!!.writeToParcel(dest,flags)

            // Each nullable Long is written as a presence flag followed by its value
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdAt)
            }
            if (updatedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updatedAt)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNotificationPreferences> =
            object : Parcelable.Creator<UserNotificationPreferences> {
                override fun createFromParcel(source: Parcel): UserNotificationPreferences {
                    return UserNotificationPreferences(
                        source.run {
                            val isLikeNotNull = readInt()
                            if(isLikeNotNull != 0)
                                NotificationStatus.CREATOR.createFromParcel(source) else null
                        },
                        source.run {
                            val isCommentNotNull = readInt()
                            if(isCommentNotNull != 0)
                                NotificationStatus.CREATOR.createFromParcel(source) else null
                        },
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() != 0) source.readLong() else null
                    )
                }

                override fun newArray(size: Int): Array<UserNotificationPreferences?> {
                   return arrayOfNulls(size)
                }
            }
    }
}
