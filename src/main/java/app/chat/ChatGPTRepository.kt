package app.chat

import app.db.ChatGPTDao

/**
 * Holds the data source and DAO and declares no members of its own.
 */
class ChatGPTRepository(
    private val chatGPTDataSource: ChatGPTDataSource,
    private val messageGPTUserDao: ChatGPTDao
)
