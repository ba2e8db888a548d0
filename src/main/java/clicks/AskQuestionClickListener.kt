package clicks

import android.os.Bundle
import android.view.View
import app.askdialog.AskQuestionFragment
import com.torvavik.screens.lanvaro.PostActivity

/** Ask a question: opens the question sheet with what is typed so far. */
class AskQuestionClickListener(private val postActivity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AskQuestionFragment().apply {
            arguments = Bundle().apply { putString(ques, postActivity.binding.askEditText.text.toString()) }
        }.show(postActivity.supportFragmentManager, "AskAQuesFragment")
    }
}
