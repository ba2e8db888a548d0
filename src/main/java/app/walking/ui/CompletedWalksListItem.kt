/*
 * Draws the header of the completed walks list: a back button and a "My walks" title over a
 * vertical peach gradient. The class holds the activity so that the back button's click action,
 * CompletedWalksCloseAction, can reach it.
 */
package app.walking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity

class CompletedWalksListItem(private val activity: CompletedWalksActivity) {
    // Header item of the completed walks list
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The gradient runs from the darker peach at the top to the lighter tint at the bottom,
        // across the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color(0xFFFFE5D0), Color(0xFFFFF8F2))))
        ) {
            // The two padding calls stack, giving 16dp at the end and 20dp above and below, with
            // no start padding before the button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .padding(top = 20.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click is handled by CompletedWalksCloseAction, which holds the activity.
                IconButton(onClick = CompletedWalksCloseAction(activity), content = BackIconHolder.backIconContent)
                // The bare Modifier leaves the title at its content width, placed right after the
                // back button.
                Text(
                    text = "My walks",
                    modifier = Modifier,
                    color = Color(0xFF503507),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = AppFonts.titleFont
                )
            }
        }
    }
}
