/*
 * Builds the grooming landing screen from top to bottom: a header band with a stamp image, a title
 * and a scrolling strip of stories, then a three-step how-it-works list, a scrolling testimonials
 * strip and a frequently-asked-questions heading. StoryRowContent and TestimonialRowContent fill
 * the two strips, and both receive the same serviceState object. Only the header is wrapped in a
 * Column here. Every element after it is emitted straight into the layout that calls this
 * function, so the caller's parent decides how they stack.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.app.sploot.R
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import shop.model.GroomingLandingPage

/**
 * serviceState is only passed on to the two row builders; this function reads nothing from it
 * itself.
 */
@Composable
fun LandingPageContent(serviceState: MutableState<GroomingLandingPage>,){
    // The header background and the 20dp vertical padding apply only inside this Column, so the
    // coloured band covers the title row and the stories strip and nothing below them.
    Column(modifier = Modifier.fillMaxWidth(1f).background(AppColors.headerBackground).padding(vertical = 20.dp)) {
        Row(Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The stamp takes 35dp plus 2dp of padding on each side, so with the row's 10dp inset
            // and the 8dp spacer the title starts 57dp from the band's left edge (10 + 2 + 35 + 2
            // + 8).
            Image(
                painter = painterResource(id = R.drawable.torvavik_stamp),
                contentDescription = "S icon",
                modifier = Modifier
                    .padding(horizontal = 2.dp).size(35.dp)
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = "petora grooming stories",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.titleFamily
            )
        }
        Spacer(Modifier.size(12.dp))
        // Padding is set at the start only, so the first story sits 12dp in from the edge while
        // the last one can scroll flush to the right edge; contentPadding scrolls with the items
        // rather than clipping them.
        LazyRow(contentPadding = PaddingValues(start = 12.dp)) {
            StoryRowContent(serviceState)
        }
    }
    // This spacer and everything after it sit outside the header Column, so they get the caller's
    // background, not the header colour.
    Spacer(Modifier.size(18.dp))

    Text(
        text = "How it works ?",
        modifier = Modifier
            .padding(horizontal = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.sansFamily
    )
    Spacer(Modifier.size(10.dp))
    // The three step rows repeat one layout, and only the badge number and caption change, so a
    // style change has to be made in all three. The weighted inner Row takes all the remaining
    // width, so a long caption wraps instead of running off screen.
    Row (modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically){
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // A 32dp circle filled with AppColors.stepBadge, with the white step number centred in
            // it.
            Box(
                modifier = Modifier.size(32.dp).background(AppColors.stepBadge, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "1",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Spacer(Modifier.size(10.dp))
            // A 15sp line height against 14sp text keeps wrapped caption lines close together; the
            // leading space in the text adds to the 10dp spacer's gap.
            Text(
                text = " Book date and time for session",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 15.sp
            )
        }
    }
    Row (modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically){
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(32.dp).background(AppColors.stepBadge, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "2",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Spacer(Modifier.size(10.dp))
            Text(
                text = " Groomer arrives at your location",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 15.sp
            )
        }
    }
    Row (modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically){
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(32.dp).background(AppColors.stepBadge, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "3",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Spacer(Modifier.size(10.dp))
            // This caption can wrap onto several lines on narrow screens, which the weighted row
            // above allows.
            Text(
                text = "Groomer proceeds to deliver service in your specified location at your home",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 15.sp
            )
        }
    }
    Spacer(Modifier.size(10.dp))

    Text(
        text = "Testimonials",
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.sansFamily
    )
    Spacer(Modifier.size(16.dp))
    // Uses the same 12dp start-only padding as the stories strip, so both strips line up with the
    // 12dp-inset headings.
    LazyRow(contentPadding = PaddingValues(start = 12.dp)) {
        TestimonialRowContent(serviceState)
    }
    Spacer(Modifier.size(18.dp))

    Text(
        text = "Frequently Asked Questions",
        modifier = Modifier
            .padding(horizontal = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.sansFamily
    )
    // A trailing 12dp gap under the FAQ heading. This function builds no question entries, so
    // whatever the caller places next follows this gap.
    Spacer(Modifier.size(12.dp))
}
