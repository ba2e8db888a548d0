/*
 * Gathers helpers for type-name lookup, parcel reading, class-name text, map copying and composer
 * calls. It also acts as a dispatcher consumer that keeps none of its constructor arguments and
 * only casts each listener.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.bouncycastle.crypto.CipherParameters;

import app.compat.AnalyticsListener.EventTime;
import common.EventDispatcher.Consumer;
import config.Holder;
import functions.Function2;
import runtime.Composer2;

public final class TrackingEvent implements Consumer
{
    /**
     * Maps 1 to "events", 2 to "people", 3 to "anonymous_people" and 4 to "groups". Any other
     * value reaches throw null, which raises NullPointerException.
     */
    public static String typeName(int screenId) {
        if (screenId == 1) {
            return "events";
        }
        if (screenId == 2) {
            return "people";
        }
        if (screenId == 3) {
            return "anonymous_people";
        }
        if (screenId != 4) {
            throw null;
        }
        return "groups";
    }

    public static int readParcelableIntoList(Parcelable.Creator media, Parcel json, ArrayList list, int maxBytesPerUser, int offset) {
        // Reads one object from the parcel with the creator and appends it to the list, then
        // returns the two ints summed. For example, 100 and 8 give 108.
        list.add(media.createFromParcel(json));
        return maxBytesPerUser + offset;
    }

    public static String appendParamClassName(CipherParameters params, String totalSteps) {
        // Appends the runtime class name of params after totalSteps.
        return totalSteps.concat(params.getClass().getName());
    }

    public static Holder createUnmodifiable(HashMap source, int size) {
        // The unmodifiable copy is built and then discarded, so only a Holder built from size is
        // returned and source is unchanged.
        Collections.unmodifiableMap(new HashMap<>(source));
        return new Holder(size);
    }

    public static void failWithClass(int staged, int size, Class webAddress) {
        // Always throws NullPointerException.
        throw null;
    }

    public static void invokeWithFlags(int remoteRemainWidth, Function2 accountId, Composer2 remoteRemaining, boolean lockedInterval, boolean mediaId, boolean remoteCurrentPosition) {
        // Calls the function with the composer and width first, then reports the three flags to
        // changed in order.
        accountId.invoke(remoteRemaining, remoteRemainWidth);
        remoteRemaining.changed(lockedInterval);
        remoteRemaining.changed(mediaId);
        remoteRemaining.changed(remoteCurrentPosition);
    }

    
    public TrackingEvent(int i, long time, EventTime millis) {
    }

	@Override
    public void invoke(final Object o) {
        ((AnalyticsListener)o).getClass();
    }
}
