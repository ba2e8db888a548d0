package clicks

import android.os.Bundle
import android.view.View
import app.askdialog.AddPollFragment
import com.torvavik.screens.lanvaro.PostActivity

/** Edit the poll: reopens the poll sheet filled with the poll of the post. */
class EditPollClickListener(private val postActivity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AddPollFragment().apply {
            arguments = Bundle().apply { putParcelable("poll", postActivity.pollModel) }
        }.show(postActivity.supportFragmentManager, "Create Poll")
    }
}
