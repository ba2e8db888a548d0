package listeners

import android.view.View
import com.torvavik.screens.onboarding.ManualLocationActivity

/**
 * Click listener of the manual location screen; [kind] 5 is the back icon, which closes it.
 */
class ManualLocationClickListener(private val activity: ManualLocationActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 5) activity.finish()
    }
}
