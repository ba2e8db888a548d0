/*
 * Draws the body of a referral card as a composable lambda that takes a column scope, a composer
 * and change flags. A clickable, padded row holds a gift-box image and a two-line text column with
 * the title and the reward line. Tapping anywhere on the row runs the referral click handler with
 * the analytics tracker, the code and the context.
 */
package app.walks

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.layout.ComposeText
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import com.app.sploot.R

/**
 * Card content showing the referral offer; tapping it runs [ReferralClickLambda].
 */
internal class ReferralCardContent(
    private val viewModel: AnalyticsTracker,
    private val referralCode: String,
    private val context: Context
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 81) != 16 || !composer.skipping) {
            // Read once so that both texts use the current theme's onSurface color.
            val colorScheme = MaterialTheme.colorScheme
            // The click handler is built anew on each recomposition, and padding comes after
            // clickable so the tap area includes the 14dp inset.
            val modifier = Modifier.clickable(onClick = ReferralClickLambda(viewModel, referralCode, context)).padding(14.dp)

            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.gift_box),
                    contentDescription = "gift box",
                    modifier = Modifier.size(38.dp),
                )

                // Weight 1f lets the text column take the row width left after the 38dp image.
                Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                    ComposeText(
                        text = "Refer & Earn",
                        color = colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily,
                    )

                    ComposeText(
                        text = "Refer your friends & earn upto ₹500",
                        color = colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily,
                    )
                }
            }

        } else {
            // Otherwise nothing is drawn and the composer jumps to the end of the group, keeping
            // the previous output.
            composer.skipToGroupEnd()
        }
    }
}
