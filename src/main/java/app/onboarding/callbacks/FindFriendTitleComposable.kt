package app.onboarding.callbacks

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

internal object FindFriendTitleComposable {
    @Composable
    operator fun invoke() {
        // There is no modifier, so size and placement come entirely from the slot that hosts this
        // title.
        Text(
            text = "Find your friend",
            color = i2.z_2.e,
            fontSize = 16.sp,
            fontWeight = j3.b0_2.d,
            fontFamily = AppFonts.sansFamily
        )
    }
}
