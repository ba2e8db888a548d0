/*
 * Serves as a Parser by compiling queries through PatternRegistry, and as a DataSource consumer
 * that only casts its argument. Alongside are static helpers: a finished check over states 1 to 5,
 * a hash step, string builders, a Parcel list header writer and a render-then-group call.
 */
package unnamed;

import app.compat.AnalyticsListener;

import android.os.Parcel;

import composition.ComposableLambda;
import composition.Composer2;

import content.ContentRenderer;

import datasource.DataSource;
import datasource.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import parsing.Parser;
import parsing.PatternRegistry;

import sequence.ElementFactory;
import sequence.SequenceBuilder;

public final class ListRequestHandler implements Parser, DataSource.Consumer {
    public ListRequestHandler() {}

    // States 4 and 5 count as finished, states 1 to 3 do not.
    public static boolean isFinished(int state) {
        if (state == 1) {
            return false;
        }
        if (state == 2) {
            return false;
        }
        if (state == 3) {
            return false;
        }
        if (state == 4) {
            return true;
        }
        // A state outside 1 to 5 reaches throw null and raises NullPointerException.
        if (state != 5) {
            throw null;
        }
        return true;
    }

    public static int hashStep(boolean flag, int seed, int multiplier) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true with seed 0 and
        // multiplier 31 gives 1231 * 31 = 38161.
        return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    public static SequenceBuilder addEntries(int first, ElementFactory.Kind firstKind, SequenceBuilder builder, int second,
            ElementFactory.Kind secondKind, ArrayList list, SequenceBuilder finished) {
        builder.add(ElementFactory.create(first, firstKind));
        builder.add(ElementFactory.create(second, secondKind));
        // finished is stored before a new empty builder is returned; builder itself keeps the two
        // added entries.
        list.add(finished);
        return new SequenceBuilder();
    }

    public static String appendException(Exception e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static Iterator writeListHeader(Parcel parcel, int id, List list) {
        // The id and then the size come before the elements, which the caller writes through the
        // returned iterator.
        parcel.writeInt(id);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void renderAndStartGroup(int flags, ContentRenderer renderer, ComposableLambda lambda, Composer2 composer,
            int key) {
        // The lambda is rendered first, and the group is opened only afterwards.
        renderer.render(lambda, composer, flags);
        composer.startGroup(key);
    }

    public static void logWithInt(String prefix, int value, String tag) {
        Logger.log(tag, new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // The cast throws ClassCastException for any other type, and getClass throws
        // NullPointerException on null.
        analyticsListener.getClass();
    }

    @Override
    public List parse(String query, boolean primaryFlag, boolean secondaryFlag) throws PatternRegistry.MatchException {
        // A MatchException from compile reaches the caller unchanged.
        return PatternRegistry.compile(query, primaryFlag, secondaryFlag);
    }

    public ListRequestHandler(AnalyticsListener.EventTime eventTime, String name, long start, long end) {}
}
