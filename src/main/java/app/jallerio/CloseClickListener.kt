package app.jallerio

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** The memory form's close icon: leaves the form without posting. */
class CloseClickListener(private val activity: PostMemoryChallenges, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
