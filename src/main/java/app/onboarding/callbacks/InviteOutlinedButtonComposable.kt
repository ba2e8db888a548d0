/*
 * Renders the "Invite" label in inviteText color, 14sp semibold sans, with 30dp of horizontal
 * padding, the same output as the other two invite objects; FindFriendComposables wraps it in
 * inviteOutlinedButtonLambda.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import app.design.fonts.AppFonts

internal object InviteOutlinedButtonComposable {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Invite",
            modifier = Modifier
                .padding(horizontal = 30.dp),
            color = AppColors.inviteText,
            fontSize = 14.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily
        )
    }
}
