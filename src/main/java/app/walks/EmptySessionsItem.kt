/*
 * Renders the empty state shown when no sessions remain: a 90dp top spacer, then a horizontally
 * padded, centered column with an illustration, a title, a message and a button. Tapping the
 * button hands control to GroomingPlansLauncher2, built from the walks tab activity. The button's
 * label comes from a shared composable in WalkComposableSingletons.
 */
package app.walks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.app.sploot.R
import com.torvavik.screens.dogWalking.WalksTabActivity
import theme.AppColors
import app.design.fonts.AppFonts

/** Empty-state item of the grooming sessions: all are used up, and its button leads to the grooming plans. */
internal class EmptySessionsItem(private val activity: WalksTabActivity) {

    /**
     * Both top-level children are emitted directly into the caller's lazy item; the itemScope
     * parameter is never read.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.size(90.dp))
        // Column: image, title, message and the button
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_out_of_sessions),
                contentDescription = "out of sessions image",
                modifier = Modifier.size(100.dp)
            )
            // Title and message share the font family and centered alignment. The message uses the
            // onSurfaceVariant color and a smaller size, so it sits below the title in emphasis.
            Text(
                "Out of Sessions",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center
            )
            Text(
                "You have exhausted all sessions. Schedule the next session for your dog",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(10.dp))
            // With a fixed 30dp height and zero content padding, the label alone must fit inside
            // the button. The border uses the same accent color as the fill, so it adds a 1dp edge
            // with no visible contrast.
            Button(
                onClick = GroomingPlansLauncher2(activity),
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                border = BorderStroke(1.dp, AppColors.accent),
                contentPadding = PaddingValues(0.dp),
                content = WalkComposableSingletons.scheduleButtonLambdaField
            )
        }
    }
}
