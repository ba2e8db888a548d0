package lanvaro

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

// Room entity for a blog feed post
@Entity
@TypeConverters(value = [ListJoiner::class])
data class RoomPostModel(
    @PrimaryKey
    val postID: String,
    val bookmarkedBy: List<String>?,
    val comments: List<String>,
    val content: String,
    val createdAt: Long,
    val imageUrl: String,
    val isDeleted: Boolean,
    val likedBy: List<String>?,
    val modifiedAt: Long?,
    val oldId: Int,
    val status: Int,
    val tags: List<String>,
    val videoUrl: String?,
    val isPinned: Boolean,
    val mixFeedType: String,
    val postType: String,
    val slug: String,
    val creatorName: String
)
