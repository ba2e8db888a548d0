/*
 * Draws the empty state for a list with no completed sessions: an image, a title, a note and a
 * button that opens the grooming plans screen. It is invoked inside a lazy list item. The click
 * reuses GroomingPlansLauncher, so the same intent and tab extra apply as elsewhere.
 */
package app.walks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R
import com.torvavik.screens.dogWalking.WalksTabActivity

class NoCompletedSessionsItem(private val activity: WalksTabActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This spacer is emitted before the Column, so the 90dp gap sits in the caller's layout
        // rather than inside the centred column.
        Spacer(modifier = Modifier.size(90.dp))
        // Horizontal padding of 26dp keeps the text off the screen edges while the children stay
        // centred across the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_out_of_sessions),
                contentDescription = "out of sessions image",
                modifier = Modifier.size(100.dp)
            )
            Text(
                text = "No Completed Sessions",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            // The title uses onSurface and this line uses onSurfaceVariant, so the note shows as
            // secondary text under the title.
            Text(
                text = "You don\u2019t have any completed sessions yet.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(10.dp))
            // A fresh launcher is built on each click. With zero content padding the label gets
            // the whole 30dp height. The border matches the container colour, so no separate
            // outline shows against it.
            Button(
                onClick = { GroomingPlansLauncher(activity).invoke() },
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                border = BorderStroke(1.dp, AppColors.accent),
                contentPadding = PaddingValues(0.dp),
                content = WalkComposableSingletons.bookSessionButtonLambdaField
            )

        }

    }
}
