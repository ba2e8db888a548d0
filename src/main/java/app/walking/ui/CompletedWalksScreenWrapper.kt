package app.walking.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity
import kotlin.jvm.functions.Function2

class CompletedWalksScreenWrapper(val activity: CompletedWalksActivity, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, key: Int) {
        // Forces the lowest bit of the passed flags on; the incoming key is ignored.
        CompletedWalksActivity.renderWalks(activity, composer, flags or 1)
    }
}
