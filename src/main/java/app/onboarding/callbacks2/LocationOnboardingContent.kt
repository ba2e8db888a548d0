/*
 * Draws the location-permission onboarding screen in Compose. A looping animation and explanatory
 * text sit at the top of a peach-coloured full-screen column, and a permission button and an Enter
 * Manually link are pinned to the bottom. Both actions go to handler objects built from the same
 * activity. The screen holds no state of its own beyond the animation result it is given.
 */
package app.onboarding.callbacks2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.torvavik.screens.onboarding.LocationOnboardingActivity
import components.PrimaryButton
import theme.AppFontFamily
import theme.LinkColor
import theme.PrimaryColor

class LocationOnboardingContent(
    private val viewState: LottieCompositionResult,
    private val activity: LocationOnboardingActivity
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFFFDF1E9)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(100.dp))
            // The composition value is null while it is still loading, and nothing is drawn until
            // it arrives. Int.MAX_VALUE iterations keep the animation looping while the screen is
            // shown.
            LottieAnimation(viewState.value, Modifier.size(230.dp), iterations = Int.MAX_VALUE)
            Text(
                "Allow location access",
                color = Color.Black,
                fontSize = 27.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
            Text(
                "We\u2019ll sniff up some fun events, find the right community and show recommendations & offers around you!",
                Modifier.padding(horizontal = 40.dp),
                color = Color(0xFF616161),
                fontSize = 15.sp,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
            // This weighted spacer takes all remaining height, which pushes the button and link to
            // the bottom. Without it they would stack directly under the description.
            Spacer(Modifier.weight(1f))
            // A new click handler instance is created each time this block recomposes.
            PrimaryButton(
                text = "Grant permission",
                onClick = PermissionGrantedClickHandler(activity),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                containerColor = PrimaryColor,
                cornerRadius = 10
            )
            // Padding is applied before clickable, so only the text itself responds to taps, not
            // the 5dp top and 20dp bottom margin around it.
            Text(
                "Enter Manually",
                Modifier.padding(top = 5.dp, bottom = 20.dp).clickable(onClick = EnterManuallyClickHandler(activity)),
                color = LinkColor,
                fontSize = 15.sp,
                fontFamily = AppFontFamily
            )
        }
    }
}
