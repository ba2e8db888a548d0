/*
 * Provides two composables for a rating prompt: a dialog and a tappable card. showRatingDialog
 * keeps the dialog's page, rating, finish flag and selected option in remembered state. It hands
 * them, along with the fixed list of reasons, to InitCompose inside a Dialog themed with the dark
 * color scheme. showRatingCard only lays out an icon, a title and subtitle, and a Rate Now button,
 * and reports a tap through onClick. It opens nothing itself, so the caller decides what a tap
 * leads to.
 */
package app.addons

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.app.sploot.R

@Composable
fun showRatingDialog(
    analytics: AnalyticsTracker,
    context: Context,
    activity: Activity,
    sharedPref: SharedPrefs,
    onDismiss: () -> Unit
) {

    // The page index, finish flag and selected option go to InitCompose as MutableState holders,
    // so values written to them there survive recomposition of this dialog.
    val ratingPage = remember { mutableIntStateOf(0) }
    val shouldFinish = remember { mutableStateOf(false) }
    // Because this is delegated with by, InitCompose receives the current Float value rather than
    // the holder; the rating starts at 0f.
    var rating by remember { mutableStateOf(0f) }
    val ratingOptions = listOf(
        "Service unsatisfactory",
        "UI not friendly",
        "No quick response",
        "App is buggy",
        "Other"
    )
    val selectedOption = remember { mutableStateOf("") }
    MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {

        // With usePlatformDefaultWidth off, the content sets its own width instead of the platform
        // dialog width. A back press or a tap outside calls onDismissRequest, which goes straight
        // to onDismiss.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false), content = {
            InitCompose(ratingPage, rating, analytics, context, activity, sharedPref, shouldFinish, onDismiss, ratingOptions, selectedOption)
        })

    }
}


@Composable
fun showRatingCard(
    title: String = "Do you like Tailwise?",
    subtitle: String = "Take a moment to recommend us to others",
    onClick: () -> Unit
) {

    // The first padding sits outside the grey rounded background and acts as a margin, while the
    // second pads the content inside it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color(0xFFF6F6F6), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_review),
            contentDescription = "",
            modifier = Modifier.size(36.dp)
        )

        // The weight makes this column take the width left over after the fixed-size icon and the
        // Rate Now button are measured, which pushes the button to the end of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(0.99f)
        ) {
            Text(
                title,
                style = TextStyle(
                    color = Color(0xFF242424),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 21.sp
                )
            )

            Text(
                subtitle,
                style = TextStyle(
                    color = Color(0xFF616161),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 21.sp
                )
            )

        }

        // The border and the click area are applied before the padding, so both wrap the padded
        // text and the whole outlined pill responds to taps.
        Text(
            "Rate Now",
            modifier = Modifier
                .border(1.dp, AppColors.actionColor, RoundedCornerShape(8.dp))
                .clickable {
                    onClick()
                }
                .padding(horizontal = 30.dp, vertical = 4.dp),
            style = TextStyle(
                color = AppColors.actionColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.sansFamily,
                lineHeight = 21.sp
            )
        )

    }
}
