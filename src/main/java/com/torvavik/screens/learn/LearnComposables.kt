package com.torvavik.screens.learn

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * `LearnComposables` is an object that holds a composable lambda that renders an icon.
 *
 * @property loadingIndicator A composable lambda that renders `LoadingIndicatorContent`.
 */
object LearnComposables {

    /**
     * This holds the singleton object, so every read returns the same lambda instance.
     */
    val loadingIndicator: @Composable () -> Unit =
        { LoadingIndicatorContent() }
}

/**
 * `LoadingIndicatorContent` is a composable function object.
 * It is responsible for rendering an `Icon` without a content description.
 */
object LoadingIndicatorContent: @Composable () -> Unit {
    /**
     * Renders the `Icon`.
     */
    @Composable
    override fun invoke() {
        // A null content description marks the icon as decorative, so accessibility services do
        // not announce it.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }
}
