/*
 * Builds a scrollable Jetpack Compose report screen for a pet's walks that holds no state except
 * its scroll position. A Box stacks three layers: a Canvas that paints a gradient header with a
 * curved lower edge, a transparent top bar, and a column with the avatar and title texts. Below
 * the header, rows of Cards show walk statistics. The content of each card comes from a
 * WalkComposables function. The theme's background color is reused for the space under the curve,
 * the avatar ring and the card backgrounds, so they blend with the page.
 */
package app.ui.lambdas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils
import app.ui.lambdas.WalkComposables.emptyContent
import app.ui.lambdas.WalkComposables.topBar
import app.ui.lambdas.WalkComposables.completedWalks
import app.ui.lambdas.WalkComposables.scheduledWalks
import app.ui.lambdas.WalkComposables.onTimeWalks
import app.ui.lambdas.WalkComposables.walkRating
import app.ui.lambdas.WalkComposables.cancelledWalks
import app.ui.lambdas.WalkComposables.walkSummary
import coil.compose.AsyncImage

/**
 * The opt-in is required because the Material 3 TopAppBar used below is marked as experimental
 * API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun PetProfileScreen(){
    val colorScheme = MaterialTheme.colorScheme

    val bgColor = colorScheme.background
    val textColor = colorScheme.onBackground


    val sansFamily = AppFonts.sansFamily

    // The scroll state is remembered, so the scroll position survives recomposition. The header is
    // inside this Column, so it scrolls away with the rest of the page.
    Column(modifier = Modifier.fillMaxSize().background(bgColor).verticalScroll(rememberScrollState())) {

        // Children are drawn in declaration order, so the Canvas sits under the top bar and the
        // avatar column. Because the Canvas uses matchParentSize, it does not affect the Box's
        // size; the Box is sized by the other two children.
        Box(modifier = Modifier.fillMaxWidth()) {

            // Gradient header with a curved lower edge, filled below with the background color
            Canvas(modifier = Modifier.matchParentSize()){
                val width = size.width
                val height = size.height
                // The gradient and the curve both end one third of the way down the header. For
                // example, a 300px tall header gives splitY = 100px.
                val splitY = height/3f

                // The gradient runs vertically from y = 0 to splitY. With the default clamp
                // tiling, anything past splitY keeps the end color.
                val brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFEF7123),
                        Color(0xFFF4BE9D)
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(0f, splitY)
                )


                     // The path runs down the left edge to splitY, curves to the right edge at
                     // splitY, goes up to the top-right corner and closes. Its control point sits
                     // at splitY/2, so the lower edge bows upward. With splitY = 100, the middle
                     // of the curve is at y = 0.25·100 + 0.5·50 + 0.25·100 = 75.
                     val topPath= Path().apply {
                    moveTo(0f,0f)
                    lineTo(0f,splitY)
                    quadraticBezierTo(width/2f, splitY/2f, width,splitY)
                    lineTo(width,0f)
                    close()


                }
                drawPath(path = topPath, brush = brush)

                // This rectangle covers only the part below splitY. The strip between the curve
                // and splitY is left unpainted, so the Column's background shows through there.
                drawRect(color = bgColor, topLeft = Offset(0f,splitY), size = Size(width, height-splitY))
            }




            // The container is transparent so the Canvas gradient shows behind the bar. The title
            // slot gets emptyContent and the navigation slot gets topBar.
            TopAppBar(title = {
                emptyContent()
            }, navigationIcon = {
                topBar()
            }, colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
            )




            // This column starts at the top of the Box, so the 18dp spacer and the avatar overlap
            // the top bar's area. As the tallest child, it most likely sets the header height that
            // splitY is derived from.
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                Spacer(modifier = Modifier.size(18.dp))
                // The border is added before size and clip, so the 3dp background-colored ring
                // covers the full 90dp circle, while the clip trims only the image.
                AsyncImage(
                    model = AppUtils.randomAvatarRes(), contentDescription = "Pet Image", modifier = Modifier.border(3.dp, bgColor, CircleShape).size(90.dp).clip(
                        CircleShape)
                )

                Spacer(modifier = Modifier.size(12.dp))

                Text(text = "Ace\u2019s walking", color = textColor, fontSize = 24.sp, lineHeight = 20.sp, fontFamily = sansFamily, fontWeight = FontWeight.Medium, letterSpacing = (-0.23).sp)
                Text(
                    text = "Report card",
                    color = textColor,
                    fontSize = 20.sp,
                    lineHeight = 20.sp,
                    fontFamily = sansFamily,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.23).sp)

                Spacer(modifier = Modifier.size(16.dp))

                // A CircleShape border on a wide text box gives a pill outline. The padding
                // follows the border, so it insets the text from the left edge only.
                Text(text = "Joined on 10/08/2024", color = textColor, fontSize = 14.sp, lineHeight = 20.sp,fontFamily = sansFamily, fontWeight = FontWeight.Medium, modifier = Modifier.border(1.dp, AppColors.borderColor, CircleShape).padding(start = 16.dp))

            }
        }

        Spacer(modifier = Modifier.size(18.dp))


        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {

            Text(text = "Walk Trends", color = textColor, fontSize = 20.sp, lineHeight = 22.sp,fontFamily = sansFamily, fontWeight = FontWeight.Medium)

            Spacer(modifier = Modifier.size(20.dp))

            // Both cards have weight 1f, so they split the row's width equally, less the 10dp gap.
            Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.spacedBy(10.dp),verticalAlignment = Alignment.CenterVertically) {
                Card(modifier = Modifier.weight(1f).background(bgColor, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), elevation = 4.dp) {
                    completedWalks()
                }
                Card(modifier = Modifier.weight(1f).background(bgColor, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), elevation = 4.dp) {
                    scheduledWalks()
                }
            }
            Spacer(modifier = Modifier.size(22.dp))
            // A lone card with weight 1f fills the whole row width. The same pattern repeats for
            // the rating, cancelled and distance cards.
            Row(modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.CenterVertically) {
                Card(modifier = Modifier.weight(1f).background(bgColor, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), elevation = 4.dp) {
                    onTimeWalks()
                }
            }
            Spacer(modifier = Modifier.size(22.dp))
            Row(modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.CenterVertically) {
                Card(modifier = Modifier.weight(1f).background(bgColor, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), elevation = 4.dp) {
                    walkRating()
                }
            }
            Spacer(modifier = Modifier.size(22.dp))
            Row(modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.CenterVertically) {
                Card(modifier = Modifier.weight(1f).background(bgColor, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), elevation = 4.dp) {
                    cancelledWalks()
                }
            }

            Spacer(modifier = Modifier.size(24.dp))

            // A second section heading, styled the same as "Walk Trends", introduces the distance
            // summary card.
            Text(text = "Distance covered", color = textColor, fontSize = 20.sp, lineHeight = 22.sp, fontFamily = sansFamily, fontWeight = FontWeight.Medium)

            Spacer(modifier = Modifier.size(22.dp))

            Row(modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.CenterVertically) {
                Card(modifier = Modifier.weight(1f).background(bgColor, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), elevation = 4.dp) {
                    walkSummary()
                }
            }

            // A closing gap, so the last card does not sit flush against the bottom of the scroll
            // area.
            Spacer(modifier = Modifier.size(22.dp))


        }
    }





}
