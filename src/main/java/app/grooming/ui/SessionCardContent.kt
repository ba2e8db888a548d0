/*
 * Draws one session card in Compose, built entirely from its five parameters with no state of its
 * own. A pale-yellow outer column can show a rescheduling banner first. It then holds a rounded
 * surface panel with a title row, a row of three icon-and-label actions, and, when a notice string
 * is given, a divider and an OTP row. Nothing in the shown code attaches click handling, so the
 * actions and the arrow only display.
 */
package app.grooming.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * The caller's modifier goes to the inner column, not to the Card. An empty notice hides the OTP
 * section. Only an exact, case-sensitive sessionKind of "Grooming" gives the "Session at " prefix;
 * any other value, including an empty one, gives "Walk at ".
 */
@Composable
fun SessionCardContent(modifier: Modifier, rescheduling:Boolean, notice: String, sessionKind: String, location: String) {
   Card(

    ) {
        // The background comes after the caller's modifier, so any padding the caller adds shrinks
        // the yellow area instead of framing it.
        Column(
            modifier = modifier
                .background(Color(0xFFFFF2D4))
        ) {
            // The banner sits inside the yellow column above the panel, so when it is shown the
            // yellow reads as a header strip behind it.
            if (rescheduling) {
                //top warning
                Text(
                    modifier= Modifier
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                        .fillMaxWidth(),
                    text ="Rescheduling in progress",
                    color = Color(0xFFBE9128),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            }

            // The background is applied before the padding, so the 14dp rounded surface fills the
            // whole panel and the content sits 10dp inside it.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(14.dp))
                    .padding(10.dp)
            ) {
                //Session Title
                Row(
                    modifier=Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The prefix is plain text, and the location is appended inside a span. For
                    // example, sessionKind "Grooming" with location "Studio" gives "Session at
                    // Studio", with only "Studio" bold and in the primary colour.
                    val txt2 = buildAnnotatedString {
                        append(when(sessionKind){
                            "Grooming" -> "Session at "
                            else-> "Walk at "
                        })
                        withStyle(style = SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.sansFamily
                        )) {
                            append(location)
                        }
                    }

                    // The colour, weight and font set here apply to the whole string. The span
                    // above overrides colour and weight for the location part only.
                    Text(
                        modifier= Modifier,
                        text = txt2,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        fontSize = 16.sp,
                        letterSpacing = (-0.23).sp,
                    )

                    // SpaceBetween in the parent row pushes the arrow to the far end. The
                    // auto-mirrored icon flips direction in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "right arrow",
                        modifier = Modifier.size(25.dp),
                        tint = AppColors.iconTint
                    )

                }
                Spacer(Modifier.height(8.dp))
                //action buttons
                Row(
                    modifier=Modifier
                        .fillMaxWidth()
                ) {
                    // This inner Row wraps its content, so the three actions stay grouped at the
                    // start of the full-width row instead of spreading across it.
                    Row() {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Coil's AsyncImage is given a drawable resource id as its model and
                            // draws it at 32dp.
                            AsyncImage(model = R.drawable.ic_reschedule, contentDescription = "reschedule",
                                modifier=Modifier.size(32.dp)
                            )
                            Text(modifier = Modifier,
                                text = "Reschedule",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp,
                            )
                        }
                        // Fixed 15dp gaps separate the action columns. Each column centres its
                        // label under its icon.
                        Spacer(Modifier.size(15.dp))
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            AsyncImage(model = R.drawable.ic_cross_purple, contentDescription = "cancel",
                                modifier=Modifier.size(32.dp)
                            )
                            Text(modifier = Modifier,
                                text = "Cancel",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp,
                            )
                        }
                        Spacer(Modifier.size(15.dp))
                        Column(horizontalAlignment = Alignment.CenterHorizontally)
                        {
                            AsyncImage(model = R.drawable.ic_phone_purple, contentDescription = "reschedule",
                                modifier=Modifier.size(32.dp)
                            )
                            Text(modifier = Modifier,
                                text = "Contact",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp,
                            )
                        }
                    }
                }

                //optional OTP
                if (notice.isNotEmpty()) {
                    // This block is only reached for a non-empty notice. A string made only of
                    // spaces still counts as non-empty and shows the row.
                    Spacer(Modifier.size(10.dp))
                    HorizontalDivider(
                        thickness = 1.dp,
                    )
                    Spacer(Modifier.size(8.dp))
                    Row(
                        modifier=Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // With SpaceBetween, this label stays at the start and the characters sit
                        // at the end of the row.
                        Text(
                                text = "OTP",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.sansFamily,
                            fontSize = 14.sp,
                        )
                        // Each character of the notice gets its own Text with 4dp start padding,
                        // so "4821" shows as four spaced digits. Being lazy, the row composes only
                        // the visible characters and scrolls sideways if the notice is wider than
                        // the space left.
                        LazyRow()
                        {
                            items(notice.toList()) { char ->
                                Text(
                                    modifier= Modifier
                                        .padding(
                                            start = 4.dp,
                                        ),

                                    text = char.toString(),
                                    overflow = TextOverflow.Ellipsis,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                )

                            }
                        }
                    }

                }


            }
        }
    }
}
