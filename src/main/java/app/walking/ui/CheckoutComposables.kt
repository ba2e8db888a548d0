/*
 * Holds reusable composable lambdas: a 20 dp back-arrow icon tinted with the theme's onSurface
 * colour, and an italic 13 sp "No slots available" line for a lazy list item. Each comes in two
 * copies that draw the same thing, so a change to one must be repeated in its twin to keep them
 * alike.
 */
package app.walking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import com.app.sploot.R
import app.design.fonts.AppFonts

/**
 * A lambda value rather than a function, so it can be passed straight into a composable slot; the
 * icon size is fixed and cannot be set by the caller.
 */
internal val backIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * LazyItemScope is the receiver, so it can only be used as item content inside a LazyColumn or
 * LazyRow; it fills the row width with 16 dp padding on each side.
 */
internal val noSlotsComposable: @Composable LazyItemScope.() -> Unit = {
    Text(
        text        = "No slots available",
        modifier    = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color       = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize    = 13.sp,
        fontStyle   = FontStyle.Italic,
        fontFamily  = AppFonts.sansFamily,
        textAlign   = TextAlign.Start,
    )
}


/**
 * Draws exactly what backIconComposable draws.
 */
internal val backIconComposableAlt: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}



/**
 * Same output as noSlotsComposable; only the formatting of the source differs.
 */
internal val noSlotsComposableAlt: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "No slots available",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 13.sp,
        fontStyle = FontStyle.Italic,
        fontFamily = AppFonts.sansFamily,
        textAlign = TextAlign.Start,
    )

}
