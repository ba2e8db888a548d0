/*
 * Exposes one user row as a Flow: Room reruns the id query each time the UserEntity table changes,
 * and a missing row is dropped rather than emitted.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.entity.UserEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * UserDao over UserDatabase_Impl's UserEntity table.
 */
class UserDaoImpl(private val db: RoomDatabase) : UserDao {

    override fun getUserById(id: String): Flow<UserEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity WHERE id = ?", 1)
        query.bindString(1, id)
        // While no row has the id, the Callable returns null and filterNotNull skips it, so
        // collectors wait until that user is stored; false means each read runs without a
        // transaction.
        return CoroutinesRoom.createFlow(db, false, arrayOf("UserEntity"), Callable {
            db.query(query, null).use { cursor ->
                if (!cursor.moveToFirst()) null
                else UserEntity(
                    id = cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    photoUrl = cursor.getString(cursor.getColumnIndexOrThrow("photoUrl")),
                    type = cursor.getString(cursor.getColumnIndexOrThrow("type")),
                )
            }
        }).filterNotNull()
    }
}
