package app.shop.ui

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
import j3.b0_2

/**
 * Runs as a lazy-list item; the scope receiver is not used.
 */
object ChoosePetComposable : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Padding applies on the left and right only, with no vertical inset.
        val modifier = Modifier.padding(horizontal = 16.dp)
        val color = MaterialTheme.colorScheme.k()
        Text("Choose a pet", modifier = modifier, color = color, fontSize = 13.sp, fontWeight = b0_2.n, fontFamily = AppFonts.sansFamily, overflow = TextOverflow.Ellipsis)
    }
}
