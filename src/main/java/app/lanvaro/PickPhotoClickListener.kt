package app.lanvaro

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** The memory form's photo button: opens the picker for one picture (request code 902). */
class PickPhotoClickListener(private val activity: PostMemoryChallenges, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.launchImagePicker(902)
    }
}
