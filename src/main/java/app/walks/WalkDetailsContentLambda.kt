package app.walks

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.WalkDetailsActivity

class WalkDetailsContentLambda(private val activity: WalkDetailsActivity) :
    (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags show nothing new and the composer allows skipping, the content
        // from the last composition is kept.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // All arguments are defaults except the item builder, which supplies the walk detail rows.
        LazyColumn(
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            WalkDetailsListBuilder(activity),
            composer,
            0,
            255
        )
    }
}
