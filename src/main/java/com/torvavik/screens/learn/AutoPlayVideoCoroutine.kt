/*
 * Installs the tap handling for one reel's video surface when run as a pointer-input block. It
 * builds four handlers from its constructor state and hands them to detectTapGestures. A double
 * tap goes to LikeClickHandler, a press to AutoPlayDelay, a long press to AutoPlayEndCallback and
 * a single tap to AutoPlayVisibilityCallback. The handlers share the same like, playback and
 * auto-play MutableState objects, so their writes reach anything else that reads those states.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope

class AutoPlayVideoCoroutine(
    private val scope: CoroutineScope,
    private val reels: Reels,
    private val model: ReelsDataModel,
    private val reelsState: SnapshotStateList<ReelsDataModel>,
    private val index: Int,
    private val liked: MutableState<Boolean>,
    private val likeInProgress: MutableState<Boolean>,
    private val likeCount: MutableState<Int>,
    private val visible: Boolean,
    private val player: ExoPlayer,
    private val playable: Boolean,
    private val onVisibleChange: (Boolean) -> Unit,
    private val playingState: State<Boolean>,
    private val autoPlay: MutableState<Boolean>,
    private val count: MutableState<Int>,
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(pointerScope: PointerInputScope) {
        val likeHandler = LikeClickHandler(
            scope = scope,
            reels = reels,
            model = model,
            reelsState = reelsState,
            index = index,
            liked = liked,
            likeInProgress = likeInProgress,
            likeCount = likeCount,
        )
        val pressHandler = AutoPlayEndCallback(visible, player)
        val longPressHandler = AutoPlayDelay(visible, player)
        // This handler gets playable as its visible flag, while the two press handlers above get
        // visible.
        val visibilityHandler = AutoPlayVisibilityCallback(
            player = player,
            visible = playable,
            onVisibleChange = onVisibleChange,
            scope = scope,
            playingState = playingState,
            autoPlay = autoPlay,
            count = count,
        )

        // detectTapGestures suspends until the pointer-input scope is cancelled. Because
        // onDoubleTap is set, a single tap reaches onTap only after the double-tap window passes
        // with no second tap.
        pointerScope.detectTapGestures(
            onDoubleTap = likeHandler,
            onLongPress = pressHandler,
            onPress = longPressHandler,
            onTap = visibilityHandler,
        )
    }
}
