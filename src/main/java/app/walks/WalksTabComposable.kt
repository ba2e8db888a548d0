/*
 * Delegates composition to the activity's renderContent, passing the stored flags with the lowest
 * bit set and ignoring the flags it receives.
 */
package app.walks

import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.WalksTabActivity

class WalksTabComposable internal constructor(
    private val activity: WalksTabActivity,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        this.activity.renderContent(composer, this.changed or 1)
    }
}
