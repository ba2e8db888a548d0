/*
 * Returns the same prebuilt PlayerView on every call and ignores the Context it receives.
 */
package com.torvavik.screens.learn

import android.content.Context
import com.google.android.exoplayer2.ui.PlayerView

class PlayerViewFactory(
    private val view: PlayerView,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return view
    }
}
