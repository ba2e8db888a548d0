/*
 * On click, opens the public profile of the message's sender, starting it from the root layout's
 * context.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import com.cometchat.pro.models.BaseMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding

class OpenSenderProfileClick(val binding: MediaPreviewBinding, val message: BaseMessage?) : (View)->Unit {
    override fun invoke(it: View) {
        val intent = Intent(binding.rootLayout.context, UserPublicProfileView::class.java)
        // If the message or its sender is null, the userId extra is null.
        intent.putExtra("userId", message?.sender?.uid)
        binding.rootLayout.context.startActivity(intent)
    }
}
