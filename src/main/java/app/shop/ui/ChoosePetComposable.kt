/*
 * Shows the "Choose a pet" heading as lazy-list item content. It is a 13sp, weight 500 Text in the
 * onSurfaceVariant color with 16dp of horizontal padding and ellipsis overflow set.
 */
package app.shop.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

object ChoosePetComposable : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        val color = MaterialTheme.colorScheme.onSurfaceVariant
        // Ellipsis only truncates when the text is constrained. No maxLines is set, so by default
        // a long string wraps onto more lines.
        Text("Choose a pet", modifier = modifier, color = color, fontSize = 13.sp, fontWeight = FontWeight.W500, fontFamily = AppFonts.sansFamily, overflow = TextOverflow.Ellipsis)
    }
}
