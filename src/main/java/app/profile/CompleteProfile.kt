/*
 * Shows the given task strings one at a time in a horizontal pager, each as a row with a tick icon
 * and the text in the accent color, and advances to the next page on its own. One remembered pager
 * state is shared by the auto-advance effect and the HorizontalPager, whose page count comes from
 * tasks.size; the effect restarts whenever that count changes.
 */
package app.profile

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import theme.AppFontFamily as appFontFamily
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CompleteProfile(
    tasks:List<String>
) {
    val pagerState = rememberPagerState(initialPage = 0)

    // Auto-advances the pager every two seconds, wrapping around to the first page.
    LaunchedEffect(pagerState.pageCount) {
        // With no pages the modulo below would divide by zero, so the loop is not started.
        if (pagerState.pageCount == 0) return@LaunchedEffect
        while (true) {
            kotlinx.coroutines.yield()
            kotlinx.coroutines.delay(2000)
            // Wraps around, e.g. on page 2 of 3: (2 + 1) % 3 = 0, back to the first task.
            val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
            tween<Float>(durationMillis = 600)
            // An offset of 0f lands exactly on the start of the target page.
            pagerState.animateScrollToPage(nextPage, 0f)
        }
    }

    HorizontalPager(
        count = tasks.size,
        modifier = Modifier.padding(top = 12.dp),
        state = pagerState
    ) { page ->
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Icon(
                painter = painterResource(id = 2131233063),
                contentDescription = "tick",
                tint = accentColor
            )
            Text(
                text = tasks[page],
                modifier = Modifier.padding(start = 16.dp),
                color = accentColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
    }
}
