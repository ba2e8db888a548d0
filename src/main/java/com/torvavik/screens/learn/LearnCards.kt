/*
 * Draws the course and blog cards used by the learn screens. LearnCourseCard is the shared course
 * layout and leaves the tap to its caller. The course overload of LearnAllBlogsScreen supplies a
 * tap that opens the course landing page with the course's id as "courseId". The blog overload
 * keeps its own saved flag, which starts from the blog's isSaved. On each tap it observes the
 * LiveData returned by readBlog or bookmarkOrUnBookmarkBlog.
 */
package com.torvavik.screens.learn

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.design.fonts.AppFonts
import app.util3.SharedPrefs
import coil.compose.AsyncImage
import com.app.sploot.R

/**
 * A course card: its first image, title and progress. A tap hands the course to [onOpen] (the learn tab and a
 * category open its landing page); [source] names the list it was shown in.
 */
@Composable
fun LearnCourseCard(context: Context, course: LearnCoursesModel, onOpen: (LearnCoursesModel) -> Unit, source: String) {
    // The whole 160 dp column is the tap target, so the image, the title and the progress line all
    // open the course. The start padding spaces cards that sit side by side.
    Column(modifier = Modifier.padding(start = 16.dp).width(160.dp).clickable { onOpen(course) }) {
        // The image is the course's first media url. With no media the model is null, and Coil
        // then shows no image.
        AsyncImage(
            model = course.media?.firstOrNull()?.url,
            contentDescription = source,
            modifier = Modifier.aspectRatio(1f).clip(RoundedCornerShape(12.dp)),
            placeholder = painterResource(R.drawable.image_progress_animation),
            contentScale = ContentScale.Crop
        )
        Text(
            text = course.title ?: "",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily,
            maxLines = 2
        )
        // Missing progress counts as zero: a course with no userProgress shows "0% done".
        Text(
            text = "${course.userProgress?.courseProgress ?: 0}% done",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontFamily = AppFonts.sansFamily
        )
    }
}

/**
 * A course of the user's journey (LearnHistory's lessons): its card, which opens the course's landing page;
 * [screenName] names the screen it was shown on.
 */
@Composable
fun LearnAllBlogsScreen(context: Context, course: LearnCoursesModel, sendEvent: LearnViewModel, screenName: String) =
    LearnCourseCard(context, course, {
        // it is the course the card passes back, so the extra is that course's id, which may be
        // null.
        context.startActivity(Intent(context, LearnCourseLandingActivity::class.java).putExtra("courseId", it.id))
    }, screenName)

/**
 * A blog card. A tap opens the blog and marks it read (readBlog); coins earned by that reading go through
 * CoinsEarnedHandler2 to [coinsEarnedHandler]. The bookmark saves or unsaves it (bookmarkOrUnBookmarkBlog).
 */
@Composable
fun LearnAllBlogsScreen(
    context: Context,
    blog: LearnBlogsModel,
    sendEvent: LearnViewModel,
    isDailyRewardOn: Boolean,
    screenName: String,
    sourceType: String,
    quizId: String?,
    coinsEarnedHandler: (Int) -> Unit
) {
    // Keyed on blog.id, so the flag resets when this composable shows a different blog, and a null
    // isSaved counts as not saved. Because the flag is local state, a later change to isSaved on
    // the same blog is not picked up.
    val saved = remember(blog.id) { mutableStateOf(blog.isSaved == true) }
    Column(modifier = Modifier.width(240.dp).clickable {
        // The read is reported before the browser opens. A null id is sent as an empty string.
        // When the blog has no url, the tap only reports the read.
        sendEvent.readBlog(blog.id ?: "").observeForever(Observer(CoinsEarnedHandler2(SharedPrefs(context), context, coinsEarnedHandler)))
        blog.url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }) {
        AsyncImage(
            model = blog.feature_image,
            contentDescription = sourceType,
            modifier = Modifier.aspectRatio(1.4285715f).clip(RoundedCornerShape(12.dp)),
            placeholder = painterResource(R.drawable.image_progress_animation),
            contentScale = ContentScale.Crop
        )
        Text(
            text = blog.title ?: "",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily,
            maxLines = 3
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "${blog.reading_time} mins read",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
                fontFamily = AppFonts.sansFamily
            )
            Icon(
                painter = painterResource(if (saved.value) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark),
                contentDescription = if (saved.value) "Saved" else "Save",
                modifier = Modifier.size(24.dp).clickable {
                    // The icon flips before the request is sent, so it shows the new state at
                    // once. The request carries that new value: true to bookmark the blog, false
                    // to remove the bookmark.
                    saved.value = !saved.value
                    sendEvent.bookmarkOrUnBookmarkBlog(blog.id ?: "", saved.value).observeForever(Observer(ObserverCallback))
                }
            )
        }
    }
}
