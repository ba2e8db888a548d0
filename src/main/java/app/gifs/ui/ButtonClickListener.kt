package app.gifs.ui

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

/**
 * Kind 7: the memory form's post button: uploads the attached media, then sends the post. Kind 4
 * (CancelledWalksFragment's cancel button, on a panel that cancelled walks never open) does nothing.
 */
class ButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 7) (target as PostMemoryChallenges).onPostClicked()
    }
}
