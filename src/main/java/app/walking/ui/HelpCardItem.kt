/*
 * Wraps HelpCardContent in an elevated material Card with 12 dp rounded corners, and passes its
 * context, sheet state, analytics and source through unchanged. It is declared on LazyItemScope,
 * so it can only be called from a lazy list item, though its body uses nothing from that scope.
 */
package app.walking.ui

import app.design.fonts.AppFonts
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.HelpCardItem(context: Context, sheet: MutableState<String?>, analytics: AppFonts, source: String) {
    Card(
        modifier = androidx.compose.ui.Modifier
            .padding(16.dp)
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(12.dp)
            ),
        shape = RoundedCornerShape(12.dp),
        elevation = 6.dp,
        content = {
            HelpCardContent(context, sheet, analytics, source)
        }
    )
}
