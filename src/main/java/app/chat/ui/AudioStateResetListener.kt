/*
 * Dismisses the loading dialog and, if a recorder exists, sends its file as an audio message, then
 * clears the recorder.
 */
package app.chat.ui

import com.torvavik.screens.chat.NewChatActivity

class AudioStateResetListener(private val activity: NewChatActivity) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        activity.dismissLoadingDialog()
        if (activity.audioRecorder != null) {
            NewChatActivity.sendMediaMessage(activity, activity.audioFile, "audio")
            activity.audioRecorder = null
        }
    }
}
