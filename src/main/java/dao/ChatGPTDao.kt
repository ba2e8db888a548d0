package dao

/**
 * The assistant's chat messages, kept in the messages table of ChatGPTDatabase.
 */
interface ChatGPTDao
