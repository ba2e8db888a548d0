/*
 * Lazy-list item that adds blank vertical space. Its height is a pixel value kept in heightState,
 * converted to dp using the current screen density.
 */
package app.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class TicketsSpacerItem(
    private val heightState: MutableState<Int>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer?,
        `$changed`: Int
    ) {
        val densityLocal = LocalDensity.current
        val defaultFlagLocal = SupportTicketDetailsActivity.DEFAULT_FLAG
        // heightState holds pixels, and toDp divides by the density; e.g. 300 px at density 2.0
        // gives 150.dp. Reading the state here makes the spacer recompose whenever the height
        // changes.
        val heightDp = densityLocal.run { heightState.value.toDp() }
        Spacer(modifier = Modifier.height(heightDp))
    }
}
