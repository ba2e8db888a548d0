/*
 * Holds shared composable lambdas created once in an object: a 20 dp back icon tinted with the
 * theme's onSurface colour, and a 250 dp spacer in two forms.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

internal object LearnScreenLambdas {
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Spacer for lazy grid item content, which needs a LazyGridItemScope receiver.
     */
    val spacerItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(250.dp))
    }

    /**
     * Same 250 dp spacer with a LazyItemScope receiver, so it fits lazy list item content where
     * the grid version's receiver does not.
     */
    val spacerItemLambdaAlt: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(250.dp))
    }
}
