/*
 * Three stateless cards show a grooming session as cancelled, live, or awaiting its next booking.
 * Each wraps its content in a full-width Material 3 Card with a 10dp horizontal and 8dp vertical
 * margin, the surface colour and 2dp elevation. The cancelled and next-session cards take
 * ready-made strings. The live card takes a nullable session response and derives every value from
 * it. Taps are reported only through callback lambdas. Each card passes the caller's modifier to
 * its inner Column, not to the Card.
 */
package ui.lazyrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import app.util3.AppUtils
import app.util4.formatEventDate
import app.compose.button.LabeledButton
import app.grooming.ui.AvatarGroup
import app.design.fonts.AppFonts as Fonts
import app.design.fonts.AppColors

/**
 * Shows a header row with a cross icon and cardHeadline above a row that holds the scheduled title
 * and time on the left and a Contact support pill on the right. cardHeadline defaults to
 * "CANCELLED", so callers pass it only to change the label.
 */
@Composable
fun cancelledSessionCard(
    scheduledTitle: String, scheduledTime: String,
    title: String, description: String,
    onClickContactSupport: () -> Unit, cardHeadline: String = "CANCELLED", modifier: Modifier = Modifier
) {

    // The Card's modifier starts from a fresh Modifier, so the caller's modifier never reaches the
    // card. It is applied to the Column below, where 10dp padding is appended after whatever the
    // caller chained.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = modifier.padding(10.dp)
        ) {
            // The 9dp icon and the 12sp label are centred vertically, so the small glyph lines up
            // with the text's midline.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cross),
                    contentDescription = "cross icon",
                    modifier = Modifier.size(9.dp),
                    tint = AppColors.cancelledColor
                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = cardHeadline, color = AppColors.cancelledColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Fonts.sansFamily
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            // SpaceBetween over the full width pushes the title and time column to the start and
            // the support pill to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        text = scheduledTitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.sansFamily
                    )

                    Text(
                        text = scheduledTime,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Fonts.sansFamily
                    )
                }

                // The modifier order shapes the pill. Background and border draw the 12dp rounded
                // outline, and clip comes before clickable so the press ripple stays inside the
                // corners. Padding comes after clickable, so the padded area is part of the tap
                // target. Moving the padding before clickable would shrink the touch area to the
                // bare text.
                Text(
                    text = "Contact support",
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                        .border(BorderStroke(0.75.dp, AppColors.actionColor), RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { onClickContactSupport() }
                        .padding(horizontal = 6.dp, vertical = 12.dp),
                    color = AppColors.actionColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Fonts.sansFamily,
                    textAlign = TextAlign.Center
                )
            }
            // Leaves an 8dp gap under the content row, inside the card.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Every value here is read through safe calls on a nullable response. A null model still renders
 * the full card layout with blank or placeholder values instead of failing.
 */
@Composable
fun liveSessionCard(
    scheduledSessionsDataModel: ScheduledGroomingResponse?,
    modifier: Modifier = Modifier,
    onViewDetailsClick: () -> Unit
) {
    val partner = scheduledSessionsDataModel?.partner
    val partnerProfileImage = partner?.photoUrl
    val partnerName = partner?.name
    // Only the first pet is shown. A null or empty pets list gives a null pet, so its image and
    // name are null too.
    val pet = scheduledSessionsDataModel?.pets?.firstOrNull()
    val petProfileImage = pet?.profilePicUrl
    val petName = pet?.name
    // The session-end OTP is read once here and shown in the bottom row of the card.
    val otp = scheduledSessionsDataModel?.otpForSessionEnd
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // As in the cancelled card, the caller's modifier goes to this Column and 12dp padding is
        // added after it.
        Column(modifier = modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The partner image comes first, then the pet image. A missing URL becomes an
                    // empty string, so the list always holds exactly two entries.
                    AvatarGroup(
                        listOf(
                            partnerProfileImage ?: "",
                            petProfileImage ?: ""
                        ),
                        size = 40.dp
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // The newline splits the pet name and partner name onto two lines. A 16sp line
                    // height keeps the two lines close together beside the 40dp avatars.
                    Text(
                        text = "$petName &\n$partnerName",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Fonts.sansFamily,
                        lineHeight = 16.sp
                    )
                }

                // The live badge sits at the end of the top row, opposite the avatars, because the
                // parent row uses SpaceBetween.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = "check icon",
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.liveColor
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                    Text(
                        text = "SESSION IS LIVE",
                        color = AppColors.liveColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Fonts.sansFamily
                    )
                }
            }

            Spacer(modifier = Modifier.size(6.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = "session scheduled for",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.sansFamily
                    )

                    // The date is formatted through formatEventDate only when the model is
                    // present. Otherwise an empty string is shown, so the "session scheduled for"
                    // label stays with no date under it.
                    Text(
                        text = scheduledSessionsDataModel?.let { formatEventDate(it.scheduledAt) }
                            ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Fonts.sansFamily
                    )
                }

                // Only the View Details button forwards a tap, to onViewDetailsClick. Its sizes
                // are passed as plain integers to LabeledButton rather than as dp or sp values.
                LabeledButton(
                    text = "View Details",
                    onClick = { onViewDetailsClick() },
                    modifier = Modifier.padding(horizontal = 6.dp),
                    textModifier = Modifier.padding(top = 8.dp),
                    textColor = AppColors.actionColor,
                    backgroundColor = MaterialTheme.colorScheme.surface,
                    cornerRadius = 12,
                    fontSize = 13,
                    borderWidth = 1,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Spacer(modifier = Modifier.size(10.dp))
            // The divider separates the schedule section from the OTP row, with 10dp of space
            // above it and 8dp below.
            Divider()
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "OTP",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Fonts.sansFamily
                )

                // The OTP sits in a LazyRow with a single item, to the right of its label. The
                // value is shown through toString. A null OTP, or a null model, shows an empty
                // string while the "OTP" label remains.
                LazyRow {
                    item {
                        Text(text = otp?.toString() ?: "")
                    }
                }
            }
        }
    }
}

/**
 * Every input is a non-null string, and noOfServices is shown exactly as given, with no counting
 * or formatting. The card has a header, a services-and-pet row, a divider and a row with a
 * Schedule action.
 */
@Composable
fun nextSessionCard(
    noOfServices: String,
    petImage: String,
    petName: String,
    modifier: Modifier = Modifier,
    onClickSchedule: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                // A 20dp timer icon in the muted variant colour marks the header. Its label uses
                // the same muted colour.
                Icon(
                    painter = painterResource(id = R.drawable.timer_svg),
                    contentDescription = "cross icon",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = "Session Details",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Fonts.sansFamily
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The annotated string keeps the label in normal weight and bolds only the value.
                // For example, noOfServices "3" renders as "No of services: " followed by a heavy
                // "3".
                Text(
                    text = buildAnnotatedString {
                        append("No of services: ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.ExtraBold)) {
                            append(noOfServices)
                        }
                    },
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Fonts.sansFamily
                )
                // The avatar is clipped to a 35dp circle. Only an empty string triggers the random
                // avatar. A non-empty value, even one made only of spaces, is passed to AsyncImage
                // as the model.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Without a pet image a random avatar is shown instead
                    AsyncImage(
                        model = if (petImage.isEmpty()) AppUtils.randomAvatarRes() else petImage,
                        contentDescription = null,
                        modifier = Modifier.clip(CircleShape).size(35.dp)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = petName,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Fonts.sansFamily,
                        lineHeight = 16.sp
                    )
                }
            }
            Spacer(modifier = Modifier.size(10.dp))
            Divider()
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The prompt sits at the start of the bottom row, and SpaceBetween pushes the
                // Schedule pill to the end.
                Text(
                    text = "Schedule the next session",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Fonts.sansFamily
                )
                // This uses the same pill pattern as Contact support, with the same modifier order
                // and tap-area behaviour. Its wider 20dp horizontal padding makes a broader
                // button, and a tap calls onClickSchedule.
                Text(
                    text = "Schedule",
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                        .border(BorderStroke(0.75.dp, AppColors.actionColor), RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { onClickSchedule() }
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    color = AppColors.actionColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Fonts.sansFamily,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
