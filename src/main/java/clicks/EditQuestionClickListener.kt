package clicks

import android.os.Bundle
import android.view.View
import app.askdialog.AskQuestionFragment
import com.torvavik.screens.lanvaro.PostActivity

/** Edit the question: reopens the question sheet with the question of the post. */
class EditQuestionClickListener(private val postActivity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AskQuestionFragment().apply {
            arguments = Bundle().apply { putString(ques, postActivity.postModel.content) }
        }.show(postActivity.supportFragmentManager, "AskAQuesFragment")
    }
}
