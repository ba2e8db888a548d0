package app.grooming.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.fonts.AppColors
import app.util3.AppUtils
import coil.compose.AsyncImage

/**
 * Round pictures of [size], each drawn half over the one before it, in list order. An empty url
 * keeps its place and shows a random avatar instead.
 */
@Composable
fun AvatarGroup(imageUrls: List<String>, size: Dp) {
    Box(modifier = Modifier.size(size + size / 2 * (imageUrls.size - 1).coerceAtLeast(0), size)) {
        imageUrls.forEachIndexed { index, url ->
            AsyncImage(
                model = url.ifEmpty { AppUtils.randomAvatarRes() },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .offset(x = size / 2 * index)
                    .size(size)
                    .clip(CircleShape)
                    .border(1.dp, AppColors.background, CircleShape)
            )
        }
    }
}
