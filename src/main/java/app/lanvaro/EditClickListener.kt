package app.lanvaro

import android.view.View
import com.torvavik.screens.dogWalking.StaticMap
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

/**
 * One listener for two screens; kind picks the branch and target must be the matching type.
 * Kind 4, the message icon of the live-walk map: finds the chat with the walker, whose id joins
 * both ids in either order, and opens it (StaticMap.ChatLookupCallback creates it when missing).
 * Kind 10, the back button of the profile editor: leaves without saving.
 */
class EditClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val map = target as StaticMap
                val chats = map.db.collection("walkerChats")
                val userId = map.currentUser?.id
                chats.whereIn("id", listOf("${userId}_${map.walkerId}", "${map.walkerId}_${userId}")).get()
                    .addOnSuccessListener { StaticMap.ChatLookupCallback(chats, map, map.db)(it) }
            }
            else -> (target as UserEditProfileActivity).finish()
        }
    }
}
