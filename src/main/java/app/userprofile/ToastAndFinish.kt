/*
 * Callback that shows the received message as a short toast and then closes the public profile
 * screen.
 */
package app.userprofile

import android.widget.Toast
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

class ToastAndFinish(private val view: UserPublicProfileView) : (String) -> Unit {
    override fun invoke(p1: String) {
        Toast.makeText(view.applicationContext, p1, Toast.LENGTH_SHORT).show()
        view.finish()
    }
}
