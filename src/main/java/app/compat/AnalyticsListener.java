/*
 * Defines a listener whose callbacks all have empty default bodies, plus two value types passed to
 * it. EventTime is an immutable snapshot of timeline, window, media period, position and buffering
 * values at one moment. Events pairs a set of event flags with the EventTime recorded for each
 * flag. Implementers override only the callbacks they need. The consumer classes in this package
 * replay stored events onto these callbacks.
 */
package app.compat;

import android.util.SparseArray;

import java.util.Arrays;

import app.util5.Player;
import app.util5.SearchRepository;
import app.util5.Timeline;
import common.FlagSet;
import decoder.ClientCall;
import source.MediaLoadData;
import source.MediaSource.MediaPeriodId;
import video.VideoSize;

public interface AnalyticsListener
{
    public static final class Events
    {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Builds eventTimes in flag order, with capacity equal to the flag count, and keeps only
         * the flags present. For example, flags {3, 7} with events {3→a, 7→b, 9→c} gives
         * eventTimes {3→a, 7→b}, and 9 is dropped.
         */
        public Events(final FlagSet flags, final SparseArray<EventTime> events) {
            this.flags = flags;
            final SparseArray sparseArray = new SparseArray(flags.size());
            for (int i = 0; i < flags.size(); ++i) {
                final int key = flags.get(i);
                final EventTime eventTime = events.get(key);
                // A flag with no entry in events makes this throw NullPointerException, so callers
                // must supply a time for every flag.
                eventTime.getClass();
                sparseArray.append(key, (Object)eventTime);
            }
            this.eventTimes = (SparseArray<EventTime>)sparseArray;
        }
        
        /**
         * Answers from the flag set's states lookup, not from eventTimes.
         */
        public final boolean contains(final int flag) {
            return this.flags.states.get(flag);
        }
    }
    
    /**
     * Two instances are equal only when all ten fields match, because every field takes part in
     * both equals and hashCode.
     */
    public static final class EventTime
    {
        public final long bufferedPositionMs;
        public final MediaPeriodId mediaPeriodId;
        public final long positionMs;
        public final MediaPeriodId previousMediaPeriodId;
        public final int previousWindowIndex;
        public final long realtimeMs;
        public final Timeline timeline;
        public final long totalBufferedDurationMs;
        public final Timeline contentTimeline;
        public final int windowIndex;
        
		public EventTime(
            long realtimeMs,
            Timeline timeline,
            int windowIndex,
            MediaPeriodId mediaPeriodId,
            long positionMs,
            Timeline contentTimeline,
            int previousWindowIndex,
            MediaPeriodId previousMediaPeriodId,
            long totalBufferedDurationMs,
            long bufferedPositionMs
        ) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
			this.windowIndex = windowIndex;
			this.mediaPeriodId = mediaPeriodId;
            this.positionMs = positionMs;
			this.contentTimeline = contentTimeline;
            this.previousWindowIndex = previousWindowIndex;
            this.previousMediaPeriodId = previousMediaPeriodId;
			this.totalBufferedDurationMs = totalBufferedDurationMs;
            this.bufferedPositionMs = bufferedPositionMs;
        }
        
        public final boolean equals(final Object o) {
            // This value is a constant true, so the trailing && in the return leaves the result
            // unchanged.
            final boolean equal = true;
            if (this == o) {
                return true;
            }
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            final EventTime eventTime = (EventTime)o;
            // The six primitive fields are compared with == first, and the four object fields are
            // then compared through s0_2.f.
            return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.positionMs == eventTime.positionMs && this.previousWindowIndex == eventTime.previousWindowIndex && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && this.bufferedPositionMs == eventTime.bufferedPositionMs && com.google.android.gms.internal.cast.s0_2.f(this.timeline, eventTime.timeline) && com.google.android.gms.internal.cast.s0_2.f(this.mediaPeriodId, eventTime.mediaPeriodId) && com.google.android.gms.internal.cast.s0_2.f(this.contentTimeline, eventTime.contentTimeline) && com.google.android.gms.internal.cast.s0_2.f(this.previousMediaPeriodId, eventTime.previousMediaPeriodId) && equal;
        }
        
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, with the primitives boxed, so equal
            // instances hash equally.
            return Arrays.hashCode(new Object[] { this.realtimeMs, this.timeline, this.windowIndex, this.mediaPeriodId, this.positionMs, this.contentTimeline, this.previousWindowIndex, this.previousMediaPeriodId, this.totalBufferedDurationMs, this.bufferedPositionMs });
        }
    }
    
    /**
     * TypedEvent calls this for every event type other than 0 and 1.
     */
    default void onVideoSizeChanged(final VideoSize videoSize) {
    }

    /**
     * TypedEvent calls this for event type 1, passing its payload as the ClientCall.
     */
    default void onDecoderDisabled(ClientCall remainRadius) {
    }

    default void onMediaLoadData(MediaLoadData loadError) {
    }

    default void onEvents(Player remainWidth, Events remaining) {
    }

    /**
     * WriteCommitTask.invoke forwards its stored EventTime and MediaLoadData here.
     */
    default void onLoadCompleted(EventTime addedValue, MediaLoadData errorValue) {
    }

    default void onPlayerError(SearchRepository audioErrorMsg) {
    }

    default void onPlaybackStateChanged(int pathIndex) {
    }

    /**
     * ListenerEvent forwards its stored time, reason and first position here.
     */
    default void onPositionDiscontinuity(final EventTime eventTime, final int reason, long positionMs) {
    }
}
