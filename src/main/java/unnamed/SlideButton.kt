/*
 * Builds a slide-to-pay control in Compose: a rounded track holding a centred label and a circular
 * thumb that is dragged horizontally. SlideToUnlock owns the SwipeableState with two anchors and
 * derives a 0-to-1 progress value from it. It passes both down: SwipeTrack attaches the swipe
 * gesture and tints its background from the progress, SlideAmountText fades the label, and
 * SlideIndicator draws the thumb. Settling on the end anchor fires haptic feedback and
 * onUnlockRequested. The checked flag then moves the thumb to the matching anchor, disables
 * dragging and swaps the arrow for a spinner.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import theme.AppColors

@Composable
fun SlideAmountText(
    text: String,
    amount: Float,
    modifier: Modifier = Modifier,
) {
    // The label fades out while the thumb is dragged
    val textColor = remember(amount) {
        derivedStateOf {
            // The label is fully transparent once amount reaches 0.35; for example, amount 0.175
            // gives fraction 0.5, which is half alpha.
            lerp(
                start = Color.White,
                stop  = Color.White.copy(alpha = 0f),
                fraction = (amount / 0.35f).coerceIn(0f, 1f)
            )
        }
    }
    Text(
        text  = text,
        modifier = modifier,
        color = textColor.value,
        style = MaterialTheme.typography.titleSmall,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SlideToUnlock(
    text: String = "",
    checked: Boolean,
    onUnlockRequested: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Confirming End triggers a long-press haptic and onUnlockRequested, and returning true lets
    // the state accept every anchor change, including a return to Start.
    val swipeState = rememberSwipeableState(
        initialValue = if (checked) Anchor.End else Anchor.Start,
        confirmStateChange = { anchor ->
            if (anchor == Anchor.End) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onUnlockRequested()
            }
            true
        }
    )

    // Progress of the thumb towards the end anchor, from 0 to 1
    val amount = remember {
        derivedStateOf {
            val progress = swipeState.progress
            val fromStart = progress.from == Anchor.Start

            // When from equals to, the thumb rests on an anchor, so the value is 0 at Start and 1
            // at End. Otherwise the fraction is measured from the from anchor, so dragging back
            // from End with fraction 0.3 gives 0.7.
            if (progress.from == progress.to) {
                if (fromStart) 0f else 1f
            } else {
                if (fromStart) progress.fraction else 1f - progress.fraction
            }
        }
    }

    // Keyed on checked, so each change of checked animates the thumb to the matching anchor; a
    // parent setting checked back to false returns the thumb to Start.
    LaunchedEffect(checked) {
        swipeState.animateTo(if (checked) Anchor.End else Anchor.Start)
    }

    SwipeTrack(
        swipeState = swipeState,
        fraction = amount.value,
        enabled = !checked,
        modifier = modifier
    ) {
        // The horizontal padding of one thumb width plus 8dp on each side keeps the text clear of
        // the thumb at both anchors.
        SlideAmountText(
            text = "Slide to pay | ₹ $text",
            amount = amount.value,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(PaddingValues(horizontal = ThumbSize + 8.dp))
        )
        val modifier = Modifier
            .offset {
                // What's better: Performing math at the lambda or just not using lambda at all?
                IntOffset(x = swipeState.offset.value.toInt(), y = 0)
            }

        SlideIndicator(checked = checked, modifier = modifier)
    }
}

@Composable
fun SlideIndicator(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(ThumbSize)
            .background(Color.White, CircleShape)
            .padding(8.dp)
    ) {
        when (checked) {
            true -> CircularProgressIndicator(
                modifier = Modifier.padding(2.dp),
                color = Color.Black,
                strokeWidth = 2.dp,
            )
            false -> Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeTrack(
    swipeState: SwipeableState<Anchor>,
    fraction: Float,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // This padding is applied inside the track, and it is also subtracted twice when computing the
    // thumb's travel.
    val sawtoothPadding = 10.dp

    // Holds 0 until onSizeChanged reports the track width, so the End anchor is first computed
    // from a zero width.
    val maxWidth = remember {
        mutableStateOf(0)
    }

    // Distance in pixels the thumb can travel inside the track
    val slideFlick = remember(maxWidth.value) {
        // With a track width of W pixels, the travel is W minus 2 × 10dp minus the thumb width. At
        // End, the thumb's right edge therefore meets the padded right edge.
        maxWidth.value - with(density) { (2 * sawtoothPadding + ThumbSize).roundToPx() }
    }

    val threshold = 0.8f
    // Leaving Start, the drag must pass 80% of the distance to settle at End; leaving End, passing
    // 20% is enough to return to Start.
    val thresholds = remember(threshold) {
        { from: Anchor, _: Anchor ->
            if (from == Anchor.Start) FractionalThreshold(threshold) else FractionalThreshold(1f - threshold)
        }
    }

    val brush = remember(fraction) {
        derivedStateOf {
            // The track reaches its end colour at 40% progress; for example, fraction 0.2 gives an
            // even blend.
            lerp(
                start = AppColors.SlideTrackStart,
                stop = AppColors.SlideTrackEnd,
                fraction = (fraction / 0.4f).coerceIn(0f, 1f),
            )
        }
    }

    Box(
        modifier = modifier
            .onSizeChanged { maxWidth.value = it.width }
            .height(height = 56.dp)
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                // Since we only care about start-anchor(0px) and end-anchor
                anchors = mapOf(0f to Anchor.Start, slideFlick.toFloat() to Anchor.End),
                orientation = Orientation.Horizontal,
                enabled = enabled,
                thresholds = thresholds,
                velocityThreshold = SwipeVelocityThreshold,
            )
            .background(brush.value, RoundedCornerShape(50))
            .padding(PaddingValues(horizontal = sawtoothPadding, vertical = 8.dp)),
        content = content
    )
}
