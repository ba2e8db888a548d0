package submit

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/**
 * The Post button. A post with a photo or video first uploads it; onUploadSuccess then sends the
 * post with the media URL. A post without media is sent at once.
 */
class PostClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.mediaUri != null || activity.videoUrl.isNotEmpty()) {
            activity.requestUpload()
        } else {
            activity.showLoader(message = "Posting...")
            activity.submitPost(null)
        }
    }
}
