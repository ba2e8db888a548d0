package posting

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/** Removes the picked video from the post. */
class DeleteVideoClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.clearVideo()
    }
}
