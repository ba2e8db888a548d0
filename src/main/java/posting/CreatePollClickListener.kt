package posting

import android.view.View
import app.askdialog.AddPollFragment
import com.torvavik.screens.lanvaro.PostActivity

/** Create a poll: opens the empty poll sheet. */
class CreatePollClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AddPollFragment().show(activity.supportFragmentManager, "Create Poll")
    }
}
