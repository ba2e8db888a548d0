/*
 * Handles a click in one of two ways chosen by code1. With 0 it releases the chat audio player and
 * swaps the pause button back to play. Any other value passes item to the reminder adapter's
 * onItemClick.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import app.medical.ReminderListAdapter
import app.util4.hide
import app.util4.show
import com.torvavik.screens.medical.model.MockReminders

/**
 * Click listener for the chat audio pause button ([code1] 0) and for reminder list items (any other value).
 */
internal class ItemClickListener(private val code: RecyclerView.Adapter<*>, private val item: Any, private val code1 : Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // code and item are cast per branch: a ChatMessageAdapter and binding for 0, otherwise a
        // ReminderListAdapter and MockReminders, or the cast throws.
        when(code1) {

            0 -> {
                val adapter = code as ChatMessageAdapter
                val binding = item as MediaPreviewBinding
                adapter.releasePlayer()
                binding.senderPauseBtn.hide()
                binding.senderPlayBtn.show()
            }
            else -> (code as ReminderListAdapter).onItemClick(item as MockReminders)
        }
    }
}
