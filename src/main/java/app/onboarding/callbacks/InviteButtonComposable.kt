/*
 * Renders the "Invite" label in the app's invite color, 14sp semibold sans, with 30dp of
 * horizontal padding.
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

internal object InviteButtonComposable {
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
