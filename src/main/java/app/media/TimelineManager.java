/*
 * Collects a session's screen visits, gestures and events and turns them into JSON arrays.
 * setupTimeline runs on each screen change. It skips ignored screens, builds an EventWriter around
 * a rage-click detector and waits for setup on the main thread. It then appends a TimelineEntry
 * when the screen differs from the last one, closing the previous entry's duration. getEventsJson
 * serialises the event lists, while buildTimeline merges entries, applies the static timeOffset
 * and swaps the singleton for a fresh instance that keeps only the events list. The singleton,
 * timeOffset and the tracker's ScreenConfig are state shared by these calls.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ActivityTracker;
import callbacks.DetectorFilter;
import gesture.GestureData;
import orientation.OrientationState;
import rules.ScreenRule;
import runnables.SetupRunnable;
import screenshot.ScreenshotTask;
import services.Services;
import telemetry.LogEvent;

public final class TimelineManager {

    /**
     * Seconds subtracted from gesture and screen times in buildTimeline, which resets it to zero
     * at the end of each run.
     */
    public static float timeOffset;
    public static String label;
    public static final String TAG = Settings.class.getSimpleName();

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object;
     * buildTimeline also replaces it directly.
     */
    public static volatile TimelineManager instance = null;
    public EventWriter eventWriter;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public RageClickDetector rageClickDetector;
    /**
     * TimelineEvent objects serialised by getEventsJson; only this list is carried into the new
     * instance when buildTimeline ends, and addCustomEvent checks its size against the event
     * limit.
     */
    public ArrayList events = new ArrayList<>();
    /**
     * Also TimelineEvent objects, written after events by getEventsJson, but not carried over by
     * buildTimeline.
     */
    public ArrayList extraEvents = new ArrayList<>();
    public JSONArray actions = new JSONArray();
    /**
     * Custom event objects appended by addCustomEvent in call order.
     */
    public JSONArray customEvents = new JSONArray();
    /**
     * TimelineEntry objects, one per screen visit with the newest last; set to null on the old
     * instance once buildTimeline has run.
     */
    public ArrayList screens = new ArrayList<>();

    /**
     * Counts UTF-8 bytes rather than characters, so "é" counts as 2 and every limit in
     * addCustomEvent is a byte limit.
     */
    public static int byteLength(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Recursively turns a fragment tree into nested objects: a node with a fragment name gets
     * "ofn", otherwise a node with an activity name gets "oan", and non-empty children go under
     * "cfl" in their list order. A node with neither name and no children yields an empty object.
     */
    public static JSONObject fragmentTreeToJson(EventNode node, String screenName) throws JSONException {
        JSONObject js = new JSONObject();
        if (node.fragmentName != null) {
            Tracker tracker = Registry.getInstance().getTracker();
            String fnName = node.fragmentName;
            ScreenConfig config = tracker.config;
            // fragment names are replaced by their configured name unless the screen is excluded
            js.put("ofn", !config.excludedScreens.contains(screenName) && config.fragmentNames.containsKey(fnName)
                    ? (String) config.fragmentNames.get(fnName) : fnName);
        } else if (node.activityName != null) {
            js.put("oan", node.activityName);
        }
        if (node.children != null && !node.children.isEmpty()) {
            JSONArray cfl = new JSONArray();
            Iterator it = ((ArrayList) node.children).iterator();
            while (it.hasNext()) {
                cfl.put(fragmentTreeToJson((EventNode) it.next(), screenName));
            }
            js.put("cfl", cfl);
        }
        return js;
    }

    /**
     * Lazily creates the shared instance with double-checked locking; after buildTimeline this
     * returns the replacement, not the object that built the timeline.
     */
    public static TimelineManager getInstance() {
        if (instance == null) {
            synchronized (Settings.class) {
                if (instance == null) {
                    instance = new TimelineManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    public static void appendEvents(ArrayList events, JSONArray arr) {
        try {
            Iterator it = events.iterator();
            while (it.hasNext()) {
                TimelineEvent event = (TimelineEvent) it.next();
                JSONObject json = new JSONObject();
                json.put("name", event.name);
                json.put("time", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", new Object[]{Float.valueOf(event.time)})));
                json.put("screen", event.screen);
                if (event.internal) {
                    json.put("internal", true);
                }
                if (event.params != null) {
                    json.put("params", new JSONObject(event.params));
                }
                arr.put(json);
            }
        } catch (JSONException e) {
            // serialisation stops at the first event that fails
        }
    }

    /**
     * Synchronized together with buildTimeline, so an entry cannot be added while the timeline is
     * being serialised. Any exception inside is reported as a log event, not thrown.
     */
    public final synchronized void setupTimeline(Context context, String currentScreen, boolean retry) {
        try {
            // Registers the new screen with the tracker first, so the later reads of currentScreen
            // and getScreenName see it.
            Registry.getInstance().getTracker().setScreen(currentScreen, ((Activity) ActivityTracker.getCurrentActivity()).getClass().getSimpleName(), retry);
            Tracker tracker = Registry.getInstance().getTracker();
            boolean skipTracking = false;
            // Unless tracking is forced, a screen listed in Config.ignoredScreens ends setup here,
            // before any detector, writer or entry is created.
            if (!tracker.config.forceTracking) {
                Iterator it = Config.ignoredScreens.iterator();
                while (it.hasNext()) {
                    if (((String) it.next()).equals(tracker.config.currentScreen)) {
                        skipTracking = true;
                        break;
                    }
                }
            }
            if (skipTracking) {
                return;
            }
            // While no entry exists yet, events recorded with an empty screen are given the
            // current screen name.
            if (getInstance().screens.size() == 0) {
                Iterator it = this.events.iterator();
                while (it.hasNext()) {
                    TimelineEvent event = (TimelineEvent) it.next();
                    if (event.screen.isEmpty()) {
                        event.screen = Registry.getInstance().getTracker().getScreenName();
                    }
                }
            }
            // The detector is built once and reused by every EventWriter created afterwards.
            if (this.rageClickDetector == null) {
                initRageClickDetector();
            }
            this.eventWriter = new EventWriter(Registry.getInstance().provider.get(), Registry.getInstance().getSettings(), this.rageClickDetector);
            try {
                // Blocks this thread until the latch reaches zero; the latch is handed to the
                // runnable posted on the main looper. On the main thread the posted runnable could
                // not run while await holds that thread, and setupTimelineAsync runs this on a new
                // thread, leaving the main looper free.
                CountDownLatch latch = new CountDownLatch(1);
                new Handler(Looper.getMainLooper()).post(new SetupRunnable(this, context, latch, 2));
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // screens is null on an instance that has already been through buildTimeline, so each
            // use below is guarded.
            ArrayList screenList = this.screens;
            // A new entry is added only when there are no entries or the last one names a
            // different screen, compared case-insensitively; staying on the same screen adds
            // nothing.
            if (screenList == null || screenList.isEmpty()
                    || !((TimelineEntry) screenList.get(screenList.size() - 1)).screenName.equalsIgnoreCase(Registry.getInstance().getTracker().config.currentScreen)) {
                TimelineEntry newEntry = new TimelineEntry();
                newEntry.screenName = Registry.getInstance().getTracker().getScreenName();
                ScreenRule rule = Services.getInstance().screenRules.getRule(Registry.getInstance().getTracker().getScreenName());
                if (rule != null) {
                    // masked keeps its default when no rule exists for the screen.
                    newEntry.masked = Services.getInstance().screenRules.hasRule(Registry.getInstance().getTracker().getScreenName()) && rule.isActive();
                }
                newEntry.started = true;
                // The start is seconds since session start, except for the first entry, which
                // starts at 0.
                float startTime = ActivityTracker.elapsedSince(Settings.startTime);
                if (screenList != null && screenList.isEmpty()) {
                    startTime = 0.0f;
                }
                newEntry.startTime = startTime;
                if (screenList != null) {
                    try {
                        if (!screenList.isEmpty()) {
                            TimelineEntry currentEntry = (TimelineEntry) screenList.get(screenList.size() - 1);
                            // Closes the previous entry: with starts of 2.0 and 5.5 its duration
                            // becomes 3.5.
                            currentEntry.duration = startTime - currentEntry.startTime;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (screenList != null) {
                    screenList.add(newEntry);
                }
            }
            int orientation = ((Activity) ActivityTracker.getCurrentActivity()).getResources().getConfiguration().orientation;
            OrientationState orientationState = Services.getInstance().orientationState;
            // A changed, unlocked orientation is recorded once through addEvent with arguments 0,
            // 0 and 10; the stored value is updated first so the next call sees no change.
            if (orientationState.orientation != orientation && !orientationState.locked) {
                orientationState.orientation = orientation;
                getInstance().eventWriter.addEvent(0.0f, 0.0f, 10);
            }
            if (Config.screenshotOnSetup) {
                new ScreenshotTask(ScreenContext.instance).execute();
            }
        } catch (Exception e2) {
            // Failures are sent as a log event carrying the exception message.
            LogEvent logEvent = com.google.android.gms.internal.cast.n0_2.a("TimelineHandler::setupTimelineHandler()");
            logEvent.put("reason", e2.getMessage());
            logEvent.send(2);
        }
    }

    /**
     * Reads three settings: the stroke threshold, a sensitivity divided by 1000 into an interval
     * in seconds (500 becomes 0.5), and a velocity that TypedValue unit 5, millimetres, converts
     * to pixels for this display.
     */
    public final void initRageClickDetector() {
        int strokeThreshold = Config.rageClickSettings[0];
        int sensitivity = Config.rageClickSettings[1];
        int velocity = Config.rageClickSettings[2];
        float intervalSec = ((float) sensitivity) / 1000.0f;
        DisplayMetrics displaymetrics = ActivityTracker.applicationContext.getResources().getDisplayMetrics();
        velocity = (int) TypedValue.applyDimension(5, (float) velocity, displaymetrics);
        Logger.tag("rageClickDetector");
        this.rageClickDetector = new RageClickDetector(strokeThreshold, intervalSec, velocity, new DetectorFilter(3));
    }

    /**
     * Returns the last entry's screen name, or an empty string when screens is null or empty.
     */
    public final String getCurrentScreenName() {
        if (this.screens == null || this.screens.isEmpty()) {
            return "";
        }
        return ((TimelineEntry) this.screens.get(this.screens.size() - 1)).screenName;
    }

    /**
     * Fills custom with the name, the properties, the current screen, a wall-clock timestamp in
     * milliseconds and the seconds since session start, then appends it to customEvents.
     * Properties are kept only while events holds fewer than the event limit and the name is at
     * most 255 UTF-8 bytes; otherwise the event is still stored, with an empty properties object.
     */
    public final void addCustomEvent(JSONObject custom, String eventName, Map properties) {
        try {
            JSONObject customProperties = new JSONObject();
            int maxEventLength = Config.eventLimits[0];
            int maxPropLength = Config.eventLimits[1];
            int maxPropValueLength = Config.eventLimits[2];
            // The event limit is compared with events, not with customEvents.
            if (this.events.size() < maxEventLength && byteLength(eventName) <= 255) {
                // With a property limit of 10, a map of 10 entries is filtered entry by entry,
                // while a map of 11 stores only the overload message under a reserved key; a null
                // map leaves properties empty.
                if (properties != null && properties.size() <= maxPropLength) {
                    int i = 0;
                    Iterator it = properties.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // entries beyond the count or length limits are skipped
                        if (i < maxPropLength
                                && byteLength(entry.getKey().toString()) <= maxPropValueLength
                                && byteLength(entry.getValue().toString()) <= maxPropValueLength) {
                            customProperties.put(entry.getKey().toString(), entry.getValue().toString());
                        }
                        i++;
                    }
                } else if (properties != null) {
                    String overload = "Too many properties in this event: " + properties.size() + ". Limit is " + maxPropLength + ".";
                    customProperties.put("_UXCam_Overload", overload);
                    Logger.tag("UXCam").warn(overload);
                }
            }
            // An empty name leaves any name already present in custom untouched.
            if (!eventName.isEmpty()) {
                custom.put("name", eventName);
            }
            custom.put("properties", customProperties);
            custom.put("screen", getInstance().getCurrentScreenName());
            custom.put("timeStamp", System.currentTimeMillis());
            custom.put("timeline", ActivityTracker.elapsedSince(Settings.startTime));
            this.customEvents.put(custom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs setupTimeline on a new thread, so the caller does not block on the latch.
     */
    public final void setupTimelineAsync(Context context, String screenName, boolean retry) {
        new Thread(() -> setupTimeline(context, screenName, retry)).start();
    }

    /**
     * events come first, then extraEvents, in one array.
     */
    public final JSONArray getEventsJson() {
        JSONArray arr = new JSONArray();
        appendEvents(this.events, arr);
        appendEvents(this.extraEvents, arr);
        return arr;
    }

    /**
     * Counts the gestures of every entry, except those whose type is 10, 3, 4, 5 or 2.
     */
    public final int countGestures() {
        Iterator it = this.screens.iterator();
        int i = 0;
        while (it.hasNext()) {
            Iterator it2 = ((TimelineEntry) it.next()).gestures.iterator();
            while (it2.hasNext()) {
                GestureData gesture = (GestureData) it2.next();
                int type = gesture.type;
                if (type != 10 && type != 3 && type != 4 && type != 5 && type != 2) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Serialises the screen entries into one array, then resets state for the next segment. When
     * no entry exists, an "unknown" entry covering the whole elapsed time is added first, so the
     * result always has at least one screen.
     */
    public final synchronized JSONArray buildTimeline() {
        if (this.screens.isEmpty()) {
            TimelineEntry newEntry = new TimelineEntry();
            newEntry.screenName = "unknown";
            newEntry.startTime = 0.0f;
            newEntry.duration = ActivityTracker.elapsedSince(Settings.startTime);
            this.screens.add(newEntry);
        }
        // Without merging, the entries are serialised exactly as stored.
        List entryList = this.screens;
        if (Registry.getInstance().getOptions().mergeScreens) {
            Tracker tracker = Registry.getInstance().getTracker();
            ArrayList<TimelineEntry> mergedEntryList = new ArrayList<>();
            // consecutive entries of the same screen, or of a screen and its parent, are merged
            for (TimelineEntry entry : (ArrayList<TimelineEntry>) this.screens) {
                ScreenConfig config = tracker.config;
                TimelineEntry lastEntry;
                if (mergedEntryList.isEmpty()) {
                    // The first entry is renamed to its parent screen when it has one.
                    if (config.screenParents.containsKey(entry.screenName)) {
                        entry.screenName = (String) tracker.config.screenParents.get(entry.screenName);
                    }
                    mergedEntryList.add(entry);
                } else if (((TimelineEntry) mergedEntryList.get(mergedEntryList.size() - 1)).screenName.equals(entry.screenName)) {
                    lastEntry = (TimelineEntry) mergedEntryList.get(mergedEntryList.size() - 1);
                    lastEntry.startTime = Math.min(lastEntry.startTime, entry.startTime);
                    lastEntry.duration += entry.duration;
                    lastEntry.gestures.addAll(entry.gestures);
                    lastEntry.actions.addAll(entry.actions);
                    lastEntry.started = entry.started;
                    lastEntry.masked = entry.masked;
                    mergedEntryList.set(mergedEntryList.size() - 1, lastEntry);
                } else if (config.mergeableScreens.contains(entry.screenName)) {
                    String mergedEntryListLast = ((TimelineEntry) mergedEntryList.get(mergedEntryList.size() - 1)).screenName;
                    ScreenConfig parentConfig = tracker.config;
                    if (mergedEntryListLast.equals(parentConfig.screenParents.get(entry.screenName))) {
                        lastEntry = (TimelineEntry) mergedEntryList.get(mergedEntryList.size() - 1);
                        lastEntry.startTime = Math.min(lastEntry.startTime, entry.startTime);
                        lastEntry.duration += entry.duration;
                        lastEntry.gestures.addAll(entry.gestures);
                        lastEntry.actions.addAll(entry.actions);
                        lastEntry.started = entry.started;
                        lastEntry.masked = entry.masked;
                        mergedEntryList.set(mergedEntryList.size() - 1, lastEntry);
                    } else {
                        entry.screenName = (String) parentConfig.screenParents.get(entry.screenName);
                        mergedEntryList.add(entry);
                    }
                } else {
                    // All other screens are added unchanged as separate entries.
                    mergedEntryList.add(entry);
                }
            }
            entryList = mergedEntryList;
        }
        Iterator it = entryList.iterator();
        JSONArray screensJson = new JSONArray();
        boolean first = true;
        try {
            while (it.hasNext()) {
                TimelineEntry entry = (TimelineEntry) it.next();
                JSONArray fvl = new JSONArray();
                // If the first entry is shorter than the offset, the offset is dropped for the
                // whole run: a 0.3 s first entry with an offset of 0.5 sets it to 0.
                if (first && entry.duration - timeOffset < 0.0f) {
                    timeOffset = 0.0f;
                }
                JSONObject va = new JSONObject();
                // va holds the stored start time, before any offset.
                va.put("va", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", new Object[]{Float.valueOf(entry.startTime)})));
                fvl.put(va);
                JSONArray cor = new JSONArray();
                for (GestureData gesture : (ArrayList<GestureData>) entry.gestures) {
                    // Each gesture becomes an array of x, y, detail, type, handled as 1 or 0, the
                    // shifted time, the trail, flagged as 1 or 0, and the view info or an empty
                    // object.
                    JSONArray ev = new JSONArray();
                    ev.put(gesture.x);
                    ev.put(gesture.y);
                    ev.put(gesture.detail);
                    ev.put(gesture.type);
                    ev.put(gesture.handled.booleanValue() ? 1 : 0);
                    float offset = timeOffset;
                    // The negated comparison also treats a NaN offset as 0, not just a negative
                    // one.
                    if (!(offset >= 0.0f)) {
                        offset = 0.0f;
                    }
                    // times are shifted by the offset and clamped at zero
                    float f = gesture.time - offset;
                    if (f < 0.0f) {
                        f = 0.0f;
                    }
                    // Shifted times are written back into the gesture and its trail points, so the
                    // stored objects change: with an offset of 0.5, a gesture at 1.2 becomes 0.7
                    // and one at 0.3 becomes 0.
                    gesture.time = f;
                    for (GestureData point : gesture.trail) {
                        float f2 = point.time - offset;
                        if (f2 < 0.0f) {
                            f2 = 0.0f;
                        }
                        point.time = f2;
                    }
                    float f3 = gesture.time;
                    if (!(f3 >= 0.0f)) {
                        f3 = 0.0f;
                    }
                    ev.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", new Object[]{Float.valueOf(f3)})));
                    JSONArray argsArray = new JSONArray();
                    for (GestureData point : gesture.trail) {
                        // Each trail point is written as type, time, x and y.
                        JSONArray argArray = new JSONArray();
                        argArray.put(point.type);
                        argArray.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", new Object[]{Float.valueOf(point.time)})));
                        argArray.put(point.x);
                        argArray.put(point.y);
                        argsArray.put(argArray);
                    }
                    // Only gestures with a positive shifted time, or of type 10, reach cor; the
                    // flag and view info put afterwards still appear there, since cor holds the
                    // same array object.
                    if (gesture.time > 0.0f || gesture.type == 10) {
                        ev.put(argsArray);
                        cor.put(ev);
                    }
                    ev.put(gesture.flagged ? 1 : 0);
                    if (gesture.viewInfo != null) {
                        ev.put(gesture.viewInfo.toJson());
                    } else {
                        ev.put(new JSONObject());
                    }
                }
                JSONObject fd = new JSONObject();
                Tracker tk = Registry.getInstance().getTracker();
                String screen = entry.screenName;
                // Takes the first fragment tree whose screen name matches; without one, fd stays
                // an empty object.
                Iterator treeIterator = tk.config.fragmentTrees.iterator();
                FragmentTree tree = null;
                while (treeIterator.hasNext()) {
                    FragmentTree candidate = (FragmentTree) treeIterator.next();
                    if (candidate.screenName.equals(screen)) {
                        tree = candidate;
                        break;
                    }
                }
                if (tree != null) {
                    fd = fragmentTreeToJson(tree.root, entry.screenName);
                }
                JSONObject ev2 = new JSONObject();
                ev2.put("cor", cor);
                // at is the start time minus the offset, clamped at 0.
                float value = entry.startTime - timeOffset;
                if (!(value >= 0.0f)) {
                    value = 0.0f;
                }
                ev2.put("at", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", new Object[]{Float.valueOf(value)})));
                // vt is the duration, less the offset on the first entry and plus it on the last,
                // so the total stays the same: durations 4 and 6 with an offset of 0.5 give 3.5
                // and 6.5, and a lone entry keeps its duration.
                value = entry.duration;
                if (first) {
                    value -= timeOffset;
                }
                if (!it.hasNext()) {
                    value += timeOffset;
                }
                if (first) {
                    first = false;
                }
                ev2.put("vt", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", new Object[]{Float.valueOf(value)})));
                ev2.put("an", entry.screenName);
                ev2.put("fd", fd);
                screensJson.put(ev2);
            }
        } catch (JSONException e) {
            // A JSON failure ends the loop, returning the screens serialised so far.
            Logger.tag(TAG);
        }
        // Once serialised, the offset resets and the pending fragments, activities and views join
        // the known lists.
        timeOffset = 0.0f;
        ScreenConfig screenConfig = Registry.getInstance().getTracker().config;
        screenConfig.fragments.addAll(screenConfig.pendingFragments);
        screenConfig.activities.addAll(screenConfig.pendingActivities);
        screenConfig.views.addAll(screenConfig.pendingViews);
        screenConfig.refreshed = Boolean.TRUE;
        // Every known name becomes mergeable, with the current title as its parent, for the next
        // buildTimeline.
        screenConfig.mergeableScreens.clear();
        screenConfig.screenParents.clear();
        List list = new ArrayList();
        list.addAll(screenConfig.activities);
        list.addAll(screenConfig.fragments);
        list.addAll(screenConfig.views);
        String mostRecentTitle = screenConfig.currentTitle;
        screenConfig.mergeableScreens.addAll(list);
        Iterator names = list.iterator();
        while (names.hasNext()) {
            screenConfig.screenParents.put((String) names.next(), mostRecentTitle);
        }
        // a fresh instance takes over the pending events
        ArrayList pendingEvents = this.events;
        // Later getInstance calls get the new object sharing this events list; the old object's
        // screens is nulled, and its extraEvents, actions and customEvents are not carried over.
        instance = new TimelineManager();
        instance.events = pendingEvents;
        this.screens = null;
        return screensJson;
    }
}
