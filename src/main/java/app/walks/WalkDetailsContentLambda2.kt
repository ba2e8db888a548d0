/*
 * Renders the walk details screen for the activity when invoked. It passes the stored flags with
 * the lowest bit set and ignores the changed value it receives. For example, flags 6 become 7.
 */
package app.walks

import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.WalkDetailsActivity

class WalkDetailsContentLambda2(
    private val activity: WalkDetailsActivity,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        WalkDetailsActivity.renderContent(
            activity,
            composer,
            flags or 1
        )
    }
}
