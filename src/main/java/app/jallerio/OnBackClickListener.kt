package app.jallerio

import android.view.View
import com.torvavik.screens.medical.HealthRecordsActivity

/**
 * One listener for several screens; kind picks the branch and target must be the matching type.
 * Kind 5 is the back icon of the health records screen.
 */
class OnBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> (target as HealthRecordsActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
