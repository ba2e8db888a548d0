/*
 * Handles a click in one of three ways chosen by code2 and reads its three untyped constructor
 * values differently in each case. With 0 it plays a chat audio message and swaps play for pause.
 * With 1 it closes a dialog and deletes a reminder by id. Any other value logs a post event,
 * closes a dialog and shows a toast.
 */
package app.chat.ui

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import app.util4.hide
import app.util4.show
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.userprofile.SavedPosts

/**
 * Shared click listener; [code2] selects the case:
 * 0 plays a chat audio message, 1 confirms a reminder dialog, any other value reports a saved post.
 */
internal class ActionClickListener(private val code: Any,
                            private val item: Any,
                            private val user: Any,
                            private val code2 : Int) : View.OnClickListener {

    override fun onClick(view : View?) {
        // Each branch casts code, item and user to its own types, so the caller must pass matching
        // objects for the code2 it gives, or a ClassCastException is thrown.
        when(code2) {

            0 -> {
                val adapter = code as ChatMessageAdapter
                val audio = item as AudioMessageData
                val binding = user as MediaPreviewBinding
                // A null audio URL is passed on as an empty string rather than skipping playback.
                adapter.playAudio(audio.audioUrl ?: "", binding.senderPlayBtn, binding.senderPauseBtn, binding.senderSeekBar, binding.senderAudioTimer)
                binding.senderPlayBtn.hide()
                binding.senderPauseBtn.show()
            }
            1 -> {
                val dialog = code as AlertDialog
                val activity = item as ReminderActivity
                val id = user as String
                dialog.dismiss()
                activity.deleteReminder(id)
            }
            else -> {
                val posts = code as SavedPosts
                val model = item as PostModel
                val dialog = user as AlertDialog
                // createdBy must be non-null or the !! throws; only the content, creator name and
                // post id are filled in, and every other argument is null.
                posts.analytics.logEvent("Blocked_post", null, null, null, null, null, null, model.content, null, null,
                        null, null, null, null, null, null, null, model.createdBy!!.name, null, null, null, null, null, null,
                        null, model.postID, null)
                dialog.dismiss()
                Toast.makeText(posts.context, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
