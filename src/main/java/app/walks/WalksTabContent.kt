/*
 * Composes the walks tab content, passing an action that finishes the activity on back-icon click,
 * along with the shared back-icon content.
 */
package app.walks

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.WalksTabActivity
import app.compose.layout.l4_2

@Composable
fun WalksTabContent(
    activity: WalksTabActivity
) {

    l4_2.a(
        onBackIconClick = FinishActivityAction(activity),
        backIcon = WalkComposableSingletons.backIconContent
    )
}
