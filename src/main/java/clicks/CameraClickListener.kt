package clicks

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/** Camera: opens the picker in photo mode, where a picture can be taken. */
class CameraClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.launchImagePicker(902, false)
    }
}
