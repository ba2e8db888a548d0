package app.jallerio

import android.view.View
import com.torvavik.screens.dogWalking.SelectPetSelfWalk

/** Kind 6, the pet picker's back arrow: leaves the screen. */
class BackArrowListener(private val activity: SelectPetSelfWalk, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
