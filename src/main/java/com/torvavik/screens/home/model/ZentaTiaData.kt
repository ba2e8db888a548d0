/*
 * Carries a list of posts, a progress count and a game date string, serializable with
 * kotlinx.serialization and parcelled by hand. writeToParcel and CREATOR must keep the same field
 * order: post count, each post, progress, then date.
 */
package com.torvavik.screens.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.feed.PostModel
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ZentaTiaData(
    var posts:List<PostModel> = emptyList(),
    var progress: Int = 0,
    val gameDate: String = ""

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Posts are written as a count followed by each post's own parcel data
        out.writeInt(posts.size)
        for (post in posts) {
            post.writeToParcel(out, flags)
        }
        out.writeInt(progress)
        out.writeString(gameDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZentaTiaData> = object : Parcelable.Creator<ZentaTiaData> {
            override fun createFromParcel(parcel: Parcel): ZentaTiaData {

                // The count written first sizes the list and bounds the loop, and zero gives an
                // empty list.
                val size = parcel.readInt()
                val posts = ArrayList<PostModel>(size)
                for (index in 0 until size) {
                    posts.add(parcelableCreator<PostModel>().createFromParcel(parcel))
                }

                // The !! relies on writeToParcel always storing the non-null gameDate.
                return ZentaTiaData(
                    posts,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ZentaTiaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
