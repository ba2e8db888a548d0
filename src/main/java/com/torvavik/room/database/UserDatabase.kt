/*
 * Room database contract whose single function returns the user DAO.
 */
package com.torvavik.room.database

import androidx.room.RoomDatabase
import dao.UserDao

abstract class UserDatabase : RoomDatabase() {
    abstract fun getUserDao():UserDao
}
