/*
 * Groups the edit and share button label lambdas, reusing the single instances held by their
 * content objects.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ProfileButtons {
    val editProfileButton: @Composable RowScope.() -> Unit = EditProfileButtonContent.instance
    val shareProfileButton: @Composable RowScope.() -> Unit = ShareProfileButtonContent.instance
}
