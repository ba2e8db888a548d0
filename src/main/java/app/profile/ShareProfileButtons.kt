/*
 * Exposes the share button label, taken from ShareProfileButtonItem's single instance.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ShareProfileButtons {
    val shareProfileButton: @Composable RowScope.() -> Unit = ShareProfileButtonItem.instance
}
