/*
 * Returns the per-index content lambda for token history rows in a lazy list, drawing each
 * non-null entry with TokenHistoryRow and drawing nothing for null entries.
 */
package app.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.model.game.TokenHistory

fun TokenHistoryItemContent(tokenHistories: List<TokenHistory?>)
: @Composable
LazyItemScope.(Int) -> Unit =
    { index ->
        tokenHistories[index]?.let { item ->
            if (index != 0) {
                // Dividers go above rows, so index 0 has none and nothing trails the last row.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    thickness = 0.5.dp
                )
            }
            TokenHistoryRow(item)
        }
    }
