/*
 * Opens a profile screen when a searched user's row is clicked. The signed-in user is read from
 * the JSON in the "USER" preference. If that user's id equals the clicked user's id, the
 * own-profile activity opens. Otherwise the public profile opens with the clicked id as the
 * "userId" extra. A missing, blank or unparsable preference also leads to the public profile.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.view.View
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.torvavik.screens.userprofile.ui.MyProfileActivity

class UserClickListener(private val owner: UserSearchAdapter, private val user: NewUserModel?, private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        val currentUser = owner.sharedPrefManager.prefs.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace(); AppUtils.reportException(ex); null
            }
        }
        // When no user was clicked, the public profile receives an empty id.
        val id = user?.id ?: ""
        if (currentUser != null) {
            if (currentUser.id == user?.id) context.startActivity(Intent(context, MyProfileActivity::class.java))
            else context.startActivity(Intent(context, UserPublicProfileView::class.java).putExtra("userId", id))
        } else context.startActivity(Intent(context, UserPublicProfileView::class.java).putExtra("userId", id))
    }
}
