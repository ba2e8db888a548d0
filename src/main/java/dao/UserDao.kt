package dao

import app.entity.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Chat users kept in the UserEntity table of UserDatabase.
 */
interface UserDao {
    /** Emits the stored user with this id, and again on every change to the table. */
    fun getUserById(id: String): Flow<UserEntity>
}
