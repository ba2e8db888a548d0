package app.gifs.ui

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** The memory form's post button: uploads the attached media, then sends the post. */
class ButtonClickListener(private val activity: PostMemoryChallenges, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onPostClicked()
    }
}
