/*
 * Holds reusable Compose content lambdas as values on one object, so each lambda is created once
 * and can be passed by reference. They cover button labels for RowScope slots, a centered loading
 * row for lazy lists and two slot bodies that draw nothing.
 */
package app.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    val postButton: @Composable RowScope.() -> Unit = {
        Text("Post")
    }

    /**
     * Must be used as a lazy list item, because fillParentMaxWidth is only available on
     * LazyItemScope.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillParentMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Loading...",
                modifier = Modifier
                    .padding(8.dp)
            )
            CircularProgressIndicator(color = Color.Gray)
        }
    }

    /**
     * Draws nothing and ignores the snackbar host state it receives.
     */
    val emptySlotContent: @Composable (androidx.compose.material.SnackbarHostState) -> Unit = { }

    val placeholderContent: @Composable () -> Unit = { }
}
