package app.support

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import kotlin.jvm.internal.Ref

// Appends each delivered batch of replies to the shared reply list.
internal class ReplyListObserver(private val replies: Ref.ObjectRef<SnapshotStateList<FreshDeskTicketReplyModel>>) : Observer<ArrayList<FreshDeskTicketReplyModel>> {
  override fun onChanged(value: ArrayList<FreshDeskTicketReplyModel>) {
    // Entries are never replaced or deduplicated; an empty batch leaves the list unchanged.
    replies.element.addAll(value)
  }
}
