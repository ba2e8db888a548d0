/*
 * Holds one shared row-scoped composable lambda that renders the "Edit Profile" button label.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EditProfileButtonContent {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Edit Profile"
        )
    }
}
