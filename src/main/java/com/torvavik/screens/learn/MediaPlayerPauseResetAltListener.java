/*
 * When playback completes, pauses the player and then resets it, which returns the MediaPlayer to
 * its idle state.
 */
package com.torvavik.screens.learn;

import android.media.MediaPlayer;

public final class MediaPlayerPauseResetAltListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.pause();
        mp.reset();
    }
}
