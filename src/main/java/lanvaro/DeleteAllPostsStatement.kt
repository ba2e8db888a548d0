/*
 * Room's shared statement that deletes every row of post_table each time it runs.
 */
package lanvaro

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Empties post_table. */
class DeleteAllPostsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM post_table"
}
