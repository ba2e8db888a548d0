/*
 * Applies a chosen poll to the hosting PostActivity. It logs the click, closes the sheet and
 * stores the poll. It then swaps the post screen's media options for a poll preview with close and
 * edit buttons.
 */
package app.askdialog

import app.feed2.PollPreviewAdapter
import app.util4.hide
import app.util4.show
import com.torvavik.screens.lanvaro.PostActivity
import com.torvavik.screens.lanvaro.model.PollModel

class PollSelectedHandler(private val fragment: AddPollFragment) : (PollModel) -> Unit {
    override fun invoke(pollModel: PollModel) {
        fragment.analytics.trackEvent(eventName = "AddToPost_Clicked", v2TypeClick = "POLL")
        fragment.bottomSheetDialog.dismiss()
        // Throws unless the fragment is attached to a PostActivity.
        val activity = fragment.activity as PostActivity
        activity.pollModel = pollModel
        // A non-empty question counts as prefilled content, so it is set before the post button is
        // refreshed.
        activity.hasPrefilledContent = pollModel.ques.isNotEmpty()
        activity.updatePostButton()

        val binding = activity.binding
        binding.llOptions.hide()
        binding.llPollPreview.show()
        binding.btnClosePoll.show()
        binding.btnEditPoll.show()
        binding.tvQuestion.text = pollModel.ques
        binding.rvOptions.adapter = PollPreviewAdapter(pollModel.options)
        binding.addPhotoBtn.hide()
        binding.btnCamera.hide()
    }
}
