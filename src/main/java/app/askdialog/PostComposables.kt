/*
 * Holds composable lambdas for a new-post top bar: a semibold 18 sp title and a 14 dp cross icon
 * used as the back action. Both are tinted with the theme's onSurface color, so they follow
 * whatever color scheme is active. Each is a @Composable () -> Unit value that can be passed
 * directly into a slot parameter.
 */
package app.askdialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.app.sploot.R

object PostComposables {
    val newPostTitle: @Composable () -> Unit = {
        Text(
            "New post",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily
        )
    }

    /**
     * Loaded as an ImageVector from a vector drawable rather than through a painter.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_cross),
            contentDescription = "Back icon",
            modifier = Modifier.Companion.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
