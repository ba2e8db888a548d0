/*
 * Builds composable content that loads a reel's image URL with Coil. The image fills the available
 * space and is cropped so its aspect ratio is kept without letterboxing, with no content
 * description.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

fun createReelImageContent(reelData: ReelsDataModel): @Composable () -> Unit {
    return {
        AsyncImage(
            model = reelData.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
