/*
 * Pauses and then resets the MediaPlayer on completion, leaving it idle until it is set up again.
 */
package com.torvavik.screens.learn;

import android.media.MediaPlayer;

public final class MediaPlayerPauseResetListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.pause();
        mp.reset();
    }
}
