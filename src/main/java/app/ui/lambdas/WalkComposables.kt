/*
 * Defines the cards and controls of a pet walk statistics screen as composable lambdas stored in
 * one object, with every number, label and image fixed in the code. None of them takes parameters
 * or holds state, so they can be called in any order and any number of times. Their colors come
 * from MaterialTheme.colorScheme when they run, so they follow the nearest material3 theme above
 * the call site. Most cards use the same shell: a surface-colored background with 12 dp rounded
 * corners, a clickable area, then inner padding. topBar reuses backIcon, and walkSummary mixes
 * material and material3 Icon and Text.
 */
package app.ui.lambdas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cart.DoughnutChartWithText
import app.compose.button.LabeledButton
import app.util3.AppUtils
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import coil.compose.AsyncImage
import com.app.sploot.R

@Suppress("ObjectPropertyNaming")
object WalkComposables {

    val screenPreview = @Composable {
        PetProfileScreen()
    }

    /**
     * A composable that emits nothing, for slots that need a composable value but should show no
     * content.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * The Icon here is the material one imported above, but its tint comes from the material3
     * colorScheme, so the arrow's color follows the material3 theme and not the older material
     * colors.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * IconButton gives the 18 dp arrow a larger touch area and centers it inside.
     */
    val topBar: @Composable () -> Unit = {
        IconButton(
            onClick = { }) {
            backIcon()
        }
    }

    /**
     * The modifier order matters: background and clickable come before padding, so the rounded
     * surface and the touch area cover the whole card, while the 16 dp padding only insets the
     * text.
     */
    val completedWalks: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = {})
                .padding(16.dp)
        ) {
            // The extra 6 dp start padding puts the text 16 + 6 = 22 dp from the card's left edge.
            Column(modifier = Modifier.padding(start = 6.dp)) {
                // The negative letterSpacing packs the large figure's letters slightly closer, and
                // lineHeight 22.sp leaves only 2 sp of line spacing above the 20 sp glyphs.
                Text(
                    text = "96%",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily,
                    letterSpacing = -0.43.sp,
                    lineHeight = 22.sp
                )
                Text(
                    text = "Walks completed",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }
    }

    /**
     * Same shell and text layout as completedWalks; only the two strings differ, so style changes
     * made to one card have to be copied to the other by hand.
     */
    val scheduledWalks: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = {})
                .padding(16.dp)
        ) {
            Column(modifier = Modifier.padding(start = 6.dp)) {
                Text(
                    text = "26",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily,
                    letterSpacing = -0.43.sp,
                    lineHeight = 22.sp
                )
                Text(
                    text = "Walks scheduled",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }
    }

    /**
     * Same card shell as the two counters, but with an icon on the left of the text block in place
     * of the plain 6 dp inset.
     */
    val onTimeWalks: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = {})
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Coil's AsyncImage gets a drawable resource id as its model here, so the clock is
                // loaded through the image loader and not through painterResource.
                AsyncImage(
                    model = R.drawable.plan_inclusions_clock,
                    contentDescription = "clock icon",
                    modifier = Modifier.size(28.dp)
                )
                // The text starts 16 dp of card padding + 28 dp of icon + 8 dp of this padding =
                // 52 dp from the card's left edge.
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(
                        text = "90% On-time walks",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily,
                        letterSpacing = -0.43.sp,
                        lineHeight = 20.sp
                    )
                    Text(
                        text = "Your walks were completed on time",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }

    /**
     * A larger card with a heading, a star graphic, two rating figures and a notice strip, all
     * stacked in one Column with 10 dp padding on every side.
     */
    val walkRating: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = {})
                .padding(10.dp)
        ) {
            Text(
                text = "Walk rating",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = -0.43.sp
            )
            Text(
                text = "Know insights & summary of your dog’s walk for the current month",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 16.sp
            )
            // Inside a Column only the height of this square spacer affects the layout, giving a
            // 14 dp vertical gap.
            Spacer(modifier = Modifier.size(14.dp))
            // fillMaxWidth fixes the width first, and size(75.dp) is then coerced into that
            // constraint, so the icon box spans the full width and is 75 dp tall. The star is
            // scaled to fit that box.
            Icon(
                painterResource(id = R.drawable.star_ic),
                contentDescription = "start icon",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .size(75.dp),
                tint = AppColors.iconAccent
            )
            Spacer(modifier = Modifier.size(14.dp))
            // The two figure groups share the width left after the 10 dp gap in a 1.1 : 0.9 ratio.
            // For example, a 210 dp row leaves 200 dp, split into 110 dp and 90 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1.1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // These numeric Texts set no fontFamily, so they use the default family and
                    // not AppFonts.sansFamily like the labels beside them.
                    Text(
                        text = "4.2",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "Average walk rating",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                }
                // The smaller weight, 0.9, gives this group the narrower share of the row.
                Row(
                    modifier = Modifier.weight(0.9f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "121",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "Ratings given",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
            // The notice strip below is separated from the rating figures by this 16 dp gap plus
            // the 10 dp-high Canvas at the top of the next Column.
            Spacer(modifier = Modifier.size(16.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Canvas(
                    modifier = Modifier
                        .padding(start = 25.dp)
                        .height(10.dp)
                ) {
                }
                // background comes before padding, so the rounded notice color fills the whole
                // strip and the icon and text sit 14 dp in from the sides and 10 dp from the top
                // and bottom.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.noticeBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_heart),
                        contentDescription = "start icon",
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.accentGreen
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // buildAnnotatedString lets one Text carry two weights: the span style gives
                    // "Reason: " Medium weight, which overrides the Normal fontWeight set on the
                    // Text, and the sentence after it stays Normal.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                                append("Reason: ")
                            }
                            append("Due to some health issues your current walker is unavailable for a duration.")
                        },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 18.sp
                    )
                }
            }
        }
    }

    /**
     * A card that pairs a doughnut chart with a two-item legend, using the same 10 dp padded shell
     * as walkRating.
     */
    val cancelledWalks: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = {})
                .padding(10.dp)
        ) {
            Text(
                text = "Walks cancelled",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = -0.43.sp
            )
            Text(
                text = "Know insights & summary of your dog’s walk for the current month",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 16.sp
            )
            Spacer(modifier = Modifier.size(26.dp))
            // The Box centers the 180 dp chart horizontally, and its 16 dp padding keeps space
            // between the chart and the card edges.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The two values and two colors are passed as parallel lists of equal length. The
                // legend dots below reuse the same two color literals, so changing a chart color
                // also means changing the matching dot.
                DoughnutChartWithText(
                    data = listOf(20f, 80f),
                    colors = listOf(Color(0xFF4D93FD), Color(0xFFF48FB1)),
                    modifier = Modifier.size(180.dp),
                    centerText = "Walk cancellation"
                )
            }
            Spacer(modifier = Modifier.size(26.dp))
            // The legend row splits its width after the 8 dp gap in a 1.05 : 0.95 ratio. For
            // example, 208 dp leaves 200 dp, split into 105 dp and 95 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1.05f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the label take all the space left after the 4 dp spacer and
                    // the 16 dp dot, which pushes the dot to the end of its half and lets a long
                    // label wrap instead of pushing the dot out.
                    Text(
                        text = "Customer cancellation",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // background comes before size, but the circle is still drawn over the full 16
                    // dp box, because background draws over whatever size the layout finally gives
                    // the Box.
                    Box(
                        modifier = Modifier
                            .background(Color(0xFFF48FB1), CircleShape)
                            .size(16.dp)
                    )
                }
                // Mirrors the left legend item; its dot uses the chart's first color literal.
                Row(
                    modifier = Modifier.weight(0.95f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Petwalk cancellations",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Box(
                        modifier = Modifier
                            .background(Color(0xFF4D93FD), CircleShape)
                            .size(16.dp)
                    )
                }
            }
        }
    }

    /**
     * A summary card stacked from a header strip, a banner image, two stat tiles and a share
     * button, with 14 dp padding around all of them.
     */
    val walkSummary: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = {})
                .padding(14.dp)
        ) {
            // Only the top corners of the header are rounded, and only the bottom corners of the
            // banner below are clipped, so the two pieces together read as one rounded block.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF1F9FB), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // AppUtils.randomAvatarRes() is called each time this lambda recomposes, and its
                // result is passed straight to Coil as the model.
                AsyncImage(
                    model = AppUtils.randomAvatarRes(),
                    contentDescription = "Pet Image",
                    modifier = Modifier
                        .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                        .size(50.dp)
                        .clip(CircleShape)
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(
                        text = "From Home to India Gate",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily
                    )
                    Text(
                        text = "Only 100 kms to go !",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
            // With no explicit width, aspectRatio works from the available width, so height =
            // width / 1.06. For example, a 318 dp wide banner is 300 dp tall, and
            // ContentScale.Crop fills that box by cropping the image.
            AsyncImage(
                model = R.drawable.dummy_banner,
                contentDescription = "Pet Image",
                modifier = Modifier
                    .aspectRatio(1.06f)
                    .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.size(22.dp))
            // Both tiles have weight 1f, so they split the width evenly after the 10 dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The border is listed before background, so the 1 dp light gray outline is drawn
                // over the tile's surface fill.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 4.dp, vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // These tiles call the material3 Icon and Text by full name, while the
                        // rest of the file uses the material versions imported at the top. Text
                        // styling defaults can differ between the two libraries.
                        androidx.compose.material3.Icon(
                            painterResource(id = R.drawable.ic_map),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            tint = AppColors.iconAccent
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Column {
                            androidx.compose.material3.Text(
                                text = "60 kms",
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFonts.sansFamily
                            )
                            androidx.compose.material3.Text(
                                text = "Total distance",
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.sansFamily
                            )
                        }
                    }
                }
                // Same tile as the distance one, with the clock icon, green tint and time figures.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 4.dp, vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        androidx.compose.material3.Icon(
                            painterResource(id = R.drawable.green_clock_icon),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            tint = AppColors.accentGreen
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Column {
                            androidx.compose.material3.Text(
                                text = "1200 mins",
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFonts.sansFamily
                            )
                            androidx.compose.material3.Text(
                                text = "Total time",
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.sansFamily
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.size(22.dp))
            // cornerRadius and fontSize are plain Ints here, not dp or sp values. How they are
            // turned into sizes is up to LabeledButton.
            LabeledButton(
                text = "Share with friends",
                onClick = {},
                textModifier = Modifier.padding(vertical = 12.dp),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = AppColors.buttonColor,
                cornerRadius = 10,
                fontSize = 16,
                fontWeight = FontWeight.SemiBold
            )
            // This 10 dp spacer adds to the card's 14 dp bottom padding, leaving 24 dp below the
            // button.
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}
