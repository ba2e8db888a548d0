package app.jallerio

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** The cross on the memory form's picture: removes the attached image. */
class DeleteVideoClickListener(private val activity: PostMemoryChallenges, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.clearImage()
    }
}
