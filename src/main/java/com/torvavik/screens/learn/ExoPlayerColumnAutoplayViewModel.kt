/*
 * Exposes a list of reel media URLs as a StateFlow that collectors observe.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ExoPlayerColumnAutoplayViewModel : ViewModel() {
    val reels = MutableStateFlow<List<String>>(emptyList())

    init {
        // Replaces the empty initial value during construction, so the first collector already
        // receives all four URLs.
        reels.value = listOf(
            "https://media.example/posts/sample_1",
            "https://media.example/posts/sample_2",
            "https://media.example/posts/sample_3",
            "https://cdn.example/staging/reels/sample_4",
        )
    }
}
