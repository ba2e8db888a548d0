/*
 * Shows an introduction to the coins reward system inside a fragment, built with Compose.
 * onCreateView returns a ComposeView whose content is CoinsIntroContent, always shown under the
 * light scheme. The content plays a coin sound once when it appears and lays out a scrolling
 * column: a heading, body text, a banner, one row per non-null entry of AppContentData.coinTips,
 * and a button. The fragment is passed into the composable so that the button can call the
 * fragment's dismiss().
 */
package app.home.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.theme.AppColors
import app.design.fonts.AppFonts
import app.util3.AppContentData
import coil.compose.AsyncImage
import com.app.sploot.R

class CoinsIntroFragment : HiltFragmentBase() {

    override fun getScreenName(): String =
        "coins introduction"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // With this strategy the composition is torn down when the fragment's view lifecycle is
        // destroyed, not merely when the view detaches. That teardown runs the DisposableEffect's
        // onDispose, which releases the MediaPlayer.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Always uses the light scheme, whatever the system's dark mode setting.
            MaterialTheme(colorScheme = AppColorSchemes.LightColorScheme) {
                CoinsIntroContent(fragment = this@CoinsIntroFragment)
            }
        }
    }
}

/**
 * Takes the fragment only so that the final button can dismiss it.
 */
@Composable
fun CoinsIntroContent(fragment: CoinsIntroFragment) {
    val context = LocalContext.current
    // Because of remember, one player is created per composition. Recompositions reuse that same
    // player, which the effect below starts and releases.
    val mp = remember { MediaPlayer.create(context, R.raw.coin_audio) }
    // Keyed on Unit, so the sound starts once when the content enters composition, not on every
    // recomposition. onDispose stops and releases it when the content leaves.
    DisposableEffect(Unit) {
        mp.start()
        onDispose {
            mp.stop()
            mp.release()
        }
    }

    // The background is applied before verticalScroll, so the rounded sheet color fills the
    // column's bounds while the content scrolls inside it. The top corners are rounded by 16 dp.
    Column(
        Modifier
            .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "What are fluffa coins?",
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 25.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 17.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFonts.fontFamily,
        )
        Text(
            text = "fluffa coins are first of its kind rewards system that can be used to pay for your purchases on the fluffa app.",
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onTertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.W400,
            fontFamily = AppFonts.fontFamily,
        )
        // aspectRatio sets the height from the width. For example, a width of 370 dp gives a
        // height of about 150 dp (370 / 2.467). With ContentScale.None the drawable is drawn at
        // its own size, centered in that box, without scaling.
        AsyncImage(
            model = R.drawable.coins_bs_banner,
            contentDescription = "bg",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp)
                .fillMaxWidth()
                .aspectRatio(2.4673083f),
            contentScale = ContentScale.None,
        )
        // Uses the same text and styling as the first heading; it introduces the tip rows that
        // follow.
        Text(
            text = "What are fluffa coins?",
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 25.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 17.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFonts.fontFamily,
        )
        // filterNotNull drops null entries, so only real items produce rows, in the list's order.
        AppContentData.coinTips.filterNotNull().forEach { item ->
            Row(
                Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            ) {
                // The icon is fixed at 32 dp, and the text column takes the rest of the row.
                AsyncImage(model = item.iconRes, contentDescription = "", modifier = Modifier.size(32.dp))
                Column(Modifier.padding(horizontal = 16.dp)) {
                    Text(
                        text = item.title.toString(),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.fontFamily,
                    )
                    Text(
                        text = item.description.toString(),
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = AppFonts.fontFamily,
                    )
                }
            }
        }
        // The modifier order matters here. The outer 5 dp vertical padding and the inner 30 dp
        // vertical padding add up to 35 dp of space above and below the button. The inner 16 dp
        // horizontal padding is applied after fillMaxWidth. cornerRadius and fontSize are plain
        // Ints, and LabeledButton decides their unit.
        LabeledButton(
            text = "Let's start",
            onClick = { fragment.dismiss() },
            modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 30.dp),
            backgroundColor = AppColors.ButtonBackground,
            cornerRadius = 12,
            fontSize = 15,
        )
    }
}
