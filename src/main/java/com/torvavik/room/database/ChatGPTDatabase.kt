/*
 * Room database contract that returns the chat message DAO through a function.
 */
package com.torvavik.room.database

import androidx.room.RoomDatabase
import dao.ChatGPTDao

abstract class ChatGPTDatabase : RoomDatabase() {
    abstract fun getChatGPTDao():ChatGPTDao
}
