/*
 * Holds fixed composable lambdas as properties of a single object, so the same lambda instance is
 * reused wherever these icons or the placeholder text are passed as slot content.
 */
package app.home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

object ComposableSingletons {
    /**
     * The back and save icons share the 20 dp size and the onSecondaryContainer tint, so change
     * them together to keep the pair matching.
     */
    val BackIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    val SaveIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delivered_tick),
            contentDescription = "Save icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    /**
     * Text with no style arguments takes the ambient text style of the place it is shown.
     */
    val WhatsOnMindComposable: @Composable () -> Unit = {
        Text("What's on your mind")
    }
}
