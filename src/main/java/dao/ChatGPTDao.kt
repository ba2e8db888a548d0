package dao

import androidx.lifecycle.LiveData
import com.torvavik.model.MessageGPTUser

/**
 * The assistant's chat messages, kept in the messages table of ChatGPTDatabase.
 */
interface ChatGPTDao {
    /** Every message, oldest first; the list follows the table as messages are added. */
    fun getMessages(): LiveData<List<MessageGPTUser>>

    suspend fun insertMessage(message: MessageGPTUser)
}
