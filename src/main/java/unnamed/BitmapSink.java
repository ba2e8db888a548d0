/*
 * Forwards a ready bitmap, tagged with the current config id, to the session listener. It also
 * bundles small static helpers: conversions between enum values 1 to 6 and indices, section names,
 * and short call sequences on stores, sequence builders and composers.
 */
package unnamed;

import android.graphics.Bitmap;

import app.privacy.BitmapCallback;

import composition.Composer2;

import config.ConfigProvider;

import java.util.ArrayList;

import javax.xml.namespace.QName;

import layout.LayoutNodeFactory;

import org.apache.xmlbeans.impl.values.TypeStore;

import sequence.ElementFactory;
import sequence.SequenceBuilder;

import session.BitmapEvent;
import session.BitmapListener;
import app.media.SessionManager;

public final class BitmapSink implements BitmapCallback {
    public BitmapSink(int mode) {}

    // Value 6 stands for an unknown enum value and has no number.
    public static final int getNumber(int value) {
        if (value == 6) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        // toIndex throws for anything outside 1 to 6, so only values 1 to 5 return a number here.
        return toIndex(value);
    }

    // Maps indices 0 to 4 onto values 1 to 5; any other index gives 0.
    public static int fromIndex(int index) {
        if (index == 0) {
            return 1;
        }
        if (index == 1) {
            return 2;
        }
        if (index == 2) {
            return 3;
        }
        if (index == 3) {
            return 4;
        }
        if (index == 4) {
            return 5;
        }
        return 0;
    }

    // Maps values 1 to 5 onto indices 0 to 4 and value 6 onto -1.
    public static int toIndex(int value) {
        if (value == 1) {
            return 0;
        }
        if (value == 2) {
            return 1;
        }
        if (value == 3) {
            return 2;
        }
        if (value == 4) {
            return 3;
        }
        if (value == 5) {
            return 4;
        }
        if (value != 6) {
            // throw null raises NullPointerException, so an unknown value fails instead of mapping
            // to a default.
            throw null;
        }
        return -1;
    }

    public static int removeAndSum(int index, int offset, TypeStore store, QName name, int count, int extra) {
        // The removed element sits at index + offset; the returned sum does not depend on the
        // removal.
        store.remove_element(name, index + offset);
        return count + extra;
    }

    public static SequenceBuilder addEntries(int first, ElementFactory.Kind firstKind, SequenceBuilder builder, int second,
            ElementFactory.Kind secondKind, int third, ElementFactory.Kind thirdKind, ArrayList list,
            SequenceBuilder finished) {
        // The three entries are added in argument order. finished goes into list, and a fresh
        // builder is returned so the caller continues with an empty one.
        builder.add(ElementFactory.create(first, firstKind));
        builder.add(ElementFactory.create(second, secondKind));
        builder.add(ElementFactory.create(third, thirdKind));
        list.add(finished);
        return new SequenceBuilder();
    }

    public static Object startGroupsAndNext(Composer2 composer, int first, int second) {
        // Both groups are opened, first and then second, before nextValue is read.
        composer.startGroup(first);
        composer.startGroup(second);
        return composer.nextValue();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The builder keeps the appended text, so later appends to it extend this result.
        return builder.toString();
    }

    public static void startNodeAndApply(int key, Composer2 composer, int index, LayoutNodeFactory factory) {
        composer.startNode(key);
        composer.applyFactory(index, factory);
    }

    public static String sectionName(int section) {
        if (section == 1) {
            return "HEADER";
        }
        if (section == 2) {
            return "BODY";
        }
        // Any section other than 1 or 2 yields the literal text null, not a null reference.
        return "null";
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Nothing is sent while SessionManager.disabled is set or when no listener is registered.
        // The config id is boxed into the event together with the bitmap.
        if (!SessionManager.disabled) {
            ConfigProvider provider = ConfigProvider.getInstance();
            BitmapListener listener = SessionManager.listener;
            if (listener != null) {
                listener.onEvent(new BitmapEvent(Integer.valueOf(provider.current.id), bitmap));
            }
        }
    }
}
