/*
 * Backs the assistant chat with direct queries on Room's messages table. getMessages wraps a
 * SELECT in LiveData that Room reruns whenever that table is invalidated, and insertMessage writes
 * one row in a transaction, which in turn triggers that invalidation, so observers see each new
 * message.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.torvavik.model.MessageGPTUser
import java.util.concurrent.Callable

/**
 * ChatGPTDao over ChatGPTDatabase_Impl's messages table.
 */
class ChatGPTDaoImpl(private val db: RoomDatabase) : ChatGPTDao {

    /**
     * The Callable runs only while the LiveData has active observers; false means each read runs
     * outside a transaction.
     */
    override fun getMessages(): LiveData<List<MessageGPTUser>> =
        db.invalidationTracker.createLiveData(arrayOf("messages"), false, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM messages ORDER BY createdAt", 0)
            db.query(query, null).use { cursor ->
                val messages = ArrayList<MessageGPTUser>(cursor.count)
                // An empty table yields an empty list; incoming is stored as an integer and read
                // back as true for any non-zero value.
                while (cursor.moveToNext()) {
                    messages.add(MessageGPTUser(
                        createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("createdAt")),
                        data = cursor.getString(cursor.getColumnIndexOrThrow("data")),
                        incoming = cursor.getInt(cursor.getColumnIndexOrThrow("incoming")) != 0,
                        title = cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    ))
                }
                query.release()
                messages
            }
        })

    override suspend fun insertMessage(message: MessageGPTUser) {
        // The true flag runs the block on Room's transaction executor; endTransaction in finally
        // rolls the insert back whenever an exception skips setTransactionSuccessful.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                db.compileStatement("INSERT INTO messages (createdAt, data, incoming, title) VALUES (?, ?, ?, ?)").run {
                    bindLong(1, message.createdAt)
                    bindString(2, message.data)
                    bindLong(3, if (message.incoming) 1L else 0L)
                    bindString(4, message.title)
                    executeInsert()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
