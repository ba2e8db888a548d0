/*
 * Shows a horizontally swiping gallery, with each string handed to Coil's AsyncImage as a
 * one-screen-wide picture, and scrolls to the requested position when first shown. One shared
 * LazyListState links the LazyRow, the snap fling behavior that settles on a single picture, and
 * the scroll effect.
 */
package app.ui.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageViewCompose(imageList: ArrayList<String>, index:Int) {
    val context=LocalContext.current
    val listState= rememberLazyListState()
    // The screen width in dp becomes each item's width, so one image fills the row: on a 411 dp
    // screen each item is 411 dp wide.
    val screenWidth=LocalConfiguration.current.screenWidthDp.toFloat()
    Column(modifier = Modifier.fillMaxWidth(1f)
    ) {
        // A constant key makes this effect run once, on first composition, and not on
        // recomposition, so later changes to index are not followed.
        LaunchedEffect(key1 = null){
            listState.animateScrollToItem(index)
        }
        LazyRow(
            state =listState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        )
        {
            // The lambda's index shadows the function parameter and here means the item position.
            items(
                count=imageList.size,

                ){ index ->
                // Each picture spans the screen's width; tapping it does nothing.
                AsyncImage(
                    model = imageList[index],
                    contentDescription = "",
                    modifier = Modifier.width(screenWidth.dp).clickable { },
                    contentScale = ContentScale.Crop
                )

            }
        }
    }

}
