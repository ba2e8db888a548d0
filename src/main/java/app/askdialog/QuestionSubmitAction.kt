package app.askdialog

import com.torvavik.screens.lanvaro.PostActivity
import utils.hide
import utils.show2

class QuestionSubmitAction(private val fragment: AskQuestionFragment) : (String) -> Unit {
    override fun invoke(questionText: String) {
        fragment.getAnalytics().trackEvent(
            eventName = "AddToPost_Clicked",
            v2TypeClick = "QUESTION"
        )
        // The sheet is dismissed before the host activity is updated.
        fragment.bottomSheetDialog.dismiss()
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // PostActivity.
        val activity = fragment.activity as PostActivity
        activity.postModel.content = questionText
        activity.postModel.postType = "QUESTION"
        // Empty text leaves prefilledContent false.
        activity.prefilledContent = questionText.length > 0
        // Called only after content and postType are set, so the state it recomputes includes the
        // question.
        activity.updatePostState()
        val viewBinding = activity.binding
        hide(viewBinding.llOptions)
        hide(viewBinding.askEditText)
        show2(viewBinding.llQuesPreview)
        show2(viewBinding.btnCloseQues)
        show2(viewBinding.btnEditQues)
        viewBinding.tvQuesPreview.setText(questionText)
    }
}
