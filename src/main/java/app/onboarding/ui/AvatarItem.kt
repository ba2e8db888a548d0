/*
 * Draws one 64dp round avatar cell. Cells that share one selectedState exclude each other:
 * selection is a string comparison against that state, so when it holds one item, every other item
 * compares false.
 */
package app.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.feature_onboarding.presentation.user_details_screen.SelectAvatarAction

/**
 * One avatar cell: the picture in a circle, tinted and ticked while it is the selected one; a tap
 * selects it.
 */
@Composable
fun AvatarItemContent(item: String, selectedState: MutableState<String>) {
    // Selection is string equality, so two cells with the same image string would both show as
    // selected.
    val selected = item == selectedState.value
    // The background shows only where the cropped image doesn't cover the circle, for example
    // while it loads: purple when selected, grey otherwise.
    Box(
        Modifier.size(64.dp)
            .background(if (selected) Color(0xFFE7D6FD) else Color.LightGray, CircleShape)
    ) {
        // The image is clipped before clickable, so the tap ripple follows the circle.
        AsyncImage(
            model = item,
            contentDescription = "Avatar image",
            modifier = Modifier.size(64.dp).clip(CircleShape).clickable(onClick = SelectAvatarAction(selectedState, item)),
            contentScale = ContentScale.Crop
        )
        if (selected) {
            // Tint Unspecified keeps the tick drawable's own colours; the 16dp tick sits at the
            // box's bottom-right corner.
            Icon(
                painterResource(R.drawable.ic_purple_tick),
                contentDescription = "Selected Tick",
                modifier = Modifier.size(16.dp).align(Alignment.BottomEnd),
                tint = Color.Unspecified
            )
        }
    }
}
