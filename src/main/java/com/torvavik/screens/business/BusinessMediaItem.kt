/*
 * Shows one image from the business listing's media URLs, chosen by index, and opens the business
 * media viewer when it is tapped. The viewer gets at most the first three URLs, plus the listing's
 * id and name converted to strings.
 */
package com.torvavik.screens.business

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import v2.f_2

@Composable
fun BusinessMediaItem(
    index: Int,
    padding: Dp,
    activity: BusinessListingActivity,
    context: Context
) {
    // The index must lie within mediaUrls, or the list access throws before anything is drawn.
    NexusImage(
        imageUrl = activity.blData.mediaUrls[index],
        contentDescription = "",
        modifier = Modifier
            .t(padding)
            .clickable {
                context.startActivity(

                    MediaViewerActivity.newIntent(
                        context = context,
                        mediaUrls = activity.blData.mediaUrls
                            .take(
                                when (activity.blData.mediaUrls.size < 3) {
                                    true -> activity.blData.mediaUrls.size
                                    false -> 3
                                }
                            ).toTypedArray() as Array<*>,
                        viewerType = MediaViewerActivity.VIEWER_TYPE_BUSINESS,
                        externalBusinessId = activity.blData.id.toString(),
                        externalBusinessName = activity.blData.name.toString()
                    )
                )
            },
        contentScale = f_2.a_2.f
    )
}
