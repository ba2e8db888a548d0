package photo

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/** Add photo or video: opens the picker for either; onUriClicked shows what was picked. */
class AddPhotoClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.launchImagePicker(903, false)
    }
}
