/*
 * Everything is read from the launching intent in onCreate and drawn as one Compose column:
 * avatar, name, scope text, then a stack of outlined buttons. Each button makes a single CometChat
 * call and passes a callback bound to this activity, which handles the result. The moderation
 * buttons appear only when canModerate holds.
 */
package app.chat.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import app.home.ui.AppColorSchemes.LightColorScheme
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.GroupMember
import com.torvavik.screens.chat.NewChatActivity

/**
 * A chat member's card, opened from a group's member list. It offers a one-to-one chat and
 * blocking; a group's admin or owner may also promote the member to moderator, remove or ban them.
 * Everything comes from the extras that GroupMembersAdapter puts in.
 */
class UserProfileView : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uid = intent.getStringExtra("uid") ?: ""
        // A missing name falls back to a fixed placeholder, which is also used as the avatar's
        // content description.
        val name = intent.getStringExtra("name") ?: "Splooter"
        val groupId = intent.getStringExtra("groupId") ?: ""
        // All four conditions must hold: the viewer is flagged admin, the card came from a group's
        // member list, and the member is neither the group owner nor the logged-in user. For
        // example, an admin opening their own card sees no moderation buttons.
        val canModerate = intent.getBooleanExtra("isAdmin", false) && intent.getBooleanExtra("groupMember", false) &&
            uid != intent.getStringExtra("groupOwner") && uid != CometChat.getLoggedInUser()?.uid
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val members = intent.getSerializableExtra("groupMembers") as? ArrayList<GroupMember>
        // The first member with a matching uid supplies the avatar; no match leaves it null.
        val avatar = members?.firstOrNull { it.uid == uid }?.avatar
        setContent {
            MaterialTheme(colorScheme = LightColorScheme) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A null or empty avatar is replaced by AppUtils.randomAvatarRes().
                    AsyncImage(
                        model = if (avatar.isNullOrEmpty()) AppUtils.randomAvatarRes() else avatar,
                        contentDescription = name,
                        modifier = Modifier.size(96.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    Text(text = name, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground)
                    // Without a groupMemberScope extra, this line is blank.
                    Text(
                        text = intent.getStringExtra("groupMemberScope") ?: "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Action("Message") {
                        // NewChatActivity gets the member's uid, and the member's name and avatar
                        // under the group title keys.
                        startActivity(Intent(this@UserProfileView, NewChatActivity::class.java).apply {
                            putExtra("uId", uid)
                            putExtra("groupName", name)
                            putExtra("groupIcon", avatar)
                        })
                    }
                    // BlockUserCallback gets an empty lambda, so nothing further runs on this
                    // screen after blocking.
                    Action("Block") { CometChat.blockUsers(arrayListOf(uid), BlockUserCallback(this@UserProfileView) {}) }
                    if (canModerate) {
                        Action("Make moderator") {
                            // This sets the member's scope in groupId to "moderator".
                            CometChat.updateGroupMemberScope(uid, groupId, "moderator", PromoteCallback(this@UserProfileView))
                        }
                        Action("Remove from group") { CometChat.kickGroupMember(uid, groupId, KickMemberCallback(this@UserProfileView)) }
                        Action("Ban") { CometChat.banGroupMember(uid, groupId, BanUserCallback(this@UserProfileView)) }
                    }
                }
            }
        }
    }

    /**
     * A full-width outlined button, shared by every action on the card.
     */
    @Composable
    private fun Action(label: String, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = label)
        }
    }
}
