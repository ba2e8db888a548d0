/*
 * A two-argument composable lambda that renders walksTab's title bar with the stored text and
 * forwards the composer it is given.
 */
package app.walks

import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.WalksTabActivity
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class WalkCardContent(
    val walksTab: WalksTabActivity,
    val text: String,
    val changedBits: Int,
    val defaultBits: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, arg: Int) {
        // Bit 0 of the stored changed flags is always set before they reach renderTitleBar, so 4
        // becomes 5.
        val changed = changedBits or 1
        val zero = WalksTabActivity.ZERO
        val defaults = defaultBits
        val title = text
        walksTab.renderTitleBar(changed, defaults, composer, title)
    }
}
