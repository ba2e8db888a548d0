package clicks

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/** Share a memory: opens the memory sheet; picking media while it shows tags the post MEMORY. */
class ShareMemoryClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!activity.memoryDialog.isAdded) {
            activity.memoryDialog.show(activity.supportFragmentManager, "ShareMemoryFragment")
        }
    }
}
