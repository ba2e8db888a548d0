/*
 * Binds one RoomPostModel into the 18 placeholders of an insert-or-replace statement on
 * post_table, so a row that clashes on a unique key is replaced rather than failing. List fields
 * are stored as single strings joined by the DAO's ListJoiner, and booleans as 0 or 1.
 */
package lanvaro

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The insert-or-replace statement of post_table; bind fills it from one post, lists joined by
 * the DAO's ListJoiner.
 */
class PostInsertionAdapter(private val dao: PostDaoImpl, database: RoomDatabase) : SharedSQLiteStatement(database) {
    /**
     * The column order here fixes the 1-based indexes that bind uses, so adding or moving a column
     * means renumbering every bind call.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `post_table` (`postID`,`bookmarkedBy`,`comments`,`content`,`createdAt`,`imageUrl`," +
            "`isDeleted`,`likedBy`,`modifiedAt`,`oldId`,`status`,`tags`,`videoUrl`,`isPinned`,`mixFeedType`,`postType`," +
            "`slug`,`creatorName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    fun bind(statement: SupportSQLiteStatement, post: RoomPostModel) {
        val join = dao.listJoiner
        statement.bindString(1, post.postID)
        // Nullable lists bind SQL NULL, not an empty joined string; comments and tags are joined
        // with no null check.
        if (post.bookmarkedBy == null) statement.bindNull(2) else statement.bindString(2, join.joinWithCommas(post.bookmarkedBy))
        statement.bindString(3, join.joinWithCommas(post.comments))
        statement.bindString(4, post.content)
        statement.bindLong(5, post.createdAt)
        statement.bindString(6, post.imageUrl)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(7, if (post.isDeleted) 1 else 0)
        if (post.likedBy == null) statement.bindNull(8) else statement.bindString(8, join.joinWithCommas(post.likedBy))
        val modifiedAt = post.modifiedAt
        if (modifiedAt == null) statement.bindNull(9) else statement.bindLong(9, modifiedAt)
        statement.bindLong(10, post.oldId.toLong())
        statement.bindLong(11, post.status.toLong())
        statement.bindString(12, join.joinWithCommas(post.tags))
        val videoUrl = post.videoUrl
        if (videoUrl == null) statement.bindNull(13) else statement.bindString(13, videoUrl)
        statement.bindLong(14, if (post.isPinned) 1 else 0)
        statement.bindString(15, post.mixFeedType)
        statement.bindString(16, post.postType)
        statement.bindString(17, post.slug)
        statement.bindString(18, post.creatorName)
    }
}
