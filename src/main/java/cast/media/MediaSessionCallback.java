/*
 * Maps media-session controls onto the player's MediaClient: play, pause and the matching media
 * keys all just toggle playback, and seeking builds SeekOptions and enqueues a SeekTask only on
 * the main thread and when the client is attached.
 */
package cast.media;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import castclient.MediaClient;
import castclient.SeekTask;

import castmodel.SeekOptions;

import com.google.android.gms.common.internal.Preconditions;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final CastPlayer player;

    public MediaSessionCallback(CastPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // 126 and 127 are KEYCODE_MEDIA_PLAY and KEYCODE_MEDIA_PAUSE; both toggle, so either key
        // flips the current state.
        if(keyEvent != null && (keyEvent.getKeyCode() == 127 || keyEvent.getKeyCode() == 126)) {
            player.mediaClient.togglePlayback();
        }
        // Returning true consumes every media-button intent, including other keys.
        return true;
    }

    @Override
    public final void onPause() {
        player.mediaClient.togglePlayback();
    }

    @Override
    public final void onPlay() {
        player.mediaClient.togglePlayback();
    }

    @Override
    public final void onSeekTo(long position) {
        SeekOptions request = new SeekOptions(position, 0, null);
        MediaClient session = player.mediaClient;
        session.getClass();

        Preconditions.checkMainThread("Must be called from the main thread.");

        // Unattached clients get an error result and no seek.
        if(!session.isAttached()) {
            MediaClient.errorResult();
            return;
        }

        MediaClient.enqueue(new SeekTask(session, request));
    }
}
