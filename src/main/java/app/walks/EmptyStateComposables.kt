/*
 * Supplies two lazy-list item bodies: an empty 1dp text that fills a slot with almost nothing
 * visible, and a 300dp blank spacer. Both take LazyItemScope as receiver, so they run only inside
 * a lazy list item.
 */
package app.walks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object EmptyStateComposables {

    val emptyTextComposable: @Composable LazyItemScope.() -> Unit = {
        Text(text = "", modifier = Modifier.size(1.dp))
    }
    val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(300.dp))
    }
}
