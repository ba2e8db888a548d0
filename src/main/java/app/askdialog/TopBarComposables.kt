/*
 * Holds two composable lambdas for the top bar: a back icon and a prompt text. Both take their
 * colors from MaterialTheme.colorScheme, so they follow the current theme, and storing them as
 * vals gives callers one fixed lambda instance to pass into slot parameters.
 */
package app.askdialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.app.sploot.R

object TopBarComposables {

    /**
     * The 14.dp padding on every side of the 20.dp icon makes a 48.dp square (14 + 20 + 14), which
     * gives it a larger area than the glyph alone.
     */
    val backIcon: @Composable ()->Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.back_retro),
            "Back icon",
            modifier = Modifier
                .padding(14.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Uses the theme's primary color, unlike the fixed gray of the sheet placeholders.
     */
    val mindPrompt: @Composable ()->Unit = {
        Text(
            "What’s on your mind?",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 18.sp,
            fontFamily = AppFonts.sansFamily,
            fontWeight = FontWeight.Normal
        )
    }

}
