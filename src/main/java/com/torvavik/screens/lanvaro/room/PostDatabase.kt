package com.torvavik.screens.lanvaro.room

import lanvaro.PostDao
import androidx.room.RoomDatabase

/**
 * Declares the post DAO accessor, which PostDatabase_Impl implements.
 */
abstract class PostDatabase: RoomDatabase() {

    abstract fun getPostDao(): PostDao

    companion object {
        /** The one database of the process, built by the first PostRoomViewModel. */
        @Volatile
        var INSTANCE: PostDatabase? = null
    }
}
