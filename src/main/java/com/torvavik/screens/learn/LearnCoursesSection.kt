/*
 * Draws the course section as a 24 dp gap, then a header row with the "My journey" title and a
 * "View all" link, then a horizontal lazy list of paged courses. Both the link and every course
 * card pass taps to the same CourseSelectionHandler. The function emits sibling elements without
 * its own container, so the caller's layout decides how they stack.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.paging.compose.LazyPagingItems
import app.design.fonts.AppFonts

@Composable
fun LearnCoursesSection(courses : LazyPagingItems<LearnCoursesModel>, handler : CourseSelectionHandler) {

    Spacer(modifier = Modifier.size(24.dp))
    Row(
        modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "My journey",
            fontFamily = AppFonts.sansFamily,
            fontSize = 20.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
            letterSpacing = (-0.43).sp,
            modifier = Modifier
                .weight(1f, true)
                .padding(start = 16.dp), lineHeight = 22.sp
        )
        Text(
            text = "View all",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold, modifier = Modifier
                .clickable(onClick = ViewAllClick(handler))
                .padding(end = 16.dp),
            fontFamily = AppFonts.sansFamily, lineHeight = 16.sp
        )

    }

    LazyRow(modifier = Modifier.padding(top = 10.dp)) {
        // Indexing courses returns the item, or null while its page is still loading, and it also
        // tells the paging library which position is shown, so more pages load as the user
        // scrolls.
        items(courses.itemCount) {
            // A new renderer is built for each item and invoked with the LazyItemScope receiver
            // and that item.
            CourseItemRenderer(handler)(this, courses[it])
        }
    }
}
