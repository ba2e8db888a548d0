/*
 * Builds a PlayerView wired to one ExoPlayer, exposed as a (Context) -> PlayerView function so it
 * can serve as a view factory.
 */
package app.lanvaro

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class PlayerViewFactory(@JvmField val videoPlayer: ExoPlayer) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        // The null attribute set gives default attributes, and every view built here shares the
        // same videoPlayer.
        val view = PlayerView(context, null)
        with(view) {
            player = videoPlayer
        }
        return view
    }
}
