package app.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.app.sploot.R

@Composable
fun BackButtonContent(color: Color) {
    val backRetro = painterResource(id = R.drawable.back_retro)
    val str = "Back"
    val modifier = Modifier.size(18.dp)
    // Only an exact match with Color.Transparent selects the first tint, and every other color gets the
    // second. The passed color is never drawn itself.
    val tint = if (color == Color.Transparent) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        MaterialTheme.colorScheme.onSecondaryContainer
    }
    Icon(
        backRetro,
        str,
        modifier,
        tint
    )
}
