/*
 * A single click listener whose integer kind picks one of several actions. The target and payload
 * are cast to the types that action expects, so a kind paired with the wrong objects throws a
 * ClassCastException only when clicked. Kinds 1 and 2 open VideoViewFullScreen with the message
 * media under "videoUrl". Kind 5 launches pet deletion through viewModelLaunchOnIo and closes the
 * dialog. Any unlisted kind starts the payload Intent from the holder's context.
 */
package app.feed2

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatMessageAdapter
import app.home.ui.PostFeedHandler
import app.medical.HealthRecordsAdapter
import app.onboarding.callbacks.DeletePetContinuation
import app.util3.viewModelLaunchOnIo
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.PostModel
import com.torvavik.model.health.HealthRecordModel
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.ReplyModal
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.more.ui.PetProfileActivity
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel

// Shared click listener; [kind] selects how [target] and [payload] are handled.
class ViewClickListener2(val target: Any?, val payload: Any?, val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as CommentAdapter).actions.onCommentEdited(payload as NewCommentModel)
            1 -> { val h = target as ChatAdapter.ChatViewHolder; val m = payload as UsernameMessage; val i = Intent(h.itemView.context, VideoViewFullScreen::class.java); i.putExtra("videoUrl", m.text); h.itemView.context.startActivity(i) }
            2 -> { val h = target as ChatMessageAdapter.MessageViewHolder; val m = payload as ReplyModal; val i = Intent(h.itemView.context, VideoViewFullScreen::class.java); i.putExtra("videoUrl", m.mediaURL); h.itemView.context.startActivity(i) }
            // A null payload is replaced by a new PostModel, so onPostClick never receives null.
            3 -> (target as PostFeedHandler).onPostClick(payload as PostModel? ?: PostModel())
            4 -> (target as HealthRecordsAdapter).recordClickedListener.onHealthRecordSelected(payload as HealthRecordModel)
            // A missing user id falls back to an empty string. The dialog is dismissed right after
            // launching, without waiting for the deletion to finish.
            5 -> { val activity = target as PetProfileActivity; val dialog = payload as AlertDialog; val model: OnBoardingViewModel = activity.viewModel; val userId = activity.userModel.value?.id ?: ""; val petId = activity.profileModel.id; model.viewModelLaunchOnIo { DeletePetContinuation(model, petId, userId).execute() }; dialog.dismiss() }
            else -> (target as RecyclerView.ViewHolder).itemView.context.startActivity(payload as Intent)
        }
    }
}
