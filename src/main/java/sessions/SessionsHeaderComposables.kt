/*
 * Provides the title and back-icon lambdas for a sessions header. Both are tinted or colored with
 * the theme's onSurface color, so they follow the active color scheme.
 */
package sessions

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.vectorResource
import app.design.fonts.sansFamily
import com.app.sploot.R

val sessionsTitleLambda: @Composable () -> Unit = {
    Text(
        "Sessions",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = sansFamily
    )
}

/**
 * Unlike backButtonLambda, this icon has no padding and is 18dp, so it takes only 18dp of layout
 * space.
 */
val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier
            .size(18.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
}
