package posting

import android.view.View
import com.torvavik.screens.lanvaro.PostActivity

/** The close icon: leaves the composer the way Back does. */
class CrossIconClickListener(private val activity: PostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.exitToHome()
    }
}
