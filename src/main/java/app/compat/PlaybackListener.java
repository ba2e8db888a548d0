/*
 * Merges the player, media source, metadata-output and data-layer listener contracts with audio
 * and video decoder, frame, error and lifecycle callbacks, so one implementation receives all of
 * them. Unlike AnalyticsListener, it gives no default bodies, so an implementer must define every
 * method declared here. The calls pass decoder names, ClientCall values, formats with an
 * EvalContext, and timing values. release is its own teardown method.
 */
package app.compat;

import android.os.Looper;

import com.google.common.collect.j0_2;

import app.util5.EvalContext;
import app.util5.Player;
import data.DataLayer;
import decoder.ClientCall;
import decoder.Format;
import metadata.MetadataOutput;
import source.MediaSource;
import source.MediaSourceListener;

public interface PlaybackListener extends Player.EventListener, 
                                          MediaSourceListener, MetadataOutput.Listener, DataLayer
{
    void onAudioDecoderInitialized(long singleSampleDurationUs, long initializedTimestampMs, String decoderName);
    
    void onAudioDecoderReleased(String totalStepMs);

    void onStopped();
    void onOptionSelected(PollOption2 pollOption);

    void onDroppedFrames(int counterAdded, long mediaTimeMs);

    void onAudioUnderrun(int bufferSize, long mediaTimeMs);
    void onVideoDecoderInitialized(long webAddress, long totalStepMs, String timeoutJobId);
    
    void onDrmError(Exception dataServerId);

    void onVideoDecoderReleased(String metadata);

    void onRenderedFirstFrame(long requestjunction, Object duration);
    void onAudioError(Exception dataImei);
    void onPlayerReady(Player onLineChangeMs, Looper producerType);

    
    void onStarted(long mediaPositionMs);
    void onAudioDisabled(ClientCall addedValue);
    void onVideoDisabled(ClientCall responseCallout);
    
    /**
     * The track list arrives as a j0_2 together with the media period it applies to.
     */
    void onTracksChanged(j0_2 commandButton, MediaSource.MediaPeriodId periodInfo);

    void onVideoError(Exception remaining);
    void onVideoInputFormatChanged(EvalContext remainRadius, Format percentage);
    void onVideoFrameReleased(long speed, int previousIndex, long format);

    void onVideoEnabled(ClientCall mediaItemIndex);
    void onAudioInputFormatChanged(EvalContext status, Format isVideoFormat);

    void onAudioEnabled(ClientCall errorValue);

    void release();
}
