package question

import android.view.View
import app.util4.hide
import com.torvavik.screens.lanvaro.PostActivity

/** Drops the question: the post goes back to a plain post with an empty text. */
class CloseQuestionClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.postModel.content = ""
        activity.postModel.postType = "BASIC"
        activity.hasPrefilledContent = false
        val binding = activity.binding
        binding.llQuesPreview.hide()
        binding.btnCloseQues.hide()
        binding.btnEditQues.hide()
        binding.askEditText.setText("")
        activity.showOptionsAndAsk()
        activity.updatePostButton()
    }
}
