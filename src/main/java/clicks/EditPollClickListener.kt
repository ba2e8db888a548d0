package clicks

import android.os.Bundle
import android.view.View
import app.askdialog.AddPollFragment
import com.torvavik.screens.lanvaro.PostActivity

/** Edit the poll: reopens the poll sheet filled with the poll of the post. */
class EditPollClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AddPollFragment().apply {
            arguments = Bundle().apply { putParcelable("poll", activity.pollModel) }
        }.show(activity.supportFragmentManager, "Create Poll")
    }
}
