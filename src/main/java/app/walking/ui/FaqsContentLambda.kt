package app.walking.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity

class FaqsContentLambda(
    private val activity: CustomerFaqsActivity,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores i and forwards changed with its lowest bit forced on.
     */
    override fun invoke(composer: Composer, i: Int) {
        activity.showScreen(composer, changed or 1)
    }
}
