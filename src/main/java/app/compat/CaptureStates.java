/*
 * Groups unrelated static helpers beside a listener callback that only casts its argument. The
 * helpers scale a vector entry, build text around two ints, register a provider entry whose key
 * ends in an OID, wrap one key-value pair in a map, write a list's size to a Parcel before handing
 * back its iterator, and map state codes 1 to 9 to names.
 */
package app.compat;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.util.DataSource;

public final class CaptureStates implements DataSource.Consumer {
    /**
     * The event time and float are accepted but not stored.
     */
    public CaptureStates(AnalyticsListener.EventTime eventTime, float f) {
    }

    /**
     * Casts the argument to AnalyticsListener and calls getClass, so a null or wrongly typed
     * argument fails here; nothing else happens.
     */
    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Example: entry 2.0 with scale 3 and offset 1 gives 7.0.
     */
    public static double scaledEntry(ArrayRealVector vector, int index, double scale, double offset) {
        return vector.getEntry(index) * scale + offset;
    }

    public static StringBuilder concatPair(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * The builder's text, now ending with the OID, becomes the provider key and algorithm its
     * value; a fresh builder seeded with prefix is returned for the next entry.
     */
    public static StringBuilder registerAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm, String prefix) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
        return new StringBuilder(prefix);
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The size is written first so a reader knows how many items follow; the returned iterator
     * walks the elements in list order for the caller to write.
     */
    public static Iterator writeSizeAndIterate(ArrayList list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Codes outside 1 to 9 reach throw null, which raises a NullPointerException.
     */
    public static String stateName(int state) {
        if (state == 1) return "INITIALIZED";
        if (state == 2) return "PENDING_OPEN";
        if (state == 3) return "OPENING";
        if (state == 4) return "OPENED";
        if (state == 5) return "CONFIGURED";
        if (state == 6) return "CLOSING";
        if (state == 7) return "REOPENING";
        if (state == 8) return "RELEASING";
        if (state == 9) return "RELEASED";
        throw null;
    }

    /**
     * Same table as stateName, but unknown codes yield the four-letter string "null" instead of
     * throwing.
     */
    public static String stateNameOrNull(int state) {
        if (state == 1) return "INITIALIZED";
        if (state == 2) return "PENDING_OPEN";
        if (state == 3) return "OPENING";
        if (state == 4) return "OPENED";
        if (state == 5) return "CONFIGURED";
        if (state == 6) return "CLOSING";
        if (state == 7) return "REOPENING";
        if (state == 8) return "RELEASING";
        if (state == 9) return "RELEASED";
        return "null";
    }
}
