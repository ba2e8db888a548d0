package app.jallerio

import android.view.View
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** The memory form's video button: opens the picker for one video of up to 30 s (request code 905). */
class PickVideoClickListener(private val activity: PostMemoryChallenges, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.launchImagePicker(905)
    }
}
