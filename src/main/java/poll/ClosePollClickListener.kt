package poll

import android.view.View
import app.util4.hide
import app.util4.show
import com.torvavik.screens.lanvaro.PostActivity

/** Drops the poll from the post and brings back the options row and the media buttons. */
class ClosePollClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.pollModel = null
        activity.hasPrefilledContent = activity.postModel.content.isNotEmpty()
        val binding = activity.binding
        binding.llPollPreview.hide()
        binding.btnClosePoll.hide()
        binding.btnEditPoll.hide()
        binding.addPhotoBtn.show()
        binding.btnCamera.show()
        activity.showOptionsAndAsk()
        activity.updatePostButton()
    }
}
