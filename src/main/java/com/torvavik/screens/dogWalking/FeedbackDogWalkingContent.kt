/*
 * Renders a feedback card in a lazy list item with a heading, a star rating bar, a prompt and up
 * to five toggleable chips built from the attribute list. The rating and the chip selection live
 * in state that the caller owns. The rating bar writes ratingState and stepState, and each chip
 * click adds or removes its tag in the list held by selectedTags. Composition reads these Compose
 * states, so each write recomposes the card and restyles the headings and chips. Both texts switch
 * wording at a rating of 4.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.gowtham.ratingbar.RatingBar
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.design.fonts.AppFontFamily
import theme.PrimaryColor

/**
 * Only keeps references to state it does not own. The Ref wrappers' element is read on every call,
 * so a list swapped into a Ref is used from the next composition on, though the swap itself does
 * not start one.
 */
class FeedbackDogWalkingContent(
    private val ratingState: MutableState<Float>,
    private val stepState: MutableState<Int>,
    private val attributesList: Ref.ObjectRef<SnapshotStateList<PetAttributes>>,
    private val selectedTags: Ref.ObjectRef<SnapshotStateList<String>>
) : Lambda<Unit>(3) {

    /**
     * Builds the whole card from the current state values on each composition and keeps no local
     * state, so the same state objects must be passed in across recompositions.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The padding comes before background, so the white rounded card is inset 16dp from each
        // side and 20dp from the top of the item rather than padded inside.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Choosing the wording: a rating of 4.0 or 5.0 gives the glad message, while 3.5,
                // 1.0 or 0 gives the apology, because the test is an inclusive greater-or-equal.
                Text(
                    text = if (ratingState.value >= 4.0f) "We\u2019re glad you loved it"
                    else "We\u2019re sorry about the experience",
                    modifier = Modifier.padding(start = 12.dp, top = 18.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
                // The bar is controlled and shows ratingState. onValueChange stores the raw value
                // and a truncated integer in stepState, so 4.5 becomes 4 and 0.9 becomes 0.
                // onRatingChanged is empty, so only onValueChange changes any state.
                RatingBar(
                    value = ratingState.value,
                    modifier = Modifier.padding(top = 10.dp),
                    size = 45.dp,
                    spaceBetween = 4.dp,
                    painterEmpty = painterResource(R.drawable.star_background),
                    painterFilled = painterResource(R.drawable.star_foreground),
                    onValueChange = { rating ->
                        ratingState.value = rating
                        stepState.value = rating.toInt()
                    },
                    onRatingChanged = {}
                )
            }
            // The end padding of 16dp matches the 16dp start padding on each chip, which gives the
            // chip rows the same margin on both sides.
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp)
            ) {
                // Uses the same 4.0 threshold as the heading, here compared with a Double literal,
                // so the heading and prompt always agree on which case applies.
                Text(
                    text = if (ratingState.value >= 4.0) "What did you like the most ?" else "What went wrong?",
                    modifier = Modifier.padding(start = 16.dp),
                    color = Color(0xFF616161),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Left
                )
                // First row: attributes 0 and 1
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                ) {
                    // getOrNull skips indices past the end, so a list with fewer than two items
                    // shows fewer chips instead of throwing. An empty list leaves the row empty,
                    // but it keeps its top padding.
                    for (i in 0 until 2) {
                        val attributes = attributesList.element.getOrNull(i)
                        if (attributes != null) {
                            // Modifier order matters here. The start padding sits before clickable
                            // and background, so the 16dp gap is neither tappable nor part of the
                            // pill, and the vertical padding comes last, so it falls inside the
                            // pill. With weight 0.5 on each chip, two chips split the free width
                            // evenly. A lone chip gets all of it, because weights are shared in
                            // proportion among the weighted children only.
                            Text(
                                text = attributes.qualities,
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .clickable {
                                        // Toggling: the contains check means clicks never add the
                                        // same tag twice. If two attributes share one tag,
                                        // clicking either one toggles both, and both highlight
                                        // together.
                                        if (selectedTags.element.contains(attributes.tag)) {
                                            selectedTags.element.remove(attributes.tag)
                                        } else {
                                            // Appends at the end, so selectedTags keeps the tags
                                            // in the order they were first selected.
                                            selectedTags.element.add(attributes.tag)
                                        }
                                    }
                                    .weight(0.5f, true)
                                    .background(
                                        if (selectedTags.element.contains(attributes.tag)) Color(0xBAFFF6ED)
                                        else Color.Transparent,
                                        RoundedCornerShape(100.dp)
                                    )
                                    .border(
                                        BorderStroke(
                                            1.dp,
                                            if (selectedTags.element.contains(attributes.tag)) PrimaryColor
                                            else Color.Gray
                                        ),
                                        RoundedCornerShape(100.dp)
                                    )
                                    .padding(vertical = 10.dp),
                                color = if (selectedTags.element.contains(attributes.tag)) PrimaryColor
                                else Color.Black,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // Second row: attributes 2 and 3
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    // Same chip markup and toggle logic as the first row, here for indices 2 and
                    // 3. A style change must be made in all three copies to keep the rows
                    // consistent.
                    for (i in 2 until 4) {
                        val attributes = attributesList.element.getOrNull(i)
                        if (attributes != null) {
                            Text(
                                text = attributes.qualities,
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .clickable {
                                        // The same toggle as in the first row. It removes the tag
                                        // if it is present, otherwise adds it once, and the
                                        // resulting list change recomposes the chip with its
                                        // selected colours.
                                        if (selectedTags.element.contains(attributes.tag)) {
                                            selectedTags.element.remove(attributes.tag)
                                        } else {
                                            selectedTags.element.add(attributes.tag)
                                        }
                                    }
                                    .weight(0.5f, true)
                                    .background(
                                        if (selectedTags.element.contains(attributes.tag)) Color(0xBAFFF6ED)
                                        else Color.Transparent,
                                        RoundedCornerShape(100.dp)
                                    )
                                    .border(
                                        BorderStroke(
                                            1.dp,
                                            if (selectedTags.element.contains(attributes.tag)) PrimaryColor
                                            else Color.Gray
                                        ),
                                        RoundedCornerShape(100.dp)
                                    )
                                    .padding(vertical = 10.dp),
                                color = if (selectedTags.element.contains(attributes.tag)) PrimaryColor
                                else Color.Black,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // Third row: attribute 4
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    // Only index 4 is read here, so attributes at index 5 or later are never
                    // shown. With no other weighted sibling, this single chip spans the full
                    // remaining row width, not half of it.
                    val attributes = attributesList.element.getOrNull(4)
                    if (attributes != null) {
                        Text(
                            text = attributes.qualities,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .clickable {
                                    // The same add-or-remove toggle. Because background, border
                                    // and text colour all call contains on the same list, they
                                    // always agree with the list's contents after recomposition.
                                    if (selectedTags.element.contains(attributes.tag)) {
                                        selectedTags.element.remove(attributes.tag)
                                    } else {
                                        selectedTags.element.add(attributes.tag)
                                    }
                                }
                                .weight(0.5f, true)
                                .background(
                                    if (selectedTags.element.contains(attributes.tag)) Color(0xBAFFF6ED)
                                    else Color.Transparent,
                                    RoundedCornerShape(100.dp)
                                )
                                .border(
                                    BorderStroke(
                                        1.dp,
                                        if (selectedTags.element.contains(attributes.tag)) PrimaryColor
                                        else Color.Gray
                                    ),
                                    RoundedCornerShape(100.dp)
                                )
                                .padding(vertical = 10.dp),
                            color = if (selectedTags.element.contains(attributes.tag)) PrimaryColor
                            else Color.Black,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
