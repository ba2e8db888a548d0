package dao

import androidx.room.RoomDatabase

/**
 * ChatGPTDao over ChatGPTDatabase_Impl's messages table.
 */
class ChatGPTDaoImpl(private val db: RoomDatabase) : ChatGPTDao
