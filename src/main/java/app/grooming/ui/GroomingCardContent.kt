/*
 * Draws one grooming session card in Compose. A header row holds the title and subtitle at the
 * start and a status badge at the end, and below it a tinted box shows the date and time lines.
 * The status string picks both the badge and the box tint through the same check written twice, so
 * both places must change together.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appFontFamily
import app.theme.cancelledColor
import app.theme.rescheduledColor

/**
 * modifier goes on the inner Column with 10dp padding added, not on the Card, so a caller's
 * modifiers act inside the card. dateText and timeText arrive already formatted.
 */
@Composable
private fun GroomingCard(
    modifier: Modifier = Modifier,
    status: String,
    title: String,
    subtitle: String,
    dateText: String,
    timeText: String
) {
    Card {
        Column(
            modifier = modifier.padding(10.dp)
        ) {
            // SpaceBetween pushes the title column to the start and the badge to the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.q(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.d,
                        fontFamily = appFontFamily
                    )
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.g,
                        fontFamily = appFontFamily
                    )
                }
                // The check is exact and case-sensitive, so only CANCELLED and UNATTENDED take the
                // cross branch. Any other value, including an empty or lowercase one, shows the
                // calendar badge.
                if (status != "CANCELLED" && status != "UNATTENDED") {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The calendar icon comes from the Freshchat SDK's drawables, not the
                        // app's own R class.
                        Icon(
                            painter = painterResource(com.freshchat.consumer.sdk.R.drawable.freshchat_ic_calendar_time),
                            contentDescription = "time calendar icon",
                            modifier = Modifier.size(14.dp),
                            tint = rescheduledColor
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // This badge always reads RESCHEDULED, whatever status was passed.
                        Text(
                            text = "RESCHEDULED",
                            color = rescheduledColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.g,
                            fontFamily = appFontFamily
                        )
                    }
                } else {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // At 9dp the cross is drawn smaller than the 14dp calendar icon, with the
                        // same 6dp gap before its label.
                        Icon(
                            painter = painterResource(com.app.torvavik.R.drawable.ic_cross),
                            contentDescription = "cross icon",
                            modifier = Modifier.size(9.dp),
                            tint = cancelledColor
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // Shows the status as passed, so it reads CANCELLED or UNATTENDED.
                        Text(
                            text = status,
                            color = cancelledColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.g,
                            fontFamily = appFontFamily
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The tint repeats the badge's status check at 20% alpha, so the box matches the badge
            // color. clip comes before background so the tint follows the 12dp corners, and
            // padding comes last so it insets the text, not the tint.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = if (status != "CANCELLED" && status != "UNATTENDED") {
                            rescheduledColor.copy(alpha = 0.2f)
                        } else {
                            cancelledColor.copy(alpha = 0.2f)
                        }
                    )
                    .padding(10.dp)
            ) {
                Text(
                    text = dateText,
                    color = MaterialTheme.colorScheme.i(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.f,
                    fontFamily = appFontFamily,
                    lineHeight = 16.sp
                )
                Text(
                    text = timeText,
                    color = MaterialTheme.colorScheme.q(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.d,
                    fontFamily = appFontFamily,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
