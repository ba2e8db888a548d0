/*
 * Handles a submitted question: it logs the click, closes the sheet, stores the text as a QUESTION
 * post on the host activity, and swaps the activity's options and editor for a question preview.
 */
package app.askdialog

import com.torvavik.screens.lanvaro.PostActivity
import app.util4.hide
import app.util4.show

class QuestionSubmitAction(private val fragment: AskQuestionFragment) : (String) -> Unit {
    override fun invoke(questionText: String) {
        fragment.analytics.trackEvent(
            eventName = "AddToPost_Clicked",
            v2TypeClick = "QUESTION"
        )
        fragment.bottomSheetDialog.dismiss()
        // The cast throws if the fragment is detached or is hosted by anything other than
        // PostActivity.
        val activity = fragment.activity as PostActivity
        activity.postModel.content = questionText
        activity.postModel.postType = "QUESTION"
        // Empty text leaves the prefilled flag false; updatePostButton is called only after
        // content, type and flag are all set.
        activity.hasPrefilledContent = questionText.length > 0
        activity.updatePostButton()
        val viewBinding = activity.binding
        viewBinding.llOptions.hide()
        viewBinding.askEditText.hide()
        viewBinding.llQuesPreview.show()
        viewBinding.btnCloseQues.show()
        viewBinding.btnEditQues.show()
        viewBinding.tvQuesPreview.setText(questionText)
    }
}
