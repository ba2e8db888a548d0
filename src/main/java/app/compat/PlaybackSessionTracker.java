/*
 * Tracks playback sessions, one per window or ad, across timeline events. Each session is a
 * MediaPeriodHolder stored in holders under a generated id, and playingId names the one currently
 * playing. updateForPlayback picks the holder for the event's position and makes it current, then
 * calls enqueueNext, which creates holders as needed, marks them prepared and tells the listener
 * once when the playing session becomes active. findOrCreateHolder is the shared lookup, and the
 * window and period fields are scratch objects reused across calls.
 */
package app.compat;

import app.util5.Timeline;
import app.source.MediaPeriodIds;
import app.util.MathUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class PlaybackSessionTracker {

    /**
     * Shared by all instances; supplies the ids for new holders.
     */
    public static final IdGenerator idGenerator = new IdGenerator();
    public static final Random random = new Random();
    /**
     * Holders keyed by their own id; this class adds entries but never removes them.
     */
    public final HashMap<String, MediaPeriodHolder> holders = new HashMap<>();
    /**
     * Scratch objects filled by timeline lookups and reused instead of allocated per call.
     */
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();
    public PollListener listener;
    public Timeline timeline = Timeline.EMPTY;
    /**
     * Id of the holder treated as playing; set on the first non-empty event and reset to null when
     * an event has an empty timeline.
     */
    public String playingId;

    /**
     * One session: a window, optionally narrowed to a single ad; the prepared and notified flags
     * make setup and activation run at most once per holder.
     */
    public final class MediaPeriodHolder {

        public boolean notified;
        public boolean prepared;
        public final String id;
        /**
         * -1 means not yet known; findOrCreateHolder fills it in from the first event with a
         * period id in the same window.
         */
        public long windowSequenceNumber;
        public int windowIndex;
        /**
         * Set only for ad periods; null for content, so matching falls back to the window sequence
         * number.
         */
        public MediaPeriodIds.Key mediaPeriodId;

        public MediaPeriodHolder(String id, int windowIndex, MediaPeriodIds.Key key) {
            this.id = id;
            this.windowIndex = windowIndex;
            // Only an ad key is kept, so a content key leaves mediaPeriodId null.
            this.windowSequenceNumber = key == null ? -1L : key.windowSequenceNumber;
            if (key != null && key.isAd()) {
                this.mediaPeriodId = key;
            }
        }

        /**
         * Decides whether the event's position lies beyond this session. With an unknown sequence
         * number it never does; with no period id a different window counts; a higher sequence
         * number always does. For an ad session the timeline's period order decides first, then ad
         * group and ad index for an ad event, or for a content event a next ad group of -1 or past
         * this session's group.
         */
        public final boolean isAfter(AnalyticsListener.EventTime eventTime) {
            if (windowSequenceNumber == -1L) {
                return false;
            }
            MediaPeriodIds.Key key = eventTime.mediaPeriodId;
            if (key == null) {
                return windowIndex != eventTime.windowIndex;
            }
            if (key.windowSequenceNumber > windowSequenceNumber) {
                return true;
            }
            if (mediaPeriodId == null) {
                return false;
            }
            // Period positions in the event's own timeline decide the order when sequence numbers
            // tie.
            int oldTimePos = eventTime.timeline.getIndexOfPeriod(key.periodUid);
            int holderTimePos = eventTime.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            if (key.windowSequenceNumber < mediaPeriodId.windowSequenceNumber || oldTimePos < holderTimePos) {
                return false;
            }
            if (oldTimePos > holderTimePos) {
                return true;
            }
            // Example: session in ad group 1 at index 1; an event in group 1 at index 3 or in
            // group 2 is after, one in group 0 is not.
            if (key.isAd()) {
                if (key.adGroupIndex > mediaPeriodId.adGroupIndex) {
                    return true;
                }
                return key.adGroupIndex == mediaPeriodId.adGroupIndex && key.adIndexInAdGroup > mediaPeriodId.adIndexInAdGroup;
            } else {
                return key.nextAdGroupIndex == -1 || key.nextAdGroupIndex > mediaPeriodId.adGroupIndex;
            }
        }

        /**
         * Remaps the window index from the old timeline to the new one by finding the first period
         * of the old window still present, and returns false when the window or the ad's period is
         * gone. If the old index is beyond the old timeline, it is kept only when the new timeline
         * has that many windows.
         */
        public final boolean advance(Timeline oldTimeline, Timeline newTimeline) {
            int newWindowIndex;
            int oldWindowIndex = windowIndex;
            if (oldWindowIndex < oldTimeline.getWindowCount()) {
                Timeline.Window window = PlaybackSessionTracker.this.window;
                oldTimeline.getWindow(oldWindowIndex, window);
                newWindowIndex = -1;
                // The first surviving period decides the new window; later periods are not
                // checked.
                for (int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
                    int indexOfPeriod = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                    if (indexOfPeriod != -1) {
                        newWindowIndex = newTimeline.getPeriod(indexOfPeriod, PlaybackSessionTracker.this.period, false).windowIndex;
                        break;
                    }
                }
            } else {
                newWindowIndex = oldWindowIndex < newTimeline.getWindowCount() ? oldWindowIndex : -1;
            }
            // The index is stored even when -1, so a dropped session keeps that marker.
            windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            MediaPeriodIds.Key key = mediaPeriodId;
            // A content session survives with its window; an ad session also needs its period uid
            // in the new timeline.
            return key == null || newTimeline.getIndexOfPeriod(key.periodUid) != -1;
        }
    }

    /**
     * Finds the best existing holder for a position or creates and stores one. A null period id
     * matches by window index; a content id matches content holders by sequence number; an ad id
     * needs sequence number, ad group and ad index all equal. Holders in the same window with an
     * unknown sequence number get it filled in even when they are not chosen.
     */
    public final MediaPeriodHolder findOrCreateHolder(int windowIndex, MediaPeriodIds.Key mediaPeriodId) {
        long bestWindowSequenceNumber = Long.MAX_VALUE;
        MediaPeriodHolder bestHolder = null;
        Iterator it = holders.values().iterator();
        while (it.hasNext()) {
            MediaPeriodHolder mediaPeriodHolder = (MediaPeriodHolder) it.next();
            if (mediaPeriodHolder.windowSequenceNumber == -1L && windowIndex == mediaPeriodHolder.windowIndex && mediaPeriodId != null) {
                mediaPeriodHolder.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            }
            boolean matches = false;
            MediaPeriodIds.Key holderPeriodId = mediaPeriodHolder.mediaPeriodId;
            if (mediaPeriodId == null) {
                if (windowIndex == mediaPeriodHolder.windowIndex) {
                    matches = true;
                }
            } else {
                long sequenceNumber = mediaPeriodId.windowSequenceNumber;
                if (holderPeriodId == null) {
                    if (!mediaPeriodId.isAd() && sequenceNumber == mediaPeriodHolder.windowSequenceNumber) {
                        matches = true;
                    }
                } else if (sequenceNumber == holderPeriodId.windowSequenceNumber && mediaPeriodId.adGroupIndex == holderPeriodId.adGroupIndex && mediaPeriodId.adIndexInAdGroup == holderPeriodId.adIndexInAdGroup) {
                    matches = true;
                }
            }
            if (matches) {
                // An unset sequence number or a lower one wins; on a tie a later ad holder replaces an ad holder.
                long holderSequenceNumber = mediaPeriodHolder.windowSequenceNumber;
                // Example: once a holder with -1 is chosen the best becomes -1, so a later match
                // with sequence 4 is skipped while another -1 holder still replaces it.
                if (holderSequenceNumber == -1 || holderSequenceNumber < bestWindowSequenceNumber) {
                    bestHolder = mediaPeriodHolder;
                    bestWindowSequenceNumber = holderSequenceNumber;
                } else if (holderSequenceNumber == bestWindowSequenceNumber) {
                    int apiLevel = MathUtils.apiLevel;
                    if (bestHolder.mediaPeriodId != null && holderPeriodId != null) {
                        bestHolder = mediaPeriodHolder;
                    }
                }
            }
        }
        // A new holder takes the key's sequence number, or -1 when the key is null.
        if (bestHolder == null) {
            bestHolder = new MediaPeriodHolder((String) idGenerator.get(), windowIndex, mediaPeriodId);
            holders.put(bestHolder.id, bestHolder);
        }
        return bestHolder;
    }

    /**
     * Registers the session for an event and notifies once when the playing session becomes
     * active; it does nothing on an empty timeline or when the event belongs to a session before
     * the playing one.
     */
    public final synchronized void enqueueNext(AnalyticsListener.EventTime eventTime) {
        // A null listener fails here, before any state changes.
        listener.getClass();
        if (!eventTime.timeline.isEmpty()) {
            MediaPeriodHolder holder = (MediaPeriodHolder) holders.get(playingId);
            if (eventTime.mediaPeriodId != null && holder != null) {
                boolean stale = false;
                long sequenceNumber = holder.windowSequenceNumber;
                // Stale means: with an unknown sequence number, a different window; otherwise an
                // event sequence number below the playing holder's. Example: playing holder at 7,
                // an event at 6 returns early.
                if (sequenceNumber == -1 ? holder.windowIndex != eventTime.windowIndex : eventTime.mediaPeriodId.windowSequenceNumber < sequenceNumber) {
                    stale = true;
                }
                if (stale) {
                    return;
                }
            }
            MediaPeriodHolder findOrCreateHolder = findOrCreateHolder(eventTime.windowIndex, eventTime.mediaPeriodId);
            // The first session seen becomes the playing one when none is set.
            if (playingId == null) {
                playingId = findOrCreateHolder.id;
            }
            MediaPeriodIds.Key key = eventTime.mediaPeriodId;
            if (key != null && key.isAd()) {

                // Derives a second key from the ad's group, sequence number and period uid and
                // ensures a holder exists for it.
                MediaPeriodIds.Key adKey = new MediaPeriodIds.Key(key.adGroupIndex, key.windowSequenceNumber, key.periodUid);
                MediaPeriodHolder adHolder = findOrCreateHolder(eventTime.windowIndex, adKey);
                if (!adHolder.prepared) {
                    adHolder.prepared = true;
                    // Fills the scratch period for the ad's period so its ad-group time and
                    // duration can be read.
                    eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, this.period);
                    Math.max(0L, MathUtils.usToMs(this.period.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex)) + MathUtils.usToMs(this.period.durationUs));
                    listener.getClass();
                }
            }
            if (!findOrCreateHolder.prepared) {
                findOrCreateHolder.prepared = true;
                listener.getClass();
            }
            // notified keeps onSessionActive to one call per holder, and only the playing holder
            // triggers it.
            if (findOrCreateHolder.id.equals(playingId) && !findOrCreateHolder.notified) {
                findOrCreateHolder.notified = true;
                ((PollOption2) listener).onSessionActive(eventTime, findOrCreateHolder.id);
            }
        }
    }

    /**
     * Moves playingId to the holder for the event's position, or clears it on an empty timeline,
     * then lets enqueueNext register and notify. For an ad event it also ensures a holder for a
     * content key, unless the previous playing holder is the same ad by sequence number, group and
     * index.
     */
    public final void updateForPlayback(AnalyticsListener.EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            playingId = null;
        } else {
            // Read before playingId changes so the previous session can be compared below.
            MediaPeriodHolder mediaPeriodHolder = (MediaPeriodHolder) holders.get(playingId);
            MediaPeriodIds.Key key = eventTime.mediaPeriodId;
            MediaPeriodHolder findOrCreateHolder = findOrCreateHolder(eventTime.windowIndex, key);
            playingId = findOrCreateHolder.id;
            // playingId already points at the new holder, so the staleness check inside
            // enqueueNext compares against it.
            enqueueNext(eventTime);
            if (key == null || !key.isAd()) {
                return;
            }
            long sequenceNumber = key.windowSequenceNumber;
            if (mediaPeriodHolder != null && mediaPeriodHolder.windowSequenceNumber == sequenceNumber) {
                MediaPeriodIds.Key previousKey = mediaPeriodHolder.mediaPeriodId;
                if (previousKey != null && previousKey.adGroupIndex == key.adGroupIndex && previousKey.adIndexInAdGroup == key.adIndexInAdGroup) {
                    return;
                }
            }
            // Ensures a holder exists for a key built from just the sequence number and period
            // uid.
            findOrCreateHolder(eventTime.windowIndex, new MediaPeriodIds.Key(sequenceNumber, key.periodUid));
            listener.getClass();
        }

    }
}
