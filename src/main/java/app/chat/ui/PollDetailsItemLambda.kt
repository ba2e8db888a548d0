/*
 * Composes the header of the poll details view: a gap, a short rounded handle bar, then a row
 * holding a Close action, the "Poll Details" title and an empty text.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import app.design.fonts.AppFonts

class PollDetailsItemLambda(
    private val owner: PollsFragment
) {

    /**
     * The children are emitted into the caller's layout, so whether the spacers and the row stack
     * vertically depends on the scope that calls invoke.
     */
    @Composable
    operator fun invoke()
    {
        Spacer(Modifier.height(10.dp))
        // The bar is 36 by 4 dp, filled with handleColor, and its corners are set to 100 percent,
        // which makes it fully rounded.
        Spacer(
            Modifier.height(4.dp).width(36.dp)
                .background(AppColors.handleColor, RoundedCornerShape(100))
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Close",
                modifier = Modifier.clickable(onClick = DismissLambda(owner)),
                color = Color.Gray,
                fontSize = 13.sp,
                fontFamily = AppFonts.primary
            )
            Text(
                "Poll Details",
                modifier = Modifier,
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.primary
            )
            // The empty text is the third child, so SpaceBetween puts Close at the start, this
            // text at the end, and the title between equal gaps.
            Text("")
        }
}
}
