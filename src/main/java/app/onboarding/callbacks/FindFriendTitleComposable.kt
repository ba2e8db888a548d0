/*
 * Shows the fixed "Find your friend" heading in gray at 16sp, medium weight, in the app's sans
 * font family; FindFriendComposables exposes it as findFriendTitleLambda.
 */
package app.onboarding.callbacks

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

internal object FindFriendTitleComposable {
    @Composable
    operator fun invoke() {
        Text(
            text = "Find your friend",
            color = androidx.compose.ui.graphics.Color.Gray,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            fontFamily = AppFonts.sansFamily
        )
    }
}
