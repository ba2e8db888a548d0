/*
 * Adds a fixed 50dp vertical gap as a lazy list item.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier
            .height(50.dp))
}
