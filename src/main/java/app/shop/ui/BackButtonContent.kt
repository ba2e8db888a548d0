/*
 * Wraps BackButtonIcon in a stored composable lambda, so callers can pass the icon directly as
 * slot content instead of writing their own lambda around it.
 */
package app.shop.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Content for a back button: a 20dp black back icon.
 */
object BackButtonContent {

    /**
     * Created once on the object, so every caller receives the same lambda instance.
     */
    val backButtonContent: @Composable () -> Unit = {
        BackButtonIcon()
    }

    @Composable
    fun BackButtonIcon() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back icon",
            modifier = Modifier.height(20.dp).width(20.dp),
            tint = Color.Black
        )
    }
}
