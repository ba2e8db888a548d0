/*
 * Draws one page of a chapter pager for the course in data: a square cropped image from the
 * chapter's first media url, a row of dot indicators, the chapter title, and the chapter's HTML
 * blog as plain text. The page argument picks which chapter's image and text appear, while the
 * dots follow pagerState.currentPage, so during a swipe the highlighted dot can differ from the
 * page being drawn. Every read goes through data.value, so the page recomposes when the course is
 * replaced.
 */
package com.torvavik.screens.learn

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import theme.CODEFONT
import theme.IndicatorBackground
import theme.IndicatorSelected

@Composable
fun ChapterPagerContent(
    data: MutableState<LearnCoursesModel?>,
    pagerState: PagerState,
    page: Int,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // get(page) throws if page is past the end of chapters; a null course, chapters or media,
        // or an empty media list, gives a null url for AsyncImage.
        val url = data.value?.chapters?.get(page)?.media?.let { it.firstOrNull() }?.url

        AsyncImage(
            model = url,
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxSize()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier.padding(bottom = 20.dp)
        ) {
            // Page Indicators
            Box(
                modifier = Modifier.background(IndicatorBackground, RoundedCornerShape(20.dp))
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One 7 dp dot per chapter, highlighted only at the pager's current page; with
                    // no course or chapter list the row stays empty.
                    val chapters = data.value?.chapters
                    if (chapters != null) {
                        chapters.forEachIndexed { index, _ ->
                            val isSelected = pagerState.currentPage == index
                            Box(
                                modifier = Modifier
                                    .size(7.dp)
                                    .background(if (isSelected) IndicatorSelected else Color.LightGray, CircleShape)
                            )
                            // Spacers go only between dots, so three chapters give three dots and
                            // two 5 dp gaps.
                            if (index < chapters.size - 1) {
                                Spacer(modifier = Modifier.width(5.dp))
                            }
                        }
                    }
                }
            }
        }

        // Falls back to fixed text when the course, chapters or title is null; page must still be
        // in range, or get(page) throws.
        Text(
            text = data.value?.chapters?.get(page)?.title ?: "Tailwag",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = CODEFONT
        )

        // Legacy-mode parsing followed by toString keeps only the text and drops spans such as
        // bold or links; a missing blog renders nothing.
        val charSequence = Html.fromHtml(data.value?.chapters?.get(page)?.blog ?: "", Html.FROM_HTML_MODE_LEGACY)
        Text(
            text = charSequence.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 50.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = CODEFONT
        )
    }
}
