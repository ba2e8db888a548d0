/*
 * Renders one lazy-list item of a walking-services landing page. It shows a titled section holding
 * a horizontal list of walking services, three "How it works" step rows, a testimonials list, and
 * a "Frequently Asked Questions" heading. The single MutableState given to the constructor is
 * passed to both horizontal lists' content builders and is not read here. The whole body runs
 * inside one invoke call, which skips all of it when the change flags and composer allow.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import com.app.sploot.R
import shop.model.WalkingLandingPage
import theme.AppColors
import app.design.fonts.AppFonts
import kotlin.jvm.functions.Function3

/**
 * The onShopClick state is used only as the remember key and constructor argument for the two
 * LazyRow content objects, so every list in this item shares the same state instance.
 */
class LandingPageContent2(private val onShopClick: MutableState<WalkingLandingPage>) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        item: LazyItemScope, composer: Composer, changed: Int
    ) {
        // The mask 81 keeps bits 0, 4 and 6 of changed; for example, changed = 16 gives 16 and 81
        // = 16, so the body is skipped if the composer is skipping, while changed = 0 gives 0,
        // which is not 16, so the body always runs.
        if ((changed and 81 != 16) || !(composer.skipping)) {
            // Leading 10dp gap separating this item from whatever the list places above it.
            Spacer(Modifier.size(10.dp))
            // The background is applied before the padding, so the 20dp vertical padding is
            // painted in the section colour too.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.SectionBackground)
                    .padding(vertical = 20.dp)
            ) {
                // This row uses 10dp side padding, while the horizontal lists and headings below
                // use 12dp.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                ) {
                    // Padding comes before size, so the image content is 35dp square and the
                    // padded slot is 39dp wide (35 + 2 + 2).
                    Image(
                        painterResource(R.drawable.torvavik_stamp),
                        contentDescription = "S icon",
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(35.dp)
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = "torvavik walking stories",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.verveineFamily,
                    )
                }
                Spacer(Modifier.size(12.dp))
                // remember keyed on onShopClick keeps the same content object across
                // recompositions and builds a new one only when a different state instance is
                // passed in.
                LazyRow(
                    contentPadding = PaddingValues(start = 12.dp),
                    content = remember(onShopClick) { WalkingServicesLazyRow(onShopClick) }
                )
            }
            Spacer(Modifier.size(18.dp))

            // Section heading for the three numbered steps that follow.
            Text(
                text = "How it works ?",
                modifier = Modifier
                    .padding(horizontal = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Spacer(Modifier.size(10.dp))

            // weight(1f) on both the caption row and the image gives each half of the width left
            // after the 12dp side padding; the image is cropped to fill its 120dp-high box and
            // clipped to 8dp corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The background with CircleShape draws a filled 32dp circle, and
                    // contentAlignment centres the step number inside it.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(AppColors.StepCircle, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "1",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.sansFamily
                        )
                    }
                    Spacer(Modifier.size(10.dp))

                    // A 15sp line height with 14sp text keeps wrapped caption lines tightly packed
                    // inside the half-width caption area.
                    Text(
                        text = "Book your walk and walker arrives on time",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 15.sp
                    )


                }
                Image(
                    painterResource(id = R.drawable.work_img_1),
                    contentDescription = "Walking Stories Images",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .width(188.dp)
                        .height(120.dp)
                )
            }
            // Step 2 repeats step 1's layout with its own number, caption and image, so any
            // styling change to one step has to be copied to all three rows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(AppColors.StepCircle, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "2",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.sansFamily
                        )
                    }
                    Spacer(Modifier.size(10.dp))

                    Text(
                        text = "Walker- doggo bonding time",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 15.sp
                    )


                }
                Image(
                    painterResource(id = R.drawable.work_img_2),
                    contentDescription = "Walking Stories Images",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .width(188.dp)
                        .height(120.dp)
                )

            }

            // Step 3 uses the same layout again; its caption is the longest and the most likely to
            // wrap to several lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(AppColors.StepCircle, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Same styling as the other step numbers, with the arguments written on
                        // one line.
                        Text(
                            text = "3",
                            color = Color.White,
                            fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily
                        )
                    }
                    Spacer(Modifier.size(10.dp))
                    Text(
                        text = "Walker starts the walk on the torvavik app & track it on the app",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 15.sp
                    )
                }
                Image(
                    painterResource(id = R.drawable.work_img_3),
                    contentDescription = "Walking Stories Images",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .width(188.dp)
                        .height(120.dp)
                )
            }

            Spacer(Modifier.size(10.dp))

            // Unlike the other headings, this one fills the full width; its text still starts
            // after 12dp of padding.
            Text(
                text = "Testimonials",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )

            Spacer(Modifier.size(16.dp))

            // Second horizontal list, also remembered with onShopClick as the key, so it is
            // rebuilt only when the state instance changes.
            LazyRow(
                contentPadding = PaddingValues(start = 12.dp),
                content = remember(onShopClick) { LazyRowContent(onShopClick) }
            )

            Spacer(Modifier.size(18.dp))
            // Heading for the questions section; the item ends with only a 12dp spacer after it.
            Text(
                text = "Frequently Asked Questions",
                modifier = Modifier
                    .padding(horizontal = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )

            Spacer(Modifier.size(12.dp))
        } else {
            // Skipping the group keeps the UI already composed for this item and runs none of the
            // children above.
            composer.skipToGroupEnd()
        }
    }
}
