package posting

import android.view.View
import app.util4.hide
import com.torvavik.screens.lanvaro.PostActivity

/** Hides the preview of the link in the text; the text keeps the link. */
class DeletePreviewClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.binding.linkPreview.hide()
    }
}
