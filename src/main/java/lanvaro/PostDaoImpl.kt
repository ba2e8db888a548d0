/*
 * Hand-written PostDao that runs each operation on the wrapped RoomDatabase through pooled
 * statements. Both methods reject the main thread and work inside one transaction, which commits
 * only if no exception escapes. Each method hands its statement back in a finally block.
 */
package lanvaro

import androidx.room.RoomDatabase

import com.torvavik.screens.lanvaro.room.PostDatabase

class PostDaoImpl(
    database : PostDatabase,
) : PostDao {

    val listJoiner : ListJoiner = ListJoiner()

    val database : RoomDatabase = database

    override fun insertPosts(posts: List<RoomPostModel>) {
        database.assertNotMainThread()
        // One transaction covers the whole list, so if any insert throws, the success flag is
        // never set and endTransaction rolls back every row.
        database.beginTransaction()
        try {
            val statement = insertAdapter.acquire()
            try {
                for (post in posts) {
                    insertAdapter.bind(statement, post)
                    statement.executeInsert()
                }
            } finally {
                insertAdapter.release(statement)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }


    override fun deleteAllPosts(): Int {
        database.assertNotMainThread()
        val statement = deleteAllStatement.acquire()
        database.beginTransaction()
        try {
            // Number of deleted rows, which is zero on an empty table.
            val result = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            deleteAllStatement.release(statement)
        }
    }


    val insertAdapter : PostInsertionAdapter = PostInsertionAdapter(this, database)

    val deleteAllStatement : DeleteAllPostsStatement = DeleteAllPostsStatement(database)
}
