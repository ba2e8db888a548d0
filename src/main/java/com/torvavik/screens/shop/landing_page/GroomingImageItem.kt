/*
 * Shows one grooming story image, picked by position from the page model's storyImages list and
 * cropped into a rounded 163 by 260 dp card, followed by a fixed gap.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import image.NetworkImage
import shop.model.GroomingLandingPage

@Composable
private fun LazyItemScope.GroomingImageItem(
    services: MutableState<GroomingLandingPage>,
    index: Int,
) {
    // The image is indexed directly, so the caller must pass an index below the size of
    // storyImages. Reading services.value here makes this item recompose when that state changes.
    NetworkImage(
        services.value.storyImages[index],
        "Grooming Stories Images",
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .width(163.dp)
            .height(260.dp),
        contentScale = ContentScale.Crop,
    )
    // A square 12dp spacer gives the same gap whichever way the list scrolls.
    Spacer(Modifier.size(12.dp))
}
