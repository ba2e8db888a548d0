package app.jallerio

import android.view.View
import com.torvavik.screens.petprofile.ui.ShareProfileActivity

/** Kind 7, the share button of the pet-share screen: shares the pet's card as a picture. */
class ShareButtonClickListener(private val activity: ShareProfileActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.shareBitmap()
    }
}
