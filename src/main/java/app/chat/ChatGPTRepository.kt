/*
 * Only holds the chat data source and ChatGPTDao; it adds no logic.
 */
package app.chat

import dao.ChatGPTDao

class ChatGPTRepository(
    val chatGPTDataSource: ChatGPTDataSource,
    val chatGPTDao: ChatGPTDao
)
