/*
 * Disposable effect body that subscribes a MessageListObserver to the view model's messages for as
 * long as the effect stays in composition. The observer rewrites the shared message holder on each
 * emission. The returned handle removes that same observer instance when the effect is disposed.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.model.MessageGPTUser
import com.torvavik.screens.gptWrappers.GPTChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class MessageListEffect(
    private val activity: GPTChatActivity,
    private val messages: Ref.ObjectRef<SnapshotStateList<MessageGPTUser>>,
    private val user: MessageGPTUser,
    private val onIncomingMessage: () -> Job,
) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {

    override fun invoke(
        scope: androidx.compose.runtime.DisposableEffectScope,
    ): androidx.compose.runtime.DisposableEffectResult {
        // A new observer is built for each run of the effect and carries the fixed user entry and
        // the incoming-message callback.
        val observer = MessageListObserver(messages, user, activity, onIncomingMessage)
        // observeForever is not tied to a lifecycle. Without the disposal handle returned below,
        // the observer would outlive the screen.
        activity.viewModel().messages.observeForever(observer)

        // The same observer instance is passed on so that dispose can remove exactly this one.
        return IncomingMessageDisposable(activity, observer)
    }
}
