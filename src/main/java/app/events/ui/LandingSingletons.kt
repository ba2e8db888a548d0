/*
 * Keeps composable lambdas as properties of a single object, so every caller reads the same lambda
 * instance instead of building a new one on each composition. The receiver types differ by use:
 * none, LazyItemScope for a list item, and RowScope for button content, which EventsLandingItem
 * passes to its Instagram OutlinedButton.
 */
package app.events.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R

object LandingSingletons {
    /**
     * Draws nothing; usable where a slot parameter needs a composable but no content is wanted.
     */
    val PlaceholderLambda: @Composable () -> Unit = {
    }

    /**
     * An 18 dp back icon tinted with onBackground, so its color follows the current color scheme.
     */
    val BackButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * Two spans give the heading two tones, the first line in onBackground and the second in the
     * accent color; the 36 sp line height, below the 42 sp font size, pulls the lines closer
     * together.
     */
    val EventsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onBackground)) {
                    append("Events for\n")
                }
                withStyle(style = SpanStyle(color = AppColors.accent)) {
                    append("you & your dog")
                }
            },
            fontFamily = AppFonts.verveineFamily,
            fontSize = 42.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 36.sp,
            modifier = Modifier.padding(start = 16.dp)
        )
        Spacer(modifier = Modifier.size(16.dp))
    }

    /**
     * The 16 dp spacers at both ends act as horizontal padding, because the OutlinedButton showing
     * this content sets its own content padding to zero.
     */
    val FollowInstagramLambda: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.padding(vertical = 16.dp)) {
            Spacer(modifier = Modifier.size(16.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_instagram),
                contentDescription = "instagram image",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = "Follow us on Instagram",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
                fontFamily = AppFonts.sansFamily
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
