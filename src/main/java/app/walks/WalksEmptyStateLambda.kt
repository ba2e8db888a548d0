/*
 * Renders the "out of walks" empty state in Compose. A 150 dp spacer comes first, then a centred
 * column with a paw image, a title, an explanation and a renew button. The button calls the
 * activity's renewWalks. Its label comes from a shared composable lambda in
 * WalkComposableSingletons. Because invoke is an operator, an instance can be called like a
 * composable function.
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
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R
import com.torvavik.screens.dogWalking.WalksTabActivity

class WalksEmptyStateLambda(private val activity: WalksTabActivity) {

    @Composable
    operator fun invoke() {
        // This spacer sits outside the column, so the caller's layout places it. Modifier.size
        // makes it 150 dp both wide and tall.
        Spacer(modifier = Modifier.size(150.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.out_of_walks),
                contentDescription = "paw image",
                modifier = Modifier.size(64.dp)
            )
            // The title uses onSurface and the body uses the dimmer onSurfaceVariant, so the two
            // follow the theme's contrast.
            Text(
                text = "Out of walks",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            Text(
                text = "All daily walks are complete. Renew now to keep your dog’s walks going!",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(10.dp))
            // The button is 30 dp tall with zero content padding so the label fits in the compact
            // height.
            Button(
                onClick = { activity.renewWalks() },
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(8),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                border = BorderStroke(1.dp, AppColors.accent),
                contentPadding = PaddingValues(0.dp),
                content = WalkComposableSingletons.renewButtonLambdaField
            )
        }
    }
}
