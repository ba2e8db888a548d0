package clicks

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/** Removes the picked photo from the post. */
class RemoveImageClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.clearMedia()
    }
}
