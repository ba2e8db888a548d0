/*
 * Row content for a top bar that shows one icon button. Tapping it runs a ShareAction built from
 * the title, the context and the activity.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class ChatTopBarContent(
    private val title: String,
    private val context: Context?,
    private val activity: GPTChatActivity,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // A new ShareAction is created on each recomposition, carrying the current title and
        // context.
        IconButton(
            onClick = ShareAction(title, context, activity),
            content = shareIcon,
        )
    }
}
