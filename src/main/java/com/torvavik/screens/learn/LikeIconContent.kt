/*
 * Draws a 30 by 30 dp like icon for one reel. Clicking it calls LikeButtonClickHandler, which
 * receives the same scope, reels, model, list, index and like states that LikeClickHandler takes
 * for double taps. The tint is read from liked.value, so the icon recomposes to the ARGB color
 * 0xFFEF7123 when liked becomes true, and to Color.Unspecified, meaning no tint, when it is false.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R
import kotlinx.coroutines.CoroutineScope

class LikeIconContent(
    private val scope: CoroutineScope,
    private val reels: Reels,
    private val model: ReelsDataModel,
    private val reelsState: SnapshotStateList<ReelsDataModel>,
    private val index: Int,
    private val liked: MutableState<Boolean>,
    private val likeInProgress: MutableState<Boolean>,
    private val likeCount: MutableState<Int>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new LikeButtonClickHandler is built on each recomposition, and it is given the
        // MutableState objects themselves rather than their current values.
        Icon(
            painterResource(R.drawable.reel_like),
            "Like icon",
            Modifier
                .height(30.dp)
                .width(30.dp)
                .clickable(
                    onClick = LikeButtonClickHandler(
                        scope,
                        reels,
                        model,
                        reelsState,
                        index,
                        liked,
                        likeInProgress,
                        likeCount,
                    ),
                ),
            if (liked.value) Color(0xFFEF7123) else Color.Unspecified,
        )
    }
}
