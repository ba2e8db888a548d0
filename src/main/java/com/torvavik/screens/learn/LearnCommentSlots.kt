/*
 * Holds reusable composable lambdas for the comment sheet and reel actions, for use wherever slot
 * content is expected. Each builds a single Icon or Text from fixed text, resources and tints, so
 * it can be stored once and shared by every caller. Several pairs have identical content.
 */
package com.torvavik.screens.learn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.t
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R
import i2.z_2

object LearnCommentSlots {
    /**
     * Same icon and tint as CloseIconButtonSlot.
     */
    val CloseIconSlot: @Composable () -> Unit = {
        Icon(
            imageVector = m1.g.a(),
            contentDescription = null,
            tint = z_2.g_3
        )
    }

    /**
     * Hint text for the comment field; CommentFieldSlot has the same text and color.
     */
    val CommentPlaceholderSlot: @Composable () -> Unit = {
        Text(
            text = "Add a comment...",
            color = z_2.e
        )
    }

    /**
     * Uses a literal ARGB color instead of a theme color, so it stays the same across color
     * schemes. ClearTextButtonSlot is identical.
     */
    val ClearButtonSlot: @Composable () -> Unit = {
        Icon(
            imageVector = m1.q_2.a(),
            contentDescription = "Clear",
            tint = androidx.compose.ui.graphics.Color(0xFF0B6FF9)
        )
    }

    val CloseIconButtonSlot: @Composable () -> Unit = {
        Icon(
            imageVector = m1.g.a(),
            contentDescription = null,
            tint = z_2.g_3
        )
    }

    val CommentFieldSlot: @Composable () -> Unit = {
        Text(
            text = "Add a comment...",
            color = z_2.e
        )
    }

    val ClearTextButtonSlot: @Composable () -> Unit = {
        Icon(
            imageVector = m1.q_2.a(),
            contentDescription = "Clear",
            tint = androidx.compose.ui.graphics.Color(0xFF0B6FF9)
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means it can only be used as content where that scope
     * is the receiver, such as AnimatedVisibility.
     */
    val FavoriteIconSlot: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = null,
            modifier = Modifier.p(100.dp),
            tint = z_2.c(z_2.g_3, 0.9f)
        )
    }

    /**
     * ShareIconSlot and MessageIconSlot load the same drawable. They differ only in content
     * description and in the dp values passed to the modifier calls: 30 here, 25 there.
     */
    val ShareIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share_vector),
            contentDescription = "Share icon",
            modifier = Modifier.h(30.dp).t(30.dp),
            tint = z_2.g_3
        )
    }

    val MessageIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share_vector),
            contentDescription = "Message icon",
            modifier = Modifier.h(25.dp).t(25.dp),
            tint = z_2.g_3
        )
    }
}
