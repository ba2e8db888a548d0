/*
 * Click action that ignores the clicked view and opens UserPublicProfileView for the message's
 * sender. It passes senderId as the "userId" extra and starts the activity from the binding root's
 * context.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import app.binding.MediaMessageBinding
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

internal class OpenProfileOnClick(
    private val binding: MediaMessageBinding,
    private val message: UsernameMessage
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val intent = Intent(binding.rootLayout.context, UserPublicProfileView::class.java)
        intent.putExtra("userId", message.senderId)
        binding.rootLayout.context.startActivity(intent)
    }
}
