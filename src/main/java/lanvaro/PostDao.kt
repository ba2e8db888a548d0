/*
 * Room DAO for posts: a batch insert that replaces rows whose primary key already exists, and a
 * delete of all rows that returns the removed count.
 */
package lanvaro

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PostDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPosts(posts: List<RoomPostModel>)

    @Query("DELETE FROM RoomPostModel")
    fun deleteAllPosts(): Int
}
