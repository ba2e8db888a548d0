package app.chat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.BaseChatModel
import app.binding.ChatChildItemBinding
import app.util3.AppUtils
import app.util3.ViewUtils2
import java.util.concurrent.TimeUnit

class ChatListAdapter(
    val glide: RequestManager,
    val userId: String,
    val db: FirebaseFirestore,
    val onclick: (String, String, String, String, String, Int) -> Unit,
    val list: List<String>,
    val fetchName: (String, (String, String) -> Unit) -> Unit
) : RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {

    val differ = AsyncListDiffer(this, ChatDiffCallback)

    override fun onBindViewHolder(
        holder: ChatViewHolder,
        position: Int
    ) {
        val item = differ.currentList[position]
        val b = holder.binding

        val timeStamp = b.timeStamp
        val days = item.lastMessageCreatedAt
        // Worked example: 90061 s gives 1d ago, 3725 s gives 1h ago, 125 s gives 2m ago, 45 s
        // gives 45s ago, and 0 or a negative value gives now.
        val seconds = AppUtils.secondsSince(days)

        val daysLong = TimeUnit.SECONDS.toDays(seconds)
        // This is the remainder after whole days, so h and minutes count only the part below one
        // day.
        val days2 = seconds - TimeUnit.DAYS.toSeconds(daysLong)
        val hours = days2
        val h = TimeUnit.SECONDS.toHours(hours)
        val hours2 = days2 - TimeUnit.HOURS.toSeconds(h)
        val minutes = TimeUnit.SECONDS.toMinutes(hours2)
        timeStamp.text = when {
            daysLong == 1L -> "$daysLong" + "d ago"
            daysLong != 0L -> "$daysLong" + "d ago"
            h != 0L -> "$h" + "h ago"
            minutes != 0L -> "$minutes" + "m ago"
            hours2 <= 0L -> "now"
            else -> "$hours2" + "s ago"
        }

        val groupLastText = b.groupLastText
        // In one-to-one chats, the row is highlighted only when the other user sent the last
        // message and it is not yet seen.
        if (item.type == "SINGLE") {
            val fromUser = item.lastMessageSeenModel.senderUserId == userId
            if (fromUser || item.lastMessageSeenModel.lastMessageSeen) {
                b.timeStamp.setTextColor(Color.parseColor("#212121"))
                groupLastText.setTypeface(null, Typeface.NORMAL)
            } else {
                b.timeStamp.setTextColor(Color.parseColor("#EF7123"))
                groupLastText.setTypeface(null, Typeface.BOLD_ITALIC)
                groupLastText.setTextColor(Color.parseColor("#000000"))
            }
            // The id is trimmed before it is used as a Firestore document id.
            val task = db.collection("chats")
                .document(item.id.trim().toString())
                .collection("chatMembers")
                .get()
            val b3 = UserSubscriptionsLambda(this, b, item)
            task.addOnSuccessListener(ConsumerCallback(2, b3 as (Any?) -> Unit))
                .addOnFailureListener(
                    TypedCallback(8)
                )
        } else {
            if (item.type == "MULTIPLE") {
                b.groupName.text = item.name
                glide.load(item.icon)
                    .placeholder(AppUtils.randomAvatarRes())
                    .into(b.groupIcon)
            }
        }
        var lastMessage = item.lastMessageText
        // Only group chats are filtered. Each case-insensitive match becomes four asterisks
        // whatever its length, so "Hello" with "hell" in the list shows "****o".
        if (item.type == "MULTIPLE") {
            for (word in list) {
                if (lastMessage.contains(word, true)) {
                    lastMessage = lastMessage.replace(word, "****", true)
                }
            }
        }
        groupLastText.text = lastMessage

        val container = b.root
        ViewUtils2.debounceClick(container, ChatItemClickListener(this, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatViewHolder {
        // The binding is inflated without a parent, so the XML layout_* attributes on the root are
        // not applied.
        val binding = ChatChildItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ChatViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    object ChatDiffCallback : DiffUtil.ItemCallback<BaseChatModel>() {
        override fun areItemsTheSame(
            oldItem: BaseChatModel,
            newItem: BaseChatModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BaseChatModel,
            newItem: BaseChatModel
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class ChatViewHolder(val binding: ChatChildItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
